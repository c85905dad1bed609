/*
 * Shows a merchant's comments as a paged, pull-to-refresh list and opens the screen for writing a
 * comment. The first page is fetched once, and only when the view exists and the fragment is
 * visible to the user. After that, refresh asks the presenter for page 1 and load-more asks for
 * the page after mPage. The presenter answers through onCommentListGet, which switches between an
 * empty-state adapter and a CommentAdapter and keeps mPage in step, then through
 * onRefreshComplete, which stops both spinners. A successful comment submission returns here and
 * starts a refresh.
 */
package com.symelix.redenvelopes.bizz.merchant.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPFragment;
import com.symelix.redenvelopes.bean.Comment;
import com.symelix.redenvelopes.bizz.common.EmptyRecyclerAdapter;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Locale;

public class CommentListFragment extends BaseMVPFragment<CommentListPage.Presenter> implements CommentListPage.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String merchantGuid;

    /**
     * The merchant id goes through the arguments Bundle so that it survives fragment recreation;
     * onCreate reads it back and leaves merchantGuid null when no arguments were set.
     */
    public static CommentListFragment newInstance(String merchantGuid) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchantGuid", merchantGuid);
        fragment.setArguments(bundle);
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
        View view = inflater.inflate(R.layout.fragment_merchant_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private boolean isViewCreated;
    private boolean isUIVisible;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready. If the fragment is already visible, lazyLoad fetches now;
        // otherwise the next visible hint does.
        isViewCreated = true;
        initView();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, while tvScore is still null; setScore then
        // does nothing, and lazyLoad waits for isViewCreated.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
            setScore();
        } else {
            isUIVisible = false;
        }
    }

    public void setScore() {
        // Reads the score from the host activity each time the page becomes visible. A negative
        // score leaves the text unchanged; 7.3 is clamped to 5 and shown as 5.0分, and 4.26 is
        // shown as 4.3分.
        if (tvScore != null && context instanceof MerchantDetailActivity) {
            float score = ((MerchantDetailActivity) context).getShopScore();
            if (score < 0) {
                return;
            }
            //强制分数小于等于5
            score = score > 5 ? 5 : score;
            tvScore.setText(String.format(Locale.CHINA, "%.1f分", score));
        }
    }

    private boolean lazyLoaded;

    private void lazyLoad() {
        // Both flags are cleared after loading, so later visible hints load nothing until
        // onViewCreated runs again for a new view.
        if (isViewCreated && isUIVisible) {
            loadData();
            //恢复标记,防止重复加载
            isViewCreated = false;
            isUIVisible = false;
            lazyLoaded = true;
        }
    }

    private int mPage = 1;

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(new CommentAdapter());
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Refresh and load-more call the presenter without the loading indicator; only the first
        // lazy load passes true.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.getCommentList(merchantGuid, 1, false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> presenter.getCommentList(merchantGuid, mPage + 1, false));
        // The adapter left in place is the empty-state one, so the first non-empty page goes to
        // the else branch of onCommentListGet and installs a new CommentAdapter.
        recyclerView.setAdapter(new EmptyRecyclerAdapter());
    }

    private void loadData() {
        presenter.getCommentList(merchantGuid, 1, true);
    }

    @Override
    public CommentListPage.Presenter initPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields stay null until the
        // view is recreated.
        unbinder.unbind();
    }

    Unbinder unbinder;

    private final static int CODE_COMMENT = 10086;

    @BindView(R.id.tv_score)
    TextView tvScore;

    @OnClick(R.id.btn_comment)
    public void onViewClicked() {
        // Falls back to a generic title when the host is not MerchantDetailActivity; cityStatus
        // likewise defaults to 1.
        String merchantName = "评价";
        if (getActivity() instanceof MerchantDetailActivity) {
            merchantName = ((MerchantDetailActivity) getActivity()).getMerchantName();
        }

        int cityStatus = 1;
        if (context instanceof MerchantDetailActivity) {
            cityStatus = ((MerchantDetailActivity) context).isNearBy();
        }
        // Uses the fragment overload so the result comes back to this fragment's onActivityResult
        // with CODE_COMMENT.
        CommitCommentActivity.actionStartForResult(context, this, merchantGuid, merchantName, cityStatus, 2, "0", CODE_COMMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_COMMENT) {
            // autoRefresh fires the refresh listener set in initView, which reloads page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCommentListGet(List<Comment> list, int page) {
        // An empty first page shows the empty-state adapter and turns off load-more, because there
        // is no further page to ask for.
        if (page == 1 && (list == null || list.isEmpty())) {
            recyclerView.setAdapter(new EmptyRecyclerAdapter());
            mPage = 1;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        refreshLayout.setEnableLoadMore(true);
        //LoadMore时返回空，需要将pageNum重置回之前的pageNum
        mPage = (page > 1 && (list == null || list.isEmpty())) ? page - 1 : page;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Page 1 replaces the list and later pages append to it. Any other adapter, such as the
        // empty-state one, is replaced by a new CommentAdapter seeded with this list, whatever the
        // page number.
        if (adapter instanceof CommentAdapter) {
            if (page == 1) {
                ((CommentAdapter) adapter).setList(list);
            } else {
                ((CommentAdapter) adapter).addList(list);
            }
        } else {
            CommentAdapter adapter1 = new CommentAdapter();
            adapter1.setList(list);
            recyclerView.setAdapter(adapter1);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Both spinners are finished because the callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
