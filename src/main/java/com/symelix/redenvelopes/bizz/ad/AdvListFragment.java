/*
 * Shows one tab of the user's ad lists as a paged, pull-to-refresh RecyclerView. The list kind
 * comes from the "type" argument (1 to 4) given to newInstance and is passed on to every presenter
 * call. Data loads lazily: onViewCreated and setUserVisibleHint each set a flag and call lazyLoad,
 * which runs the first page load only once both flags hold. The presenter answers through onGet
 * and onRefreshComplete, while the hosting MyADFrameActivity drives edit mode through
 * setSelectMode, getSelectMode, isLazyLoaded and refreshData. In edit mode the checked items are
 * removed through a confirmation dialog.
 */
package com.symelix.redenvelopes.bizz.ad;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.ViewADResult;
import com.symelix.redenvelopes.bizz.ad.discountcircle.EarnCommissionActivity;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的广告-页Fragmnet
 */

public class AdvListFragment extends BaseMVPFragment<MyAdPage.Presenter> implements MyAdPage.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.ll_edit_mode)
    LinearLayout llEditMode;
    /**
     * Stays 0 if the fragment was built without arguments, so it should be created through
     * newInstance.
     */
    private int type;


    private boolean isViewCreated; // Is view already created（使用懒加载，视图是否已经初始化成功.）
    private boolean isUIVisible; // Is fragment UI visible(当前页面是否对用户可见，默认为false)
    Unbinder unbinder;
    private boolean lazyLoaded; // 是否初次加载过（第一次可见的时候会调用加载数据的方法，以后不会再调加载数据的方法）
    /**
     * Last page that returned items; load-more asks for mPage + 1, and page 1 resets it to 1.
     */
    private int mPage;

    public static AdvListFragment newInstance(int type) {
        Bundle args = new Bundle();
        AdvListFragment fragment = new AdvListFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adv, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before lazyLoad so that a fragment already visible before its view
        // existed loads here.
        isViewCreated = true;
        initView();
        lazyLoad();
    }

    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with a null list; rows arrive only through onGet's setList or
        // addList.
        AdvAdapter adapter = new AdvAdapter(context, null);
        adapter.setOnItemClickListener(new AdvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewADResult.Adv data, boolean checkMode) {
                // In check mode a tap toggles the item's checked flag and redraws the whole list
                // instead of opening the ad.
                if (checkMode) {
                    data.setCheck(!data.isCheck());
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    if (data.getType() == 2) {
                        // Opened with getActivity() and CODE_MODIFY so the result reaches
                        // MyADFrameActivity.onActivityResult, which refreshes the collected and
                        // liked tabs.
                        AdvDetailActivity.actionStartForResult(getActivity(), data.getGuid(), MyADFrameActivity.CODE_MODIFY);
                    } else {
                        AdvDetailActivity.actionStartForResult(getActivity(), data.getGuid(), MyADFrameActivity.CODE_MODIFY);
                    }
                }
            }

            @Override
            public void onLikeClick(ViewADResult.Adv adv) {
                // The presenter gets the Adv itself, and likeOrCollectSuccess only redraws the
                // list rather than reloading it.
                presenter.like(UserInfoUtils.getUserInfo(context).getGuid(), adv);
            }

            @Override
            public void onCollectionClick(ViewADResult.Adv adv) {
                presenter.collect(UserInfoUtils.getUserInfo(context).getGuid(), adv);
            }

            @Override
            public void onShareClick(ViewADResult.Adv adv) {

            }

            @Override
            public void onEarnClick(ViewADResult.Adv adv) {
                EarnCommissionActivity.actionStart(context, null, adv.getGuid());
            }

            @Override
            public void onSeeMoreClick(ViewADResult.Adv adv) {
                // 查看详情
                WebViewActivity.actionStart(context, "广告详情", adv.getLink());
            }

        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh reloads page 1 with false as the last argument, unlike the first load,
        // which passes true.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), type, 1, false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the page after the last non-empty one; mPage itself only moves when onGet
            // receives items.
            presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), type, mPage + 1, false);
        });

        // Checking or unchecking the box applies the same state to every row through the adapter.
        cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ((AdvAdapter) recyclerView.getAdapter()).selectAll(isChecked);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before or after onViewCreated, so both paths end in lazyLoad.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 视图已创建且对用户可见时加载数据
     */
    private void lazyLoad() {
        // Example: the hint arrives first while isViewCreated is still false, so nothing loads;
        // onViewCreated then sets it and loads. Clearing both flags afterwards stops later
        // visibility changes from reloading, and lazyLoaded stays true so the activity knows
        // the first load has run.
        if (isViewCreated && isUIVisible) {
            loadData();
            // 只能加载1次数据
            isViewCreated = false;
            isUIVisible = false;
            lazyLoaded = true;
        }
    }

    private void loadData() {
        mPage = 1;
        // The first load passes true, unlike refresh and load-more, which pass false.
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), type, 1, true);
    }

    @Override
    public MyAdPage.Presenter initPresenter() {
        return new MyAdPresenter(this);
    }


    @Override
    public void onGet(ViewADResult result, int page) {
        // Example: mPage is 2 and page 3 comes back empty, so mPage stays 2 and the next load-more
        // asks for 3 again. Page 1 always replaces the list, even when empty, which clears the
        // rows; later pages are appended.
        if (result.getList() != null && !result.getList().isEmpty()) {
            mPage = page;
        }
        if (page == 1) {
            mPage = 1;
            ((AdvAdapter) recyclerView.getAdapter()).setList(result.getList());
        } else {
            ((AdvAdapter) recyclerView.getAdapter()).addList(result.getList());
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both are finished because this one callback ends either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleted() {
        // After a delete, both the fragment and the activity's header leave edit mode. The list
        // then scrolls to the top, and autoRefresh fires the refresh listener, which reloads page
        // 1.
        setSelectMode(false);
        if (getActivity() != null && getActivity() instanceof MyADFrameActivity) {
            ((MyADFrameActivity) getActivity()).setSelectMode(false);
        }
        recyclerView.smoothScrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void likeOrCollectSuccess() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Called by the activity's header button and by onDeleted; the bottom bar with select-all and
     * delete is shown only while check mode is on.
     */
    public void setSelectMode(boolean selectMode) {
        ((AdvAdapter) recyclerView.getAdapter()).setCheckMode(selectMode);
        llEditMode.setVisibility(selectMode ? View.VISIBLE : View.GONE);
    }

    public boolean getSelectMode() {
        // recyclerView is null before binding and after onDestroyView unbinds it, so this reports
        // false then instead of failing.
        if (recyclerView == null) return false;
        return ((AdvAdapter) recyclerView.getAdapter()).getCheckMode();
    }

    public boolean isLazyLoaded() {
        return lazyLoaded;
    }

    public void refreshData() {
        if (refreshLayout == null) return;
        refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the delete button's listener.
        unbinder.unbind();
    }


    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // The selection is read when delete is pressed; an empty selection shows a message and no
        // dialog.
        List<ViewADResult.Adv> select = ((AdvAdapter) recyclerView.getAdapter()).getSelect();
        if (select.isEmpty()) {
            showMsg("请先选择");
            return;
        }
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_adv_delete, null);
        view.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            dialog.dismiss();
            // On confirm, type 1 deletes the ads, type 2 passes 3 and type 3 passes 2 to
            // cancelCollOrLike; any other type sends nothing.
            switch (type) {
                case 1:
                    presenter.deleteAd(UserInfoUtils.getUserInfo(context).getGuid(), select);
                    break;
                case 2:
                    presenter.cancelCollOrLike(UserInfoUtils.getUserInfo(context).getGuid(), select, 3);
                    break;
                case 3:
                    presenter.cancelCollOrLike(UserInfoUtils.getUserInfo(context).getGuid(), select, 2);
                    break;
            }

        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The dialog is centered, as wide as the screen and as tall as its content.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        dialog.show();

    }
}
