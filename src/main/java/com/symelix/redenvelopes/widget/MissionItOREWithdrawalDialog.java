/*
 * Shows a dialog with progress toward a money target: the amounts given to the constructor are
 * formatted in initView after ButterKnife binds the views in onCreate. The confirm button closes
 * the dialog and then forwards the click to an optional listener. setCountDown updates a countdown
 * label once the views exist.
 */
package com.symelix.redenvelopes.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.utils.CommonUtils;

public class MissionItOREWithdrawalDialog extends Dialog {

    private Context context;
    /**
     * MissionItOREWithdrawalDialog_ViewBinding fills these fields when onCreate calls
     * ButterKnife.bind, so they are null before the first show.
     */
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.tv_still_money)
    TextView tvStillMoney;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.btn_determine)
    TextView btnDetermine;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_red_enve)
    TextView tvRedEnve;

    private View.OnClickListener listener;
    /**
     * Each of the three amounts goes through CommonUtils.centToYuan before it is displayed;
     * cnyTotal is the target and cnyFinish the part already reached.
     */
    private long cnyTotal;
    private long cnyFinish;
    private long helpOpen;
    private String avatar;

    public MissionItOREWithdrawalDialog(@NonNull Context context, long cnyTotal, long cnyFinish, long helpOpen,
                                        String avatar) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.cnyTotal = cnyTotal;
        this.cnyFinish = cnyFinish;
        this.helpOpen = helpOpen;
        this.avatar = avatar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mission_itr_still);
        // Binding must come before initView, because initView dereferences every bound view.
        ButterKnife.bind(this, getWindow().getDecorView());
        initView();
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    private void initView() {
        // The dialog closes before the listener runs, so the listener receives btnDetermine from a
        // dialog that is already dismissed.
        btnDetermine.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(btnDetermine);
            }
        });
        tvCurrentMoney.setText(CommonUtils.centToYuan(cnyFinish) + "元");
        // The remaining amount is cnyTotal minus cnyFinish; for example 2000 and 500 give 1500
        // before conversion, and a finish above the total gives a negative value.
        tvStillMoney.setText("还差￥" + CommonUtils.centToYuan(cnyTotal - cnyFinish));
        // The bar uses the raw values, so its fill is cnyFinish out of cnyTotal; for example 500
        // of 2000 fills a quarter.
        progressBar.setMax((int) cnyTotal);
        progressBar.setProgress((int) cnyFinish);
        tvTarget.setText("￥" + CommonUtils.centToYuan(cnyTotal));
        tvRedEnve.setText("帮TA拆到" + CommonUtils.centToYuan(helpOpen) + "元现金");
        Glide.with(context)
                .load("http://img.example/" + avatar)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .circleCrop()
                        .error(R.drawable.default_avatar)
                )
                .into(ivAvatar);
    }

    /**
     * Calls made before onCreate has bound tvCountDown are dropped; the given text is followed by
     * a fixed suffix.
     */
    public void setCountDown(String countDown) {
        if (tvCountDown == null) {
            return;
        }
        tvCountDown.setText(countDown + "后红包失效");
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
