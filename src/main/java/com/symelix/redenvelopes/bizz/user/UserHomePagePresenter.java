/*
 * Runs the home page's four server calls. Each builds a request and converts the response through
 * DefaultConvertFunc. It makes the call on an IO thread, delivers the result on the main thread,
 * and reports to the view through a BaseObserver. Status 1 counts as success, and other statuses
 * show a message; follow also treats status 2 as success.
 */
package com.symelix.redenvelopes.bizz.user;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.ModifyAvatarReq;
import com.symelix.redenvelopes.bean.PersonalHomePageReq;
import com.symelix.redenvelopes.bean.PersonalHomePageResult;
import com.symelix.redenvelopes.bean.QiniuToken;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserHomePagePresenter extends BasePresenterImpl<UserHomePage.View> implements UserHomePage.Presenter {
    /**
     * Package-private, so the activity in this package builds it with itself as the view.
     */
    UserHomePagePresenter(UserHomePage.View view){
        super(view);
    }

    @Override
    public void getData(String guid, String userGuid) {
        // Sends the signed-in guid and the viewed user's guid; only a status of 1 reaches setData.
        API.Factory.getInstance().viewPerhg(new PersonalHomePageReq(guid, userGuid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonalHomePageResult>(this, view) {
                    @Override
                    public void onNext(PersonalHomePageResult result) {
                        if (result.getStatus() == 1){
                            view.setData(result);
                        } else {
                            view.showMsg("获取数据失败，请重试！");
                        }
                    }
                });
    }

    @Override
    public void modifyBgImg(String guid, String key) {
        API.Factory.getInstance().modifyBkimg(new ModifyAvatarReq(guid, key))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult baseResult) {
                        if (baseResult.getStatus() == 1){
                            view.onModifySuccess(key);
                        } else {
                            view.showMsg("上传失败请重试");
                        }
                    }
                });
    }

    @Override
    public void getFileToken(String guid, String path) {
        API.Factory.getInstance().uploadAuthen(new UserGuidReq(guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiniuToken>(this, view) {
                    @Override
                    public void onNext(QiniuToken qiniuToken) {
                        if (qiniuToken.getStatus() == 1){
                            view.onTokenGet(qiniuToken.getToken(), path);
                        } else {
                            view.showMsg("上传失败请重试");
                        }
                    }
                });
    }

    @Override
    public void follow(String guid, String userGuid, int type) {
        API.Factory.getInstance().followUser(new FollowUserReq(guid, userGuid, type))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Statuses 1 and 2 both report success with the type that was sent, -1
                        // shows a user verification failure, and any other status shows a generic
                        // follow failure.
                        if (result.getStatus() == 1){
                            view.followSuccess(type);
                        } else if (result.getStatus() == -1){
                            view.showMsg("用户验证失败");
                        } else if (result.getStatus() == 2){
                            view.followSuccess(type);
                        } else {
                            view.showMsg("关注失败");
                        }
                    }
                });
    }
}
