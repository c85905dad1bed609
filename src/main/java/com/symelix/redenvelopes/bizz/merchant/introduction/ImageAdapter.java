/*
 * Supplies square image cells for a grid of merchant pictures, each list entry handed to Glide as
 * the image source; the list is copied once, and a null list yields no cells.
 */
package com.symelix.redenvelopes.bizz.merchant.introduction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：店铺图片网格
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list = new ArrayList<>();

    public ImageAdapter(Context context, List<String> list) {
        this.context = context;
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Fixed 240 by 240 pixel cells with CENTER_CROP, so pictures of any shape fill the square.
        iv.setLayoutParams(new AbsListView.LayoutParams(240, 240));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // When a recycled ImageView is reused, Glide cancels the load it was given earlier before
        // starting this one, so fast scrolling does not leave another cell's picture in place.
        Glide.with(context).load(list.get(position)).into(iv);
        return iv;
    }
}
