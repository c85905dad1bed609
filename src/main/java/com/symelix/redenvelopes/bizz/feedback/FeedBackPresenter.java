/*
 * Sends feedback submissions and upload-token requests through API, runs each call on the io
 * scheduler and delivers the result on the main thread. Each result becomes either a message or a
 * callback on the view. Only a complaint status of 2 closes the screen, and only a token status of
 * 1 starts an upload.
 */
package com.symelix.redenvelopes.bizz.feedback;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bean.QiniuToken;
import com.symelix.redenvelopes.bean.UserComplaintsReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackPage.View> implements FeedBackPage.Presenter {
    FeedBackPresenter(FeedBackPage.View view) {
        super(view);
    }

    @Override
    public void commitComplaint(String userGuid, int complaintType, String illustration, List<KeyValueBean> list) {
        // The two null arguments and the fixed title string are passed as they are; the caller
        // supplies the type (2 or 3 from the activity) and the list of picture keys.
        API.Factory.getInstance()
                .userComplaints(
                        new UserComplaintsReq(
                                userGuid,
                                null,
                                null,
                                complaintType,
                                "意见反馈",
                                illustration,
                                list
                        )
                )
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status -1 means no such user, 1 means feedback was already given once,
                        // and 2 is success and closes the screen; any other value shows a retry
                        // message.
                        switch (result.getStatus()) {
                            case -1:
                                view.showMsg("用户不存在！");
                                break;
                            case 1:
                                view.showMsg("只能反馈一次！");
                                break;
                            case 2:
                                view.showMsg("提交成功！");
                                view.onCommit();
                                break;
                            default:
                                view.showMsg("提交失败请重试！");
                                break;
                        }
                    }
                });
    }

    @Override
    public void getFileToken(String userGuid, String path) {
        // The token is requested for the given user. The path is not sent; the closure only
        // carries it back to onTokenGet.
        API.Factory.getInstance()
                .uploadAuthen(new UserGuidReq(userGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiniuToken>(this, view) {
                    @Override
                    public void onNext(QiniuToken token) {
                        // Any status other than 1 ends the flow here with a retry message, so no
                        // upload starts.
                        if (token.getStatus() == 1) {
                            view.onTokenGet(token.getToken(), path);
                        } else {
                            view.showMsg("上传失败请重试");
                        }
                    }
                });
    }
}
