/*
 * Presenter for the activity detail page. Each method builds a request bean, calls the shared API
 * singleton on the io scheduler, and handles the response on the Android main thread. The handler
 * then turns the response into a view callback or a message. Seven of the calls pass the response
 * through DefaultConvertFunc before subscribing, while followMerchant and regisTo receive the raw
 * BaseResp. The class keeps no state of its own beyond the view held by the base class, so
 * overlapping calls each deliver their own callback independently.
 */
package com.symelix.redenvelopes.bizz.activity;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.ActDetailsRegistersResult;
import com.symelix.redenvelopes.bean.ActivityDetailResult;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.EnrollMethodContent;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.RegisToActivityReq;
import com.symelix.redenvelopes.bean.UserComplaintsReq;
import com.symelix.redenvelopes.bean.UserCountReq;
import com.symelix.redenvelopes.bean.UserGuidGuidPageReq;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManoeuvreDetailPresenter extends BasePresenterImpl<ManoeuvreDetailPage.View> implements ManoeuvreDetailPage.Presenter {
    ManoeuvreDetailPresenter(ManoeuvreDetailPage.View view) {
        super(view);
    }

    @Override
    public void getDetail(String userGuid, String activityGuid, boolean isShowLoading) {
        UserGuidGuidReq req = new UserGuidGuidReq(userGuid, activityGuid);
        API.Factory.getInstance().getActivityDetail(req)
                .map(new DefaultConvertFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivityDetailResult>(this, view, isShowLoading) {
                    @Override
                    public void onNext(ActivityDetailResult activityDetailResult) {
                        // A null result shows a failure message and skips onDetailGet, so the view
                        // keeps whatever it displayed before.
                        if (activityDetailResult == null) {
                            view.showMsg("获取数据失败！");
                            return;
                        }
                        view.onDetailGet(activityDetailResult);
                    }
                });
    }

    @Override
    public void follow(String userGuid, String fUserGuid, int isConer) {
        FollowUserReq req = new FollowUserReq(userGuid, fUserGuid, isConer);
        API.Factory.getInstance().followUser(req)
                .map(new DefaultConvertFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Statuses 1 and 2 both count as success. For example, status 2 with
                        // isConer 1 calls followSuccess(1). Status -1 shows a user-verification
                        // message, and any other status shows a generic follow failure.
                        if (result.getStatus() == 1) {
                            view.followSuccess(isConer);
                        } else if (result.getStatus() == -1) {
                            view.showMsg("用户验证失败");
                        } else if (result.getStatus() == 2) {
                            view.followSuccess(isConer);
                        } else {
                            view.showMsg("关注失败");
                        }
                    }
                });
    }

    @Override
    public void followMerchant(String followUserGuid, int isConer) {
        Map<String, Object> map = new HashMap<>();
        map.put("conerBusinGuid", followUserGuid);
        map.put("type", isConer);
        API.Factory.getInstance().followMerchant(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp baseResp) {
                        view.followSuccess(isConer);
                    }
                });
    }

    @Override
    public void getRegister(String userGuid, String activityGuid, int currentPage) {
        UserGuidGuidPageReq reqBody = new UserGuidGuidPageReq(userGuid, activityGuid, currentPage, ManoeuvreDetailPage.PAGE_SIZE);
        API.Factory.getInstance().getActDetailsRegisList(reqBody)
                .map(new DefaultConvertFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActDetailsRegistersResult>(this, view, false) {
                    @Override
                    public void onNext(ActDetailsRegistersResult actDetailsRegistersResult) {
                        if (actDetailsRegistersResult == null) {
                            view.showMsg("获取数据失败！");
                            return;
                        }
                        // currentPage is handed back with the list, so the view receives the page
                        // number it asked for.
                        view.onGetRegister(actDetailsRegistersResult.getList(), currentPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.handleException(e);
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void regisTo(String userGuid, String activityGuid, List<EnrollMethodContent> regisMtdCont) {
        RegisToActivityReq regisToAct = new RegisToActivityReq(userGuid, activityGuid, regisMtdCont);
        API.Factory.getInstance().regisToActivity(regisToAct)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        view.onRegisterSuccess();
                    }
                });
    }

    @Override
    public void complaint(String userGuid, String activityGuid, String content) {
        // The same content string fills two argument positions, and the remaining arguments are
        // fixed constants.
        UserComplaintsReq reqBody = new UserComplaintsReq(userGuid, activityGuid, 2, 1, content, content, null);
        API.Factory.getInstance().userComplaints(reqBody).map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Status 2 means submitted, 1 means feedback was already given once, and
                        // -1 means the user does not exist. Any other status asks the user to
                        // retry.
                        switch (defaultResult.getStatus()) {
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
                        }
                    }
                });
    }

    @Override
    public void like(String userGuid, String activityGuid, int lkbtnType) {
        UserCountReq reqBody = new UserCountReq(userGuid, activityGuid, 18, 2, lkbtnType);
        API.Factory.getInstance().userCount(reqBody)
                .map(new DefaultConvertFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // Only status 2 calls likeSuccess, passing the requested lkbtnType.
                        // Statuses 1, 3, 4 and -1 each show their own message, and anything else
                        // shows a generic like failure.
                        switch (defaultResult.getStatus()) {
                            case 2:
                                view.likeSuccess(lkbtnType);
                                break;
                            case 1:
                                view.showMsg("统计业务不存在");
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
                        }
                    }
                });
    }

    @Override
    public void collect(String userGuid, String activityGuid, int coltnType) {
        UserCountReq reqBody = new UserCountReq(userGuid, activityGuid, 18, 3, coltnType);
        API.Factory.getInstance().userCount(reqBody)
                .map(new DefaultConvertFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                        // The status mapping mirrors like, except that success calls
                        // collectSuccess and the fallback message is the collect failure.
                        switch (defaultResult.getStatus()) {
                            case 2:
                                view.collectSuccess(coltnType);
                                break;
                            case 1:
                                view.showMsg("统计业务不存在");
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
                        }
                    }
                });
    }

    @Override
    public void browserNum(String userGuid, String activityGuid) {
        UserCountReq reqBody = new UserCountReq(userGuid, activityGuid, 18, 1, 1);
        API.Factory.getInstance().userCount(reqBody)
                .map(new DefaultConvertFunc<>()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view, false) {
                    // Both the result and any error are discarded, so this request never changes
                    // the view or shows a message.
                    @Override
                    public void onNext(DefaultResult defaultResult) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
}
