package com.symelix.redenvelopes.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.RedLpDetails;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.CommonUtils;

/**
 * 抢到红包后详情页顶部：发红包的人和抢到的金额
 */
public class SnatchTopView extends LinearLayout {

    private final ImageView ivAvatar;
    private final TextView tvName;
    private final TextView tvAmount;
    private String redlpGuid;

    public SnatchTopView(Context context) {
        this(context, null);
    }

    public SnatchTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        ivAvatar = new ImageView(context);
        addView(ivAvatar, new LayoutParams(size, size));
        tvName = new TextView(context);
        tvName.setTextColor(Color.WHITE);
        addView(tvName);
        tvAmount = new TextView(context);
        tvAmount.setTextColor(Color.WHITE);
        tvAmount.setTextSize(28);
        addView(tvAmount);
    }

    public void setDate(Activity activity, RedLpDetails details) {
        Glide.with(activity).load(API.FILE_URL + details.getAvatrPath())
                .apply(new RequestOptions().placeholder(R.drawable.bg_btn).circleCrop()).into(ivAvatar);
        tvName.setText(details.getNickname());
        tvAmount.setText(String.format("%s元", CommonUtils.centToYuan(details.getCnyAmount())));
    }

    public void mapRedlpGuid(String guid) {
        this.redlpGuid = guid;
    }
}
