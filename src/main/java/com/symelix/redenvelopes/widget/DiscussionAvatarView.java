/*
 * Horizontal row that is rebuilt on each initData call. Old views are removed, then up to MAX
 * avatars are added, each a square ImageView that Glide loads with a circle crop.
 */
package com.symelix.redenvelopes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * <pre>
 *     desc  : 一排参与者的小头像（最多 5 个）
 * </pre>
 */
public class DiscussionAvatarView extends LinearLayout {

    private static final int MAX = 5;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initData(List<String> avatarUrls) {
        removeAllViews();
        // A null list leaves the row empty.
        if (avatarUrls == null) {
            return;
        }
        // 24 dp converted to pixels: at density 3 each side is 72 px and the right gap is 72/6 =
        // 12 px.
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < avatarUrls.size() && i < MAX; i++) {
            ImageView iv = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 6;
            addView(iv, params);
            Glide.with(getContext()).load(avatarUrls.get(i)).apply(new RequestOptions().circleCrop()).into(iv);
        }
    }
}
