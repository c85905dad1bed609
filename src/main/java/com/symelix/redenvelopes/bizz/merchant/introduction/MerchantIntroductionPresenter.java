/*
 * Runs the introduction screen's network calls on the io scheduler and delivers their results to
 * the view on the Android main thread. Loading and following each send one request. Changing the
 * background first uploads the image, then sends the returned URL in a second request chained with
 * flatMap.
 */
package com.symelix.redenvelopes.bizz.merchant.introduction;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.MerchantInfoResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.utils.FileUploadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MerchantIntroductionPresenter extends BasePresenterImpl<MerchantIntroductionPage.View> implements MerchantIntroductionPage.Presenter {
    MerchantIntroductionPresenter(MerchantIntroductionPage.View view) {
        super(view);
    }

    @Override
    public void getData(String merchantGuid) {
        // The merchant is identified by the "guid" key.
        HashMap<String, String> param = new HashMap<>();
        param.put("guid", merchantGuid);
        // DefaultConvertFunc converts the raw response before whenSuccessful receives it.
        API.Factory.getInstance().getMerchantInfo(param)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MerchantInfoResult>(this, view) {
                    @Override
                    public void whenSuccessful(MerchantInfoResult data) {
                        view.onDataGet(data);
                    }
                });
    }

    @Override
    public void follow(String merchantGuid, final int isFollow) {
        Map<String, Object> params = new HashMap<>();
        // The request names the merchant with the "conerBusinGuid" key and the follow direction
        // with the "type" key.
        params.put("conerBusinGuid", merchantGuid);
        params.put("type", isFollow);
        API.Factory.getInstance().followMerchant(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp data) {
                        // Reports the type that was requested rather than anything read from the
                        // response, because the view uses it as the new follow state.
                        view.onFollowSuccess(isFollow);
                    }
                });
    }

    @Override
    public void editBkimg(String userGuid, String merchantGuid, final String path) {
        // The edit request is sent only after the upload emits a URL; if the upload fails, the
        // error reaches the observer and no edit is sent.
        FileUploadUtils.uploadSingleImgSync(userGuid, path).flatMap(url -> {
            Map<String, String> map = new HashMap<>();
            map.put("guid", merchantGuid);
            map.put("bkimgPath", url);
            return API.Factory.getInstance().editMerchantBkimg(map);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResp>(this, view) {
                    @Override
                    public void onNext(BaseResp data) {
                        // Passes the local path rather than the uploaded URL, so the view shows
                        // the picked file directly.
                        view.onBkimgModifySuccess(path);
                    }
                });
    }
}
