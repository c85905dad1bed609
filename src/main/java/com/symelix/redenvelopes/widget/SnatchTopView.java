/*
 * Header view for an opened red envelope, inflated from widget_snatch_top; setDate fills the
 * avatar, name, wish and amount from one RedLpDetails.
 */
package com.symelix.redenvelopes.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.RedLpDetails;
import com.symelix.redenvelopes.utils.CommonUtils;

/**
 * The head of an opened red envelope: the sender's avatar and name, their wish, and the amount
 * this user got.
 */
public class SnatchTopView extends LinearLayout {

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvWish;
    private TextView tvAmount;
    private String redlpGuid;

    public SnatchTopView(Context context) {
        this(context, null);
    }

    public SnatchTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true inflates the layout into this LinearLayout, so the findViewById calls
        // below search its children.
        LayoutInflater.from(context).inflate(R.layout.widget_snatch_top, this, true);
        ivAvatar = findViewById(R.id.iv_snatch_avatar);
        tvName = findViewById(R.id.tv_snatch_name);
        tvWish = findViewById(R.id.tv_snatch_wish);
        tvAmount = findViewById(R.id.tv_snatch_amount);
    }

    public void setDate(Activity activity, RedLpDetails details) {
        // The avatar path is appended to a fixed base address; Glide shows default_avatar while
        // loading and on failure, and circleCrop makes the image round.
        Glide.with(activity).load("http://file.example/" + details.getAvatrPath())
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar).circleCrop())
                .into(ivAvatar);
        tvName.setText(details.getNickname());
        // A null or empty description falls back to a stock greeting.
        tvWish.setText(TextUtils.isEmpty(details.getDescription()) ? "恭喜发财，大吉大利" : details.getDescription());
        // The amount is shown after formatting through CommonUtils.centToYuan.
        tvAmount.setText(CommonUtils.centToYuan(details.getCnyAmount()));
    }

    /** The envelope shown, by its map guid. */
    public void mapRedlpGuid(String guid) {
        this.redlpGuid = guid;
    }
}
