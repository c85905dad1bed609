/*
 * Runs the ad detail screen's network actions and turns each server status into a View callback or
 * a message. Each request is built from the caller's ids and sent through the shared API client,
 * subscribed on an io thread, and observed on the main thread so the View can be updated directly.
 * Most responses are first unwrapped by DefaultConvertFunc. Success callbacks echo back the type
 * argument the caller passed, so the View learns which action finished without reading the
 * response. countDown waits about ten seconds and then hands off to getRedBean, inherited from
 * RedBeanPresenterImpl.
 */
package com.symelix.redenvelopes.bizz.ad;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.bean.AdvDetailReq;
import com.symelix.redenvelopes.bean.AdvDetailResult;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.UserComplaintsReq;
import com.symelix.redenvelopes.bean.UserCountReq;
import com.symelix.redenvelopes.bizz.redbean.RedBeanPresenterImpl;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdvDetailPresenter extends RedBeanPresenterImpl<AdvDetailPage.View> implements AdvDetailPage.Presenter {
    /**
     * Package-private, so only code in this package can create it; the view passed here is the
     * inherited view that every callback below reports to.
     */
    AdvDetailPresenter(AdvDetailPage.View view) {
        super(view);
    }

    @Override
    public void getData(String targetGuid, String busiGuid) {
        API.Factory.getInstance().viewADDetail(new AdvDetailReq(targetGuid, busiGuid)).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AdvDetailResult>(this, view) {
                    @Override
                    public void onNext(AdvDetailResult result) {
                        // Only a non-null result with status 1 reaches setData; a null result or
                        // any other status shows a message and leaves the screen's data as it was.
                        if (result != null && result.getStatus() == 1) {
                            view.setData(result);
                        } else {
                            view.showMsg("查看失败");
                        }
                    }
                });
    }

    @Override
    public void like(String targetGuid, String busiGuid, int lkbtnType) {
        // Apart from lkbtnType, the numeric constructor arguments are constants; collect builds
        // the same request with a different fourth argument.
        API.Factory.getInstance().userCount(new UserCountReq(targetGuid, busiGuid, 1, 2, lkbtnType))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 2 is the only success; 1, 3, 4 and -1 each get their own message,
                        // and any other code gets a generic one. Example: lkbtnType 1 with status
                        // 2 calls likeSuccess(1).
                        switch (result.getStatus()) {
                            case 1:
                                view.showMsg("统计业务不存在");
                                break;
                            case 2:
                                view.likeSuccess(lkbtnType);
                                break;
                            case 3:
                                view.showMsg("重复提交");
                                break;
                            case 4:
                                view.showMsg("业务场景错误");
                                break;
                            case -1:
                                view.showMsg("用户不存在");
                                break;
                            default:
                                view.showMsg("点赞失败");
                                break;
                        }
                    }
                });
    }

    @Override
    public void collect(String targetGuid, String busiGuid, int coltnType) {
        API.Factory.getInstance().userCount(new UserCountReq(targetGuid, busiGuid, 1, 3, coltnType))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Same status mapping as like, except that status 2 calls collectSuccess
                        // with the caller's coltnType and the fallback message differs.
                        switch (result.getStatus()) {
                            case 1:
                                view.showMsg("统计业务不存在");
                                break;
                            case 2:
                                view.collectSuccess(coltnType);
                                break;
                            case 3:
                                view.showMsg("重复提交");
                                break;
                            case 4:
                                view.showMsg("业务场景错误");
                                break;
                            case -1:
                                view.showMsg("用户不存在");
                                break;
                            default:
                                view.showMsg("收藏失败");
                                break;
                        }
                    }
                });
    }

    @Override
    public void complaint(String targetGuid, String busiGuid, String warnContent) {
        // warnContent fills two request slots and the last argument is null; the two numeric
        // arguments are the same for every complaint.
        API.Factory.getInstance().userComplaints(new UserComplaintsReq(targetGuid, busiGuid, 1, 1, warnContent, warnContent, null))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // No View callback is made here: status 2 shows a success message, 1 says
                        // only one submission is allowed, -1 reports an unknown user, and any
                        // other code asks the user to retry.
                        switch (result.getStatus()) {
                            case 1:
                                view.showMsg("只能反馈一次！");
                                break;
                            case 2:
                                view.showMsg("提交成功！");
                                break;
                            case -1:
                                view.showMsg("用户不存在！");
                                break;
                            default:
                                view.showMsg("提交失败请重试！");
                                break;
                        }
                    }
                });
    }

    @Override
    public void follow(String targetGuid, String busiGuid, int type) {
        API.Factory.getInstance().followUser(new FollowUserReq(targetGuid, busiGuid, type))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Statuses 1 and 2 both count as success and call followSuccess with the
                        // caller's type; -1 gets a user-check message and any other code a generic
                        // failure.
                        if (result.getStatus() == 1) {
                            view.followSuccess(type);
                        } else if (result.getStatus() == -1) {
                            view.showMsg("用户验证失败");
                        } else if (result.getStatus() == 2) {
                            view.followSuccess(type);
                        } else {
                            view.showMsg("关注失败");
                        }

                    }
                });
    }

    @Override
    public void followMerchant(String businGuid, final int type) {
        // Unlike the other requests, this one is a plain map with the keys conerBusinGuid and
        // type, and its response is not passed through DefaultConvertFunc; BaseSingleObserver
        // decides when whenSuccessful runs.
        Map<String, Object> map = new HashMap<>();
        map.put("conerBusinGuid", businGuid);
        map.put("type", type);
        API.Factory.getInstance().followMerchant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp baseResp) {
                        // Reuses followSuccess, so the View handles a merchant follow and a user
                        // follow through the same callback.
                        view.followSuccess(type);
                    }
                });
    }

    @Override
    public void countDown(final String userGuid, final int type) {
        // interval emits 0, 1, 2 and so on, one value per second, and take(10) completes the
        // stream right after the tenth tick, about ten seconds after subscribing.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Long>(this, view, false) {
                    // The tick values are ignored; only completion matters.
                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onComplete() {
                        // If the subscription is disposed before the tenth tick, onComplete never
                        // runs and getRedBean is not called.
                        super.onComplete();
                        getRedBean(userGuid, type);
                    }
                });
    }
}
