/*
 * Serves the product detail screen by sending each request through API.Factory.getInstance() on
 * the RxJava io scheduler and calling the view back on the Android main thread. Cart and follow
 * calls mirror the merchant page, and both cart methods end in onCartGet. Collecting uses a
 * different observer that reads a status code and shows a message itself when the status is not a
 * success.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import com.symelix.redenvelopes.base.BaseObserver;
import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.BaseResp;
import com.symelix.redenvelopes.bean.Cart;
import com.symelix.redenvelopes.bean.ColBtnReq;
import com.symelix.redenvelopes.bean.DefaultResult;
import com.symelix.redenvelopes.bean.MerchantProductDetail;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * describe：ProductDetailPresenter
 */
public class ProductDetailPresenter extends BasePresenterImpl<ProductDetailPage.View> implements ProductDetailPage.Presenter {

    /** 收藏对象类型：商品 */
    private static final int COLLECT_TYPE_GOODS = 17;

    /**
     * Package-private constructor; the view passed here is what the callbacks reach through
     * ProductDetailPresenter.this.view.
     */
    ProductDetailPresenter(ProductDetailPage.View view) {
        super(view);
    }

    @Override
    public void getProductDetail(String productGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", productGuid);
        // The product response passes through DefaultConvertFunc before the observer sees it; the
        // third observer argument is true here and in addCart, false for follow and getCart.
        API.Factory.getInstance().getProductDetail(map)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<MerchantProductDetail>(this, view, true) {
                    @Override
                    public void whenSuccessful(MerchantProductDetail bean) {
                        ProductDetailPresenter.this.view.onProductDetailGet(bean);
                    }
                });
    }

    @Override
    public void follow(String busineGuid, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("conerBusinGuid", busineGuid);
        map.put("type", type);
        // Sends conerBusinGuid and type with no DefaultConvertFunc step; the BaseResp is not read,
        // and reaching whenSuccessful alone triggers the callback.
        API.Factory.getInstance().followMerchant(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseResp>(this, view, false) {
                    @Override
                    public void whenSuccessful(BaseResp result) {
                        // Echoes the requested type, so type 1 reports 1 and type 2 reports 2.
                        ProductDetailPresenter.this.view.onFollowSuccess(type);
                    }
                });
    }

    @Override
    public void collect(String userGuid, String goodsGuid, int flag) {
        // Collect requests go as a ColBtnReq body carrying COLLECT_TYPE_GOODS rather than as a key
        // map.
        API.Factory.getInstance().coltn(new ColBtnReq(userGuid, goodsGuid, COLLECT_TYPE_GOODS, flag))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DefaultResult>(this, view) {
                    @Override
                    public void onNext(DefaultResult result) {
                        // Status 1 and 2 both count as success, e.g. flag 1 with status 2 still
                        // gives collectSuccess(1); for any other status collectSuccess is not
                        // called.
                        if (result.getStatus() == 1 || result.getStatus() == 2) {
                            ProductDetailPresenter.this.view.collectSuccess(flag);
                        } else {
                            // The message follows the requested action: flag 1 shows the collect
                            // failure text, any other flag the cancel failure text.
                            ProductDetailPresenter.this.view.showMsg(flag == 1 ? "收藏失败" : "取消收藏失败");
                        }
                    }
                });
    }

    @Override
    public void getCart(String busineGuid) {
        Map<String, String> map = new HashMap<>();
        map.put("guid", busineGuid);
        // Unlike the merchant page, no orderGuid is ever sent here, so the cart is read for the
        // merchant guid alone.
        API.Factory.getInstance().getCart(map)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Cart>(this, view, false) {
                    @Override
                    public void whenSuccessful(Cart cart) {
                        ProductDetailPresenter.this.view.onCartGet(cart);
                    }
                });
    }

    @Override
    public void addCart(String goodsGuid, int quantity) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsGuid", goodsGuid);
        map.put("buyQuant", quantity);
        // The quantity goes out unchanged as buyQuant, and the cart in the reply is handed to
        // onCartGet exactly as getCart does.
        API.Factory.getInstance().add2Cart(map)
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<Cart>(this, view, true) {
                    @Override
                    public void whenSuccessful(Cart cart) {
                        ProductDetailPresenter.this.view.onCartGet(cart);
                    }
                });
    }
}
