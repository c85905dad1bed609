/*
 * Contract between the merchant product list screen and its presenter: the presenter fetches
 * categories and pages of products, and reports back through the View callbacks.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import com.symelix.redenvelopes.base.BasePresenter;
import com.symelix.redenvelopes.base.BaseView;
import com.symelix.redenvelopes.bean.GuidName;
import com.symelix.redenvelopes.bean.MerchantProduct;

import java.util.List;

/**
 * 商户界面之商品列表
 */
public interface ProductListPage {

    /**
     * Page size the presenter sends with every product request, for the first page and later ones
     * alike.
     */
    int PAGE_SIZE = 20;

    interface View extends BaseView {

        /**
         * 获取到分类信息
         */
        void onCategoriesGet(List<GuidName> categories, List<MerchantProduct> products);

        /**
         * 获取到商品信息
         */
        void onProductsGet(List<MerchantProduct> result, int page);

        /**
         * 刷新或加载完成
         */
        void onRefreshComplete();

    }

    /**
     * Both methods take a showProg flag; the fragment passes true for the first load and category
     * clicks, and false for refresh and load-more.
     */
    interface Presenter extends BasePresenter {

        /**
         * 根据商户编号获取该商户的所有商品分类
         *
         * @param showProg 是否显示进度条
         */
        void getCategories(String guid, boolean showProg);

        /**
         * 根据分类编号分页获取商户该分类的所有商品信息
         *
         * @param page 第几页，从1开始，包含该页
         */
        void getProducts(String categoryGuid, int page, boolean showProg);

    }
}
