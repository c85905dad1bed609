/*
 * Shows a paged, two-column staggered grid of picture materials with price, purpose and category
 * filters, plus pull-to-refresh and load-more. The activity holds the current page and filter
 * values, and each list request goes through the presenter. The presenter's callbacks onListGet
 * and onRefreshComplete then update the page counter, the adapter and the refresh layout. Filter
 * lists are preloaded quietly at start, and fetched again with a loading dialog if a filter button
 * is tapped before its popup exists. Choosing a material opens the editor, and a successful edit
 * result is passed back to this activity's caller before the activity closes.
 */
package com.symelix.redenvelopes.bizz.material;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.PicMaterialData;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.MaterialItemFilterPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MaterialListActivity extends BaseMVPActivity<MaterialListPage.Presenter> implements MaterialListPage.View {

    /**
     * Request code for the edit screen, checked in onActivityResult so only that screen's
     * successful result is forwarded.
     */
    private static final int CODE_EDIT = 10086;

    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MaterialListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.btn_price_filter)
    TextView btnPriceFilter;
    @BindView(R.id.btn_purpose_filter)
    TextView btnPurposeFilter;
    @BindView(R.id.btn_category_filter)
    TextView btnCategoryFilter;
    @BindView(R.id.v_filter_divide)
    View vFilterDivide;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page confirmed by onListGet. Load-more asks for mPage + 1, and onListGet rolls the
     * counter back when a later page comes back empty.
     */
    private int mPage = 1;
    /**
     * Filter values sent with every list request; they stay null until the user picks an entry
     * from the matching popup.
     */
    private String mPriceRange;
    private String mPurpose;
    private String mCategory;

    /**
     * Each popup is built when its dictionary list arrives. A null field means the list hasn't
     * loaded yet, so tapping the button fetches it with needShow set and the popup opens on
     * arrival.
     */
    private MaterialItemFilterPopupWindow priceFilter;
    private MaterialItemFilterPopupWindow purposeFilter;
    private MaterialItemFilterPopupWindow typeFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_material_list);
        ButterKnife.bind(this);
        setImmersive();
        initView();
        // The first page loads with the loading dialog shown. The three filter lists load without
        // it, so the presenter stays silent if one of these preloads fails.
        presenter.getList(mPriceRange, mPurpose, mCategory, mPage, true);
        presenter.getPriceFilter(UserInfoUtils.getUserInfo(context).getGuid(), false);
        presenter.getPurposeFilter(UserInfoUtils.getUserInfo(context).getGuid(), false);
        presenter.getTypeFilter(UserInfoUtils.getUserInfo(context).getGuid(), false);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns on its own; the
        // scroll listener below re-runs span assignment instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        layoutManager.setAutoMeasureEnabled(true);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments(); //防止第一行到顶部有空白区域
            }
        });
        MaterialPicAdapter adapter = new MaterialPicAdapter();
        // Tapping a material opens the editor with its guid, image URL and price; the editor's
        // result comes back under CODE_EDIT.
        adapter.setListener(picMaterialData ->
                EditMaterialActivity.actionStartForResult(MaterialListActivity.this,
                        picMaterialData.getGuid(), picMaterialData.getURL(), picMaterialData.getPrice(), CODE_EDIT));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more requests the page after mPage without changing mPage, which only onListGet
        // updates. Refresh always requests page 1. Neither shows the loading dialog.
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                presenter.getList(mPriceRange, mPurpose, mCategory, mPage + 1, false));
        refreshLayout.setOnRefreshListener(refreshLayout ->
                presenter.getList(mPriceRange, mPurpose, mCategory, 1, false));
    }

    @Override
    public MaterialListPage.Presenter initPresenter() {
        return new MaterialListPresenter(this);
    }

    @Override
    public void onListGet(List<PicMaterialData> list, int page) {
        // Example: with mPage 3, load-more asks for page 4. If page 4 comes back null or empty,
        // mPage returns to 3, so the next load-more asks for 4 again. A page 1 result always sets
        // mPage to 1.
        if (page > 1 && (list == null || list.isEmpty())) {
            mPage = page - 1;
        } else {
            mPage = page;
        }
        MaterialPicAdapter adapter = (MaterialPicAdapter) recyclerView.getAdapter();
        // Page 1 replaces the adapter's contents, which is how a refresh or filter change clears
        // the old results. Later pages are appended, even when empty.
        if (page == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both finish calls are made because this one callback ends either a refresh or a
        // load-more, whichever is running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onPriceFilterGet(List<SystemDictionaryItem> list, boolean needShow) {
        // Each arrival rebuilds the popup, replacing any earlier one. Picking an entry stores its
        // code as the price filter and puts its name on the button. It then scrolls to the top and
        // triggers a refresh, which requests page 1 with the new filter.
        priceFilter = new MaterialItemFilterPopupWindow(context,
                t -> {
                    mPriceRange = t.getCode();
                    btnPriceFilter.setText(t.getName());
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }, list);
        if (needShow) {
            priceFilter.showAsDropDown(vFilterDivide);
        }
    }

    @Override
    public void onPurposeFilterGet(List<SystemDictionaryItem> list, boolean needShow) {
        purposeFilter = new MaterialItemFilterPopupWindow(context,
                t -> {
                    // Unlike the price filter, the purpose and category filters store the entry's
                    // guid rather than its code.
                    mPurpose = t.getGuid();
                    btnPurposeFilter.setText(t.getName());
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }, list);
        if (needShow) {
            purposeFilter.showAsDropDown(vFilterDivide);
        }
    }

    @Override
    public void onTypeFilterGet(List<SystemDictionaryItem> list, boolean needShow) {
        typeFilter = new MaterialItemFilterPopupWindow(context,
                t -> {
                    mCategory = t.getGuid();
                    btnCategoryFilter.setText(t.getName());
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh();
                }, list);
        if (needShow) {
            typeFilter.showAsDropDown(vFilterDivide);
        }
    }

    @OnClick({R.id.btn_price_filter, R.id.btn_purpose_filter, R.id.btn_category_filter})
    public void onViewClicked(View view) {
        // A null popup means its list hasn't arrived yet, so the tap requests it with
        // needShowLoading true. The presenter passes that flag back as needShow, so the popup
        // opens when the list lands.
        switch (view.getId()) {
            case R.id.btn_price_filter:
                if (priceFilter == null) {
                    presenter.getPriceFilter(UserInfoUtils.getUserInfo(context).getGuid(), true);
                } else {
                    priceFilter.showAsDropDown(vFilterDivide);
                }
                break;
            case R.id.btn_purpose_filter:
                if (purposeFilter == null) {
                    presenter.getPurposeFilter(UserInfoUtils.getUserInfo(context).getGuid(), true);
                } else {
                    purposeFilter.showAsDropDown(vFilterDivide);
                }
                break;
            case R.id.btn_category_filter:
                if (typeFilter == null) {
                    presenter.getTypeFilter(UserInfoUtils.getUserInfo(context).getGuid(), true);
                } else {
                    typeFilter.showAsDropDown(vFilterDivide);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit result is forwarded, with its intent as received, to whoever
        // started this activity; any other result leaves the list open.
        if(resultCode == RESULT_OK && requestCode == CODE_EDIT) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
