/*
 * Lets the user pick one industry from a grid, then either returns the choice to the caller or
 * opens the ad-release screen for it, depending on the intent extras. onCreate binds views, reads
 * the extras and wires listeners before asking the presenter for data, which arrives in
 * setIndustryData. That method installs a radio-mode adapter and clicks the first item, so an
 * industry is chosen and shown as soon as data arrives. The choice is kept in select and read by
 * the header's right button.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.impl.BaseMVPActivity;
import com.symelix.redenvelopes.bean.IndustryResult;
import com.symelix.redenvelopes.widget.HeaderBar;

import java.util.List;

public class IndustrySelectActivity extends BaseMVPActivity<IndustrySelectPage.Presenter>
        implements IndustrySelectPage.View {
    private static final int CODE_AD_DISCOUNT = 10000;
    private static final int CODE_AD = 10010;
    //来自精准投放
    private static final int CODE_AD_ACCURACY = 10086;

    /**
     * From the justSelect extra; when true the right button returns the chosen industry rather
     * than opening the ad-release screen.
     */
    private boolean justSelect;
    //是否是精准投放
    private boolean accuracyAD;
    private boolean discountAD;
    @BindView(R.id.head_bar)
    HeaderBar headBar;
    @BindView(R.id.iv_ind)
    ImageView ivInd;
    @BindView(R.id.tv_ind_name)
    TextView tvIndName;
    @BindView(R.id.grid_view)
    GridView gridView;
    private IndustryResult.Industry select;

    public static void actionStart(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IndustrySelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Pick-only mode: the result intent carries the chosen Industry under the extra "industry".
     */
    public static void actionStartSelect(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IndustrySelectActivity.class);
        intent.putExtra("justSelect", true);
        activity.startActivityForResult(intent, requestCode);
    }

    //发布精准广告
    public static void actionStartAccuracyAD(Context context) {
        // Started without a result, so nothing comes back to the caller; the flag only picks which
        // ad-release screen opens.
        Intent intent = new Intent(context, IndustrySelectActivity.class);
        intent.putExtra("accuracyAD", true);
        context.startActivity(intent);
    }

    public static void actionStartDiscountAD(Context context) {
        Intent intent = new Intent(context, IndustrySelectActivity.class);
        intent.putExtra("discountAD", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry_select);
        ButterKnife.bind(this);
        setImmersive();
        initParams();
        initView();
        presenter.queryIndustry();
    }

    private void initParams() {
        justSelect = getIntent().getBooleanExtra("justSelect", false);
        accuracyAD = getIntent().getBooleanExtra("accuracyAD", false);
        discountAD = getIntent().getBooleanExtra("discountAD", false);
    }

    private void initView() {
        headBar.setOnBackClickListener(v -> finish());
        if (justSelect) headBar.setRight("完成");
        headBar.setOnRightClickListener(v -> {
            // select stays null until an item is clicked, for example when the list came back
            // empty.
            if (select == null) {
                showMsg("请先选择行业！");
                return;
            }
            // Flags are checked in this order, so justSelect wins if several extras are set.
            if (justSelect) {
                Intent intent = new Intent();
                intent.putExtra("industry", select);
                setResult(RESULT_OK, intent);
                finish();
            } else if (accuracyAD) {
                ReleaseAdActivity.actionStartAccuracyAD(this, select.getGuid(), CODE_AD_ACCURACY);
            } else if (discountAD) {
                ReleaseAdActivity.actionStartDiscountAD(this, select.getGuid(), CODE_AD_DISCOUNT);
            } else {
                ReleaseAdActivity.actionStartForResult(this, select.getGuid(), CODE_AD);
            }
        });

        // In radio mode getSelect holds at most one item, the one just clicked; the header changes
        // only if something is checked.
        gridView.setOnItemClickListener((parent, v, position, id) -> {
            IndustryAdapter adapter = (IndustryAdapter) parent.getAdapter();
            adapter.setCheck(position);
            List<IndustryResult.Industry> selectInfo = adapter.getSelect();
            if (!selectInfo.isEmpty()) setSelectInfo(selectInfo.get(0));
        });
    }

    @Override
    public IndustrySelectPage.Presenter initPresenter() {
        return new IndustrySelectPresenter(this);
    }

    @Override
    public void setIndustryData(List<IndustryResult.Industry> list) {
        gridView.setAdapter(new IndustryAdapter(context, list, true));
        // performItemClick runs the same click listener, so item 0 becomes select; a null or empty
        // list leaves select null.
        if (list != null && !list.isEmpty())
            gridView.performItemClick(gridView, 0, 0);
    }

    private void setSelectInfo(IndustryResult.Industry industry) {
        select = industry;
        tvIndName.setText(industry.getName());
        // The image is circle-cropped, and the default avatar shows while it loads or if loading
        // fails.
        Glide.with(this).load("http://file.example/" + industry.getPath())
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar)
                        .circleCrop().error(R.drawable.default_avatar))
                .into(ivInd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: a plain ad release passes its data on to this
        // screen's caller and closes, and a discount release just closes; other codes keep the
        // screen open.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case CODE_AD:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
                case CODE_AD_DISCOUNT:
                    finish();
                    break;
            }
    }
}
