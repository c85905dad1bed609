/*
 * Sends ad-release requests and image uploads for the release screen and routes each outcome to
 * the view. Both release methods build a request object and send it through the API factory
 * instance. The reply is unwrapped with DefaultConvertFunc, fetched on the io scheduler and
 * delivered on the Android main thread, where its status picks success, no-membership or a retry
 * message. Image upload passes each emitted string to the view, then makes one final success or
 * failure call.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bean.RelsCstAdverReq;
import com.symelix.redenvelopes.bean.RelsGenpsAdverReq;
import com.symelix.redenvelopes.bean.RelsGenpsAdverResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @描述: 发布的 presenter
 */
public class ReleaseAdPresenter extends BasePresenterImpl<ReleaseAdPage.View> implements ReleaseAdPage.Presenter {

    /**
     * Package-private, so only code in this package can create the presenter; the view handed to
     * the base class is the view every callback below reports to.
     */
    ReleaseAdPresenter(ReleaseAdPage.View view) {
        super(view);
    }


    @Override
    public void relsGenpsAdver(String userGuid, String commusGuid, String title
            , String adverText, List<KeyValueBean> files
            , long prodPric, long prodPstg, int tranType) {


        // Price and postage travel as long values and tranType as an int; the map step turns the
        // raw reply into a RelsGenpsAdverResult before the observer sees it, and observing on the
        // main thread lets the callbacks touch the view.
        API.Factory.getInstance().relsGenpsAdver(new RelsGenpsAdverReq(userGuid, commusGuid
                , title, adverText, files, prodPric, prodPstg, tranType))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RelsGenpsAdverResult>(this, view) {
                    @Override
                    public void onNext(RelsGenpsAdverResult relsGenpsAdverResult) {
                        // Status 1 is success and 2 means no ad membership; any other status
                        // shows a retry message instead of reporting a guid.
                        if (relsGenpsAdverResult.getStatus() == 1) {
                            view.onReleaseSuccess(relsGenpsAdverResult.getGuid());
                        } else if (relsGenpsAdverResult.getStatus() == 2) {
                            view.onNoMember();
                        } else {
                            view.showMsg("提交失败请重试");
                        }
                    }
                });

    }


    @Override
    public void uploadImg(String userGuid, List<String> files) {
        // No subscribeOn or observeOn is chained here, so the callbacks run on whatever threads
        // the stream from FileUploadUtils.uploadImg uses.
        FileUploadUtils.uploadImg(files, userGuid).subscribe(new BaseObserver<String>(this, view) {
            @Override
            public void onNext(String str) {
                // Called once per emitted item, so the view receives the uploaded results one at a
                // time, in the order the stream emits them.
                view.onEachImageUpload(str);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first and then the view is told the batch failed;
                // an error ends the stream, so onImgUploadSuccess never follows it.
                super.onError(e);
                view.onImgUploadFailed();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Reached only after the stream completes without error, so by this point the view
                // holds every result passed to onEachImageUpload.
                view.onImgUploadSuccess();
            }
        });
    }


    @Override
    public void relsCstmdAdver(String userGuid, String commusGuid, String title, String adverText, List<KeyValueBean> files, String linkAddr) {
        // Same flow as relsGenpsAdver but with the custom ad request; both share the result type
        // and its status rules.
        API.Factory.getInstance().relsCstmdAdver(new RelsCstAdverReq(userGuid, commusGuid, title, adverText, files, linkAddr))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RelsGenpsAdverResult>(this, view) {
                    @Override
                    public void onNext(RelsGenpsAdverResult relsGenpsAdverResult) {
                        if (relsGenpsAdverResult.getStatus() == 1) {
                            view.onReleaseSuccess(relsGenpsAdverResult.getGuid());
                        } else if (relsGenpsAdverResult.getStatus() == 2) {
                            view.onNoMember();
                        } else {
                            view.showMsg("提交失败请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });


    }
}
