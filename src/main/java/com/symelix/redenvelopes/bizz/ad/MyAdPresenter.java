/*
 * Drives the my-ads screen: it loads one page of ads, deletes a batch of ads, cancels collect or
 * like on a batch of ads, and toggles like or collect on a single ad. Every call builds a request
 * bean and sends it through API.Factory.getInstance(). It unwraps the response with
 * DefaultConvertFunc, does the network work on the io scheduler and delivers results on the
 * Android main thread to a BaseObserver tied to this presenter and its view. The batch methods
 * send one request per ad and notify the view once at the end. The toggle methods update the ad
 * object in place before notifying the view.
 */
package com.symelix.redenvelopes.bizz.ad;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.DeleteAdverReq;
import com.symelix.redenvelopes.bean.UserCountReq;
import com.symelix.redenvelopes.bean.ViewADReq;
import com.symelix.redenvelopes.bean.ViewADResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyAdPresenter extends BasePresenterImpl<MyAdPage.View> implements MyAdPage.Presenter {
    public MyAdPresenter(MyAdPage.View view) {
        super(view);
    }

    @Override
    public void getList(String adverUserGuid, int type, int currentPage, boolean isShowLoading) {
        // Page size is fixed at MyAdPage.PAGE_SIZE; only the user guid, type and page index vary
        // per call.
        ViewADReq viewADReq = new ViewADReq(adverUserGuid, type, currentPage, MyAdPage.PAGE_SIZE);
        API.Factory.getInstance().viewAdver(viewADReq)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ViewADResult>(this, view, isShowLoading) {
                    @Override
                    public void onNext(ViewADResult viewADResult) {
                        // Only status 1 is success; currentPage goes back with the result, so the
                        // view learns which page these rows belong to.
                        if (viewADResult.getStatus() == 1) {
                            view.onGet(viewADResult, currentPage);
                        } else {
                            view.showMsg("查看失败！");
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Completion and error both end with onRefreshComplete after the base
                        // handling, so the refresh state is cleared whichever way the request
                        // ends.
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same reset as onComplete, so a failed load does not leave the view
                        // waiting.
                        view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void deleteAd(String adverUserGuid, List<ViewADResult.Adv> list) {
        // flatMap sends one delete request per ad, so the requests may overlap and results can
        // arrive in any order. An empty list completes at once and still reaches view.onDeleted.
        Observable.fromIterable(list).flatMap(adv -> {
            DeleteAdverReq req = new DeleteAdverReq(adverUserGuid, adv.getAdverUserGuid());
            // onErrorReturn turns a failed request into a new DefaultResult instead of an error,
            // so one failure does not cancel the other deletes and onComplete still fires after
            // the last one.
            return API.Factory.getInstance().deleteAdver(req)
                    .map(new DefaultConvertFunc<>())
                    .onErrorReturn(throwable -> new DefaultResult());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs once after every per-ad result has been delivered, not once per ad.
                        view.onDeleted();
                    }

                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Unlisted statuses such as 1 or 2 show nothing; each listed failure code
                        // shows one message per affected ad.
                        switch (defaultResult.getStatus()) {
                            case -1:
                                view.showMsg("用户不存在");
                                break;
                            case 0:
                            case 3:
                                view.showMsg("删除失败");
                                break;
                            case 4:
                                view.showMsg("广告业务不存在");
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void cancelCollOrLike(String userGuid, List<ViewADResult.Adv> list, int type) {
        Observable.fromIterable(list).flatMap(adv -> {
            // Unlike deleteAd, the ad is identified here by getGuid(). The caller's type is passed
            // through, and the last argument is fixed at 0.
            UserCountReq req = new UserCountReq(userGuid, adv.getGuid(), 1, type, 0);
            return API.Factory.getInstance().userCount(req)
                    .map(new DefaultConvertFunc<>())
                    .onErrorReturn(throwable -> new DefaultResult());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onNext reports each failing result; the view then learns that the whole
                        // batch finished.
                        view.onDeleted();
                    }

                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Any status other than 2 counts as a failure for that ad, so three
                        // failing ads show the message three times.
                        if (defaultResult.getStatus() != 2) {
                            view.showMsg("取消失败");
                        }
                    }
                });
    }

    @Override
    public void like(String userGuid, ViewADResult.Adv adv) {
        // The current support flag picks the last request argument: 0 when support == 1 and 1
        // otherwise. like passes 2 as the fourth argument where collect passes 3.
        boolean isLiked = adv.getSupport() == 1;
        UserCountReq req = new UserCountReq(userGuid, adv.getGuid(), 1, 2, isLiked ? 0 : 1);
        API.Factory.getInstance().userCount(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        switch (defaultResult.getStatus()) {
                            case -1:
                                view.showMsg("用户不存在");
                                break;
                            case 1:
                                view.showMsg("统计业务不存在");
                                break;
                            case 2:
                                // The new flag is derived again from adv when the response
                                // arrives, not from isLiked; with support 0 and supportNum 5 this
                                // gives flag 1 and count 6.
                                int curStatus = (adv.getSupport() == 1) ? 0 : 1;
                                int curNum = adv.getSupportNum();
                                if (curStatus == 0) {
                                    curNum = curNum - 1;
                                    // The clamp keeps the count non-negative: support 1 with
                                    // supportNum 0 ends at 0, not -1.
                                    if (curNum < 0) {
                                        curNum = 0;
                                    }
                                } else {
                                    curNum = curNum + 1;
                                }
                                // adv is mutated in place before the view is notified, so any list
                                // holding this object already has the new flag and count.
                                adv.setSupport(curStatus);
                                adv.setSupportNum(curNum);
                                view.likeOrCollectSuccess();
                                break;
                            case 3:
                                view.showMsg("重复提交");
                                break;
                            case 4:
                                view.showMsg("业务场景错误");
                                break;
                            default:
                                view.showMsg("点赞失败");
                                break;
                        }
                    }
                });
    }

    @Override
    public void collect(String userGuid, ViewADResult.Adv adv) {
        boolean isCollected = adv.getCollection() == 1;
        // Same flow as like, but with 3 as the fourth argument and the collection flag and count
        // instead of support.
        UserCountReq req = new UserCountReq(userGuid, adv.getGuid(), 1, 3, isCollected ? 0 : 1);
        API.Factory.getInstance().userCount(req)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        switch (defaultResult.getStatus()) {
                            case -1:
                                view.showMsg("用户不存在");
                                break;
                            case 1:
                                view.showMsg("统计业务不存在");
                                break;
                            case 2:
                                int newStatus = (adv.getCollection() == 1) ? 0 : 1;

                                int curNum = adv.getCollectionNum();
                                // Removing a collection from a count of 0 stays at 0; adding one
                                // to 4 gives 5.
                                if (newStatus == 0) {
                                    curNum = curNum - 1;
                                    if (curNum < 0) {
                                        curNum = 0;
                                    }
                                } else {
                                    curNum = curNum + 1;
                                }
                                adv.setCollection(newStatus);
                                adv.setCollectionNum(curNum);
                                view.likeOrCollectSuccess();
                                break;
                            case 3:
                                view.showMsg("重复提交");
                                break;
                            case 4:
                                view.showMsg("业务场景错误");
                                break;
                            default:
                                view.showMsg("点赞失败");
                                break;
                        }
                    }
                });
    }
}
