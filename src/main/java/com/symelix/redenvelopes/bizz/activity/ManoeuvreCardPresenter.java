/*
 * Carries out the activity screen's requests through RxJava: each method builds a request, runs
 * the API call on the io scheduler and delivers results on the Android main thread, where
 * observers call back into the view. Detail and user-follow responses are first mapped by
 * DefaultConvertFunc; the merchant follow goes straight to a single-response observer.
 */
package com.symelix.redenvelopes.bizz.activity;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.ActivityDetailResult;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.FollowUserReq;
import com.symelix.redenvelopes.bean.UserGuidGuidReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ManoeuvreCardPresenter extends BasePresenterImpl<ManoeuvreCardPage.View> implements ManoeuvreCardPage.Presenter {

    /**
     * Package-private, so only this package creates it; the base class holds the view that every
     * callback below uses.
     */
    ManoeuvreCardPresenter(ManoeuvreCardPage.View view) {
        super(view);
    }

    @Override
    public void getDetail(String userGuid, String guid) {
        API.Factory.getInstance().getActivityDetail(new UserGuidGuidReq(userGuid, guid))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActivityDetailResult>(this,view,false) {
                    @Override
                    public void onNext(ActivityDetailResult resp) {
                        // A null result shows a failed-to-load message and stops, so onDetailGet
                        // never receives null.
                        if(resp == null ){
                            view.showMsg("获取数据失败！");
                            return;
                        }

                        view.onDetailGet(resp);
                    }
                });
    }

    @Override
    public void follow(String userGuid, String guid, int type) {
        API.Factory.getInstance().followUser(new FollowUserReq(userGuid, guid, type))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view,false) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 and 2 both count as success and pass the requested type back;
                        // -1 means user verification failed, and any other status shows a
                        // follow-failed message.
                        if(result.getStatus() == 1){
                            view.followSuccess(type);
                        }else if(result.getStatus() == -1){
                            view.showMsg("用户验证失败");
                        }else if(result.getStatus() == 2){
                            view.followSuccess(type);
                        }else{
                            view.showMsg("关注失败");
                        }
                    }
                });
    }

    @Override
    public void followMerchant(String merchantGuid, int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("conerBusinGuid",merchantGuid);
        map.put("type",type);
        // Unlike the calls above, the raw BaseResp reaches the observer with no DefaultConvertFunc
        // step.
        API.Factory.getInstance().followMerchant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this,view,false) {
                    @Override
                    public void whenSuccessful(BaseResp resp) {
                        // The response body is not checked; the caller's type is echoed back to
                        // the view.
                        view.followSuccess(type);
                    }
                });
    }
}
