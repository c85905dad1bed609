/*
 * Fetches a merchant's dynamics page by page and checks whether the user may claim a red envelope,
 * passing results to DynamicListPage.View. Both calls make the network request on an io thread,
 * unwrap the response with DefaultConvertFunc and deliver on the main thread. getRedEnve turns the
 * server's claim status into either a RedEnveInfoResult built from the caller's values or a
 * ResponseException carrying a message for that status. getList echoes the requested page number
 * back to the view and ends the refresh spinners whether the request succeeds or fails.
 */
package com.symelix.redenvelopes.bizz.merchant.dynamics;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.ListResult;
import com.symelix.redenvelopes.bean.MerchantDynamic;
import com.symelix.redenvelopes.bean.RedEnveInfoResult;
import com.symelix.redenvelopes.bean.RedEnveRuleReq;
import com.symelix.redenvelopes.bean.UserGuidGuidPageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;
import com.symelix.redenvelopes.net.custom.ResponseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DynamicListPresenter extends BasePresenterImpl<DynamicListPage.View> implements DynamicListPage.Presenter {

    DynamicListPresenter(DynamicListPage.View view) {
        super(view);
    }

    @Override
    public void getRedEnve(String userId
            , String merchantId
            , double longititude
            , double latitude
            , String cityCode
            , String avatrPath
            , String nickname
            , int corner) {
        API.Factory.getInstance().recivRule(new RedEnveRuleReq(userId, merchantId, cityCode, longititude, latitude))
                .map(new DefaultConvertFunc<>())
                .map(result -> {
                    // Status 1 is the only claimable case. Statuses 2 to 6, 8 and 9 each have
                    // their own message, any other value, 7 included, gets the generic failure
                    // message, and all use code -1. A throw inside map ends the stream through
                    // onError, so showRedEnve is reached only for status 1.
                    switch (result.getStatus()) {
                        case 1:
                            // The result holds the merchantId passed in as its guid plus the
                            // caller's avatar, nickname and corner; nothing from the server result
                            // is copied into it.
                            RedEnveInfoResult redEnveInfoResult = new RedEnveInfoResult();
                            redEnveInfoResult.setGuid(merchantId);
                            redEnveInfoResult.setAvatrPath(avatrPath);
                            redEnveInfoResult.setNickname(nickname);
                            redEnveInfoResult.setConer(corner);
                            return redEnveInfoResult;
                        case 2:
                            throw new ResponseException(-1, "超出范围");
                        case 3:
                            throw new ResponseException(-1, "不在同一城市");
                        case 4:
                            throw new ResponseException(-1, "不在同一国家");
                        case 5:
                            throw new ResponseException(-1, "该账号已被冻结");
                        case 6:
                            throw new ResponseException(-1, "当日领取次数已用完");
                        case 8:
                            throw new ResponseException(-1, "红包已领取完");
                        case 9:
                            throw new ResponseException(-1, "红包不存在");
                        default:
                            throw new ResponseException(-1, "领取失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnveInfoResult>(this, view) {
                    @Override
                    public void onNext(RedEnveInfoResult redEnveInfoResult) {
                        // onError is not overridden, so the ResponseExceptions thrown above are
                        // handled by BaseObserver.
                        DynamicListPresenter.this.view.showRedEnve(redEnveInfoResult);
                    }
                });
    }

    @Override
    public void getList(final String guid, final int currentPage, boolean showLoading) {

        // currentPage is captured so that onListGet receives the page that was requested, not a
        // value read from the response.
        API.Factory.getInstance().getBusinMyFansList(new UserGuidGuidPageReq(null, guid, currentPage, DynamicListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<ListResult<MerchantDynamic>>(this, view, showLoading) {
                    @Override
                    public void whenSuccessful(ListResult<MerchantDynamic> listResult) {
                        // onListGet runs before onRefreshComplete, so the rows are updated before
                        // the refresh or load-more spinner closes.
                        DynamicListPresenter.this.view.onListGet(listResult.getList(), currentPage);
                        DynamicListPresenter.this.view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onRefreshComplete is still called after the base error handling, so a
                        // failed request does not leave a spinner running.
                        super.onError(e);
                        DynamicListPresenter.this.view.onRefreshComplete();
                    }
                });
    }
}
