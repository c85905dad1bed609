/*
 * Shows the signed-in user's addresses in a paged, pull-to-refresh list and lets them add, edit,
 * delete or toggle the default flag of an address. Every user action goes to the
 * UserAddressListPresenter built in initPresenter. The presenter answers through the
 * UserAddressListPage.View callbacks, which update the UserAddressAdapter and the empty-state
 * hint. When opened through an actionStartForResult variant the screen runs in select mode, where
 * tapping an item asks for confirmation and then returns that address to the caller. The last
 * loaded page number is kept in mPage so that load-more can request the next page.
 */
package com.symelix.redenvelopes.bizz.address.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.RaffleRecordListResult;
import com.symelix.redenvelopes.bean.UserAddressResult;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class UserAddressListActivity extends BaseMVPActivity<UserAddressListPage.Presenter>
        implements UserAddressListPage.View {

    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    /**
     * Opens the list in browse mode: no selectMode extra is set, so initParams reads false and
     * taps on an item body do nothing.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, UserAddressListActivity.class);
        context.startActivity(intent);
    }

    /**
     * When true, tapping an item offers to return it as the activity result; it is set only from
     * the launching intent in initParams.
     */
    private boolean selectMode = false;

    public static void actionStartForResult(Fragment fragment, Context context, int requestCode) {
        Intent intent = new Intent(context, UserAddressListActivity.class);
        intent.putExtra("selectMode", true);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserAddressListActivity.class);
        intent.putExtra("selectMode", true);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Like the other fragment variant, but it also carries a raffle record that showSelectHint
     * sends back unchanged under the "bean" extra, so the caller receives the record together with
     * the chosen address.
     */
    public static void actionStartForResult(Fragment fragment, Context context, final RaffleRecordListResult.Record bean,int requestCode) {
        Intent intent = new Intent(context, UserAddressListActivity.class);
        intent.putExtra("selectMode", true);
        intent.putExtra("luckDrawRecord", bean);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Request code for EditUserAddressActivity, used both when adding and when editing; a
     * RESULT_OK reply under this code triggers a reload.
     */
    private static final int CODE_EDIT = 10086;
    /**
     * Last page number that is treated as loaded; load-more asks for mPage + 1.
     */
    private int mPage;
    /**
     * Stays null unless the screen was launched with the record variant.
     */
    private RaffleRecordListResult.Record luckDrawRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvivty_user_address_list);
        // Fills the @BindView fields; initView and every callback below rely on them being set.
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        // First load of page 1 with the loading indicator shown; later refreshes pass false
        // because the refresh layout shows its own progress.
        presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), 1, true);
    }

    private void initParams() {
        selectMode = getIntent().getBooleanExtra("selectMode", false);
        luckDrawRecord = (RaffleRecordListResult.Record)getIntent().getSerializableExtra("luckDrawRecord");
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        // The right header button opens the editor with no address passed in.
        headBar.setOnRightClickListener(v -> EditUserAddressActivity.actionStartForResult(
                UserAddressListActivity.this, null, CODE_EDIT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        UserAddressAdapter adapter = new UserAddressAdapter();
        adapter.setOnItemClickListener(new UserAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(UserAddressResult.Address bean) {
                // Outside select mode a tap on the item body is ignored, while the default, edit
                // and delete controls work in both modes.
                if (selectMode) {
                    showSelectHint(bean);
                }
            }

            @Override
            public void onDefaultClick(UserAddressResult.Address bean) {
                presenter.inverseDefault(UserInfoUtils.getUserInfo(context).getGuid(), bean);
            }

            @Override
            public void onEditClick(UserAddressResult.Address bean) {
                EditUserAddressActivity.actionStartForResult(
                        UserAddressListActivity.this, bean, CODE_EDIT);
            }

            @Override
            public void onDeleteClick(UserAddressResult.Address bean) {
                showDeleteHint(bean);
            }
        });
        recyclerView.setAdapter(adapter);
        // Sets the hint from the adapter's count before any data has arrived; onListGet and
        // onDeleteSuccess repeat this check after each change.
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh always reloads page 1, which onListGet uses to replace the list rather
        // than append to it.
        refreshLayout.setOnRefreshListener(refreshLayout ->
                presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), 1, false));
        refreshLayout.setOnLoadMoreListener(refreshLayout ->
                presenter.getList(UserInfoUtils.getUserInfo(context).getGuid(), mPage + 1, false));
    }

    @Override
    public UserAddressListPage.Presenter initPresenter() {
        return new UserAddressListPresenter(this);
    }

    @Override
    public void onListGet(List<UserAddressResult.Address> list, int currentPage) {
        // Keeps mPage from moving past the data. If page 3 comes back empty or null, mPage becomes
        // 2, so the next load-more asks for page 3 again. An empty page 1 leaves mPage at 1.
        mPage = (currentPage > 1 && (list == null || list.isEmpty())) ? currentPage - 1 : currentPage;
        UserAddressAdapter adapter = (UserAddressAdapter) recyclerView.getAdapter();
        // Page 1 replaces the whole list (first load, pull-to-refresh or return from the editor);
        // any later page is appended.
        if (currentPage == 1) {
            adapter.setList(list);
        } else {
            adapter.addList(list);
        }
        tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInverseSuccess(UserAddressResult.Address bean) {
        UserAddressAdapter adapter = (UserAddressAdapter) recyclerView.getAdapter();
        // Passes the same address object that was sent with the request; the adapter applies the
        // change to its rows.
        adapter.changeDefault(bean);
    }

    @Override
    public void onRefreshComplete() {
        // Both indicators are stopped because the presenter does not say whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteSuccess(UserAddressResult.Address bean) {
        UserAddressAdapter adapter = (UserAddressAdapter) recyclerView.getAdapter();
        // Guards against the callback arriving when no adapter is attached.
        if (adapter != null) {
            adapter.deleteItem(bean);
            tvEmptyHint.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_EDIT) {
                // autoRefresh fires the refresh listener set in initView, so the list reloads from
                // page 1 and shows the editor's changes.
                refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Asks for confirmation before deleting. The delete request is sent only from the confirm
     * button, and the dialog is dismissed first so it does not wait on the network call.
     */
    private void showDeleteHint(UserAddressResult.Address bean) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_adv_delete, null);
        inflate.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.delete(UserInfoUtils.getUserInfo(context).getGuid(), bean);
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            // Stretches the dialog window to full width with content height, centred on screen.
            WindowManager.LayoutParams llp = dialogWindow.getAttributes();
            llp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(llp);
        }
        dialog.show();
    }
    /**
     * Reuses the delete dialog layout and replaces its title text, so the same two buttons confirm
     * or cancel choosing this address.
     */
    private void showSelectHint(UserAddressResult.Address bean) {
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_adv_delete, null);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("确认要使用该地址吗？");
        inflate.findViewById(R.id.btn_determine).setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            // Returns both the address guid and the whole address, plus the raffle record when one
            // was passed in, then closes the list with RESULT_OK.
            intent.putExtra("adresGuid", bean.getGuid());
            intent.putExtra("address", bean);
            if (luckDrawRecord != null){
                intent.putExtra("bean", luckDrawRecord);
            }
            UserAddressListActivity.this.setResult(Activity.RESULT_OK, intent);
            UserAddressListActivity.this.finish();
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams llp = dialogWindow.getAttributes();
            llp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(llp);
        }
        dialog.show();
    }
}
