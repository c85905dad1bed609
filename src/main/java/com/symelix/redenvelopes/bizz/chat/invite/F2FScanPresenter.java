/*
 * Requests share content for the invite screen and reports it to the view on the main thread.
 */
package com.symelix.redenvelopes.bizz.chat.invite;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.ShareBodyReq;
import com.symelix.redenvelopes.bean.ShareBodyResult;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class F2FScanPresenter extends BasePresenterImpl<F2FScanPage.View> implements F2FScanPage.Presenter {
    /**
     * Package-private, so instances are created from within this package, as the activity's
     * initPresenter does.
     */
    F2FScanPresenter(F2FScanPage.View view) {
        super(view);
    }

    @Override
    public void getShareContent(String guid, int type) {
        // The type is sent twice, once as text and once as a number, followed by 0; for type 8 the
        // request is ShareBodyReq(guid, "8", 8, 0).
        API.Factory.getInstance().requestTrasm(new ShareBodyReq(guid, String.valueOf(type), type, 0))
                .map(new DefaultConvertFunc<ShareBodyResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShareBodyResult>(this, view) {
                    @Override
                    public void onNext(ShareBodyResult o) {
                        // Only status 1 reaches the view; any other status shows a failure message
                        // instead.
                        if (o.getStatus() == 1) view.onGetShareContent(o);
                        else view.showMsg("获取分享内容失败！");
                    }
                });
    }
}
