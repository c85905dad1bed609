/*
 * Shows a merchant's products as two lists, categories and the products of the selected category,
 * with pull-to-refresh and paged load-more. Data is requested lazily, once the view exists and the
 * page is visible. The presenter then reports back through onCategoriesGet, onProductsGet and
 * onRefreshComplete. mPage and mCurrentCategoryGuid hold the paging state shared by the refresh,
 * load-more and category-click paths. Cart changes, product detail and adapter creation go through
 * the host MerchantDetailActivity, and each of these is skipped when the fragment has another
 * host.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.GuidName;
import com.symelix.redenvelopes.bean.MerchantDetailResult;
import com.symelix.redenvelopes.bean.MerchantProduct;
import com.symelix.redenvelopes.bizz.common.EmptyRecyclerAdapter;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ProductListFragment extends BaseMVPFragment<ProductListPage.Presenter> implements ProductListPage.View, ProductsAdapter.OnItemClickListener {

    /**
     * Request code passed to ProductDetailActivity; onActivityResult reacts only to results
     * carrying this code.
     */
    private static final int CODE_PRODUCT_DETAIL = 10086;

    @BindView(R.id.category_recycler_view)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.product_recycler_view)
    RecyclerView productRecyclerView;
    @BindView(R.id.product_refreshLayout)
    SmartRefreshLayout productRefreshLayout;
    Unbinder unbinder;

    /**
     * Loading needs both isViewCreated and isUIVisible to be true, and lazyLoad clears both
     * afterwards. Data is fetched again only after a new view is created and the page becomes
     * visible again.
     */
    private boolean isViewCreated; // 界面是否已创建完成
    private boolean isUIVisible; // 是否可见状态
    private boolean lazyLoaded; // 是否已完成懒加载

    private String merchantGuid;
    /**
     * Last page number that produced items; load-more asks for mPage + 1.
     */
    private int mPage;
    /**
     * Guid of the category whose products are shown. While it is empty, refresh and load-more
     * fetch categories instead of products.
     */
    private String mCurrentCategoryGuid;

    public static ProductListFragment newInstance(String guid) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("merchantGuid", guid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantGuid = getArguments().getString("merchantGuid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_products, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before lazyLoad runs, so a visibility hint that arrived before the view existed
        // still triggers the load here.
        isViewCreated = true;

        initView();
        lazyLoad();
    }

    /**
     * 在该回调方法中进行懒加载逻辑
     * 控制只在第一次切换可见时加载数据,后面不再加载的方式
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // May arrive before or after onViewCreated; lazyLoad only loads once the view already
        // exists.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 此方法中请求网络数据
     */
    private void lazyLoad() {
        //执行lazyLoad需要两个条件：
        // 1.Fragment视图初始化完成  2. Fragment可见
        if (isViewCreated && isUIVisible) {
            loadData(); //加载数据
            //数据加载完毕,恢复标志位
            isViewCreated = false;
            isUIVisible = false;
            lazyLoaded = true;
        }
    }

    // 界面初始化
    private void initView() {
        //recyclerview
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        categoryRecyclerView.setNestedScrollingEnabled(true);
        productRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        productRecyclerView.setNestedScrollingEnabled(true);
        //adapter
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.setListener(this::onCategorySelected);
        categoryRecyclerView.setAdapter(adapter);
        EmptyRecyclerAdapter emptyAdapter = new EmptyRecyclerAdapter();
        // Placeholder until the first page of products arrives; onProductsGet swaps in a
        // ProductsAdapter.
        productRecyclerView.setAdapter(emptyAdapter);
        //fresh view
        productRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more stays off until onProductsGet receives a non-empty first page.
        productRefreshLayout.setEnableLoadMore(false);
        productRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // With no known category, refresh repeats the whole category fetch without a progress
            // bar; otherwise it reloads page 1 of the current category.
            if (TextUtils.isEmpty(mCurrentCategoryGuid)) {
                //没有分类，重新获取分类和商品
                presenter.getCategories(merchantGuid, false);
                return;
            }
            presenter.getProducts(mCurrentCategoryGuid, 1, false);
        });
        productRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (TextUtils.isEmpty(mCurrentCategoryGuid)) {
                //没有分类，重新获取分类和商品
                presenter.getCategories(merchantGuid, false);
                return;
            }
            // With mPage 2 this asks for page 3; if page 3 comes back empty, onProductsGet keeps
            // mPage at 2.
            presenter.getProducts(mCurrentCategoryGuid, mPage + 1, false);//传入false表示不显示进度条
        });
    }

    // 加载数据
    private void loadData() {
        // The first load shows the progress bar; refresh and load-more pass false.
        presenter.getCategories(merchantGuid, true);
    }

    @Override
    public ProductListPage.Presenter initPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields, which are null after this returns.
        unbinder.unbind();
    }

    @Override
    public void onCategoriesGet(List<GuidName> list, List<MerchantProduct> products) {
        // Shows a no-data message and leaves both the product list and mCurrentCategoryGuid
        // unchanged.
        if (list.isEmpty()) {
            showMsg("暂无数据！");
            return;
        }
        // The presenter already fetched products for this first category, so it becomes the
        // current one.
        mCurrentCategoryGuid = list.get(0).getGuid();
        // initView normally set this adapter; a new one is made only if none is attached.
        CategoryAdapter adapter = (CategoryAdapter) categoryRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new CategoryAdapter();
            adapter.setListener(this::onCategorySelected);
            categoryRecyclerView.setAdapter(adapter);
        }
        adapter.setList(list);
        // The bundled products are handled as page 1 of the first category.
        onProductsGet(products, 1);
    }

    @Override
    public void onProductsGet(List<MerchantProduct> list, int page) {
        // An empty or null first page resets the list to the placeholder and disables load-more.
        if (page == 1 && (list == null || list.isEmpty())) {
            //没有商品
            EmptyRecyclerAdapter emptyRecyclerAdapter = new EmptyRecyclerAdapter();
            productRecyclerView.setAdapter(emptyRecyclerAdapter);
            mPage = 1;
            productRefreshLayout.setEnableLoadMore(false);
            return;
        }
        productRefreshLayout.setEnableLoadMore(true);
        // An empty later page means there is no more data, so mPage drops back. For example, an
        // empty page 4 gives mPage 3, and the next load-more asks for page 4 again.
        mPage = page > 1 && (list == null || list.isEmpty()) ? page - 1 : page;
        RecyclerView.Adapter adapter = productRecyclerView.getAdapter();
        if (adapter instanceof ProductsAdapter) {
            if (page == 1) {
                ((ProductsAdapter) adapter).setList(list);
            } else {
                ((ProductsAdapter) adapter).addList(list);
            }
        } else {
            // A ProductsAdapter is built only when the host is MerchantDetailActivity and has
            // merchant info. Otherwise load-more is switched off and the placeholder stays.
            if (!(context instanceof MerchantDetailActivity)) {
                productRefreshLayout.setEnableLoadMore(false);
                return;
            }
            MerchantDetailResult merchantInfo = ((MerchantDetailActivity) context).getMerchantInfo();
            if (merchantInfo == null) {
                productRefreshLayout.setEnableLoadMore(false);
                return;
            }
            // Rows show the buy controls unless the merchant's indusType is 2.
            ProductsAdapter productsAdapter = new ProductsAdapter(context, merchantInfo.getIndusType() != 2);
            productsAdapter.setListener(this);
            productsAdapter.setList(list);
            productRecyclerView.setAdapter(productsAdapter);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Stops both the refresh and the load-more indicator, whichever is running; the presenter
        // calls this after successes and after errors.
        productRefreshLayout.finishRefresh();
        productRefreshLayout.finishLoadMore();
    }

    /**
     * categoryRecyclerView项点击
     */
    public void onCategorySelected(GuidName category) {
        mCurrentCategoryGuid = category.getGuid();
        mPage = 1;
        presenter.getProducts(category.getGuid(), 1, true);
    }

    /**
     * productRecyclerView项点击
     */
    @Override
    public void onProductClick(MerchantProduct product) {
        if (!(context instanceof MerchantDetailActivity)) {
            return;
        }
        MerchantDetailResult merchantInfo = ((MerchantDetailActivity) context).getMerchantInfo();
        if (merchantInfo == null) {
            return;
        }
        // Opens the detail screen for a result; onActivityResult refreshes the cart when it
        // returns RESULT_OK.
        ProductDetailActivity.actionStartForResult(this, context, product.getGuid(), merchantInfo, CODE_PRODUCT_DETAIL);
    }

    /**
     * 快捷添加商品至购物车
     */
    @Override
    public void onAddProduct(MerchantProduct product) {
        // Adds one unit through the host's add2Cart; nothing happens outside
        // MerchantDetailActivity.
        if (!(context instanceof MerchantDetailActivity)) {
            return;
        }
        ((MerchantDetailActivity) context).add2Cart(product.getGuid(), 1);
    }

    /**
     * 快捷减少购物车商品
     */
    @Override
    public void onSubProduct(MerchantProduct product) {
        if (!(context instanceof MerchantDetailActivity)) {
            return;
        }
        ((MerchantDetailActivity) context).add2Cart(product.getGuid(), -1);
    }

    /**
     * Rebinds the rows so the cart counts read from the host activity are shown fresh; does
     * nothing before an adapter is attached.
     */
    public void notifyList() {
        // 没有商品时列表使用的是EmptyRecyclerAdapter
        RecyclerView.Adapter adapter = productRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the product detail request refreshes the host's cart.
        if (resultCode != Activity.RESULT_OK || requestCode != CODE_PRODUCT_DETAIL) {
            return;
        }
        if (!(context instanceof MerchantDetailActivity)) {
            return;
        }
        ((MerchantDetailActivity) context).refreshCart();
    }

}
