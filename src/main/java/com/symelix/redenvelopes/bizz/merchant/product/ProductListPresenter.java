/*
 * Fetches categories and products over the network with RxJava, doing the work on the io scheduler
 * and delivering results on the Android main thread. getCategories chains two requests, so the
 * category list and the first page of the first category arrive together in one callback;
 * getProducts loads a single page. On success both methods report to the view and then call
 * onRefreshComplete. On error they call onRefreshComplete after the base observer's handling, so
 * the indicators stop either way.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import com.symelix.redenvelopes.base.BaseSingleObserver;
import com.symelix.redenvelopes.base.impl.BasePresenterImpl;
import com.symelix.redenvelopes.bean.GuidName;
import com.symelix.redenvelopes.bean.ListResult;
import com.symelix.redenvelopes.bean.MerchantProduct;
import com.symelix.redenvelopes.bean.UserGuidGuidPageReq;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.net.custom.DefaultConvertFunc;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListPresenter extends BasePresenterImpl<ProductListPage.View> implements ProductListPage.Presenter {

    ProductListPresenter(ProductListPage.View view) {
        super(view);
    }

    @Override
    public void getCategories(String guid, boolean showProg) {
        // The category request body carries only the merchant guid.
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("guid", guid);
        API.Factory.getInstance()
                .getProductCategory(bodyMap)
                .map(new DefaultConvertFunc<>())
                .flatMap(listResult -> {
                    List<GuidName> list = listResult.getList();
                    // With no categories, emits CnP with two empty lists and skips the product
                    // request.
                    if (list == null || list.isEmpty()) {
                        return Single.just(new CnP(new ArrayList<>(), new ArrayList<>()));
                    }
                    // Only the first category's products are fetched: page 1 with PAGE_SIZE items.
                    String categoryGuid = list.get(0).getGuid();
                    // Requests that page and zips the result with the category list already in
                    // hand, so both travel downstream as one CnP.
                    return API.Factory.getInstance()
                            .getProductList(new UserGuidGuidPageReq(null, categoryGuid, 1, ProductListPage.PAGE_SIZE))
                            .map(new DefaultConvertFunc<>())
                            .zipWith(Single.just(list), (listResult2, list2) -> {
                                List<MerchantProduct> products = listResult2.getList();
                                // A null product list becomes empty, so the view gets non-null
                                // lists from this path.
                                if (products == null) {
                                    products = new ArrayList<>();
                                }
                                return new CnP(list2, products);
                            });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<CnP>(this, view, showProg) {
                    @Override
                    public void whenSuccessful(CnP result) {
                        ProductListPresenter.this.view.onCategoriesGet(result.categories, result.products);
                        ProductListPresenter.this.view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Base error handling runs first; then the refresh or load-more indicator
                        // is stopped.
                        super.onError(error);
                        ProductListPresenter.this.view.onRefreshComplete();
                    }
                });
    }

    @Override
    public void getProducts(String categoryGuid, int page, boolean showProg) {
        API.Factory.getInstance()
                .getProductList(new UserGuidGuidPageReq(null, categoryGuid, page, ProductListPage.PAGE_SIZE))
                .map(new DefaultConvertFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<ListResult<MerchantProduct>>(this, view, showProg) {
                    @Override
                    public void whenSuccessful(ListResult<MerchantProduct> listResult) {
                        // The page number comes from the request, not from the response. The list
                        // may be null, and onProductsGet handles that.
                        ProductListPresenter.this.view.onProductsGet(listResult.getList(), page);
                        ProductListPresenter.this.view.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        ProductListPresenter.this.view.onRefreshComplete();
                    }
                });
    }

    /**
     * Carries the category list and the first product page through the Rx chain to whenSuccessful.
     */
    private class CnP {
        private List<GuidName> categories;
        private List<MerchantProduct> products;

        CnP(List<GuidName> categories, List<MerchantProduct> products) {
            this.categories = categories;
            this.products = products;
        }
    }

}
