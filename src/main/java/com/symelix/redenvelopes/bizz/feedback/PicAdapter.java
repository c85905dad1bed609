/*
 * Grid adapter over the uploaded picture keys, followed by one extra add tile while fewer than
 * nine pictures are attached. The list it holds is the same one the activity submits, so add and
 * remove change both the grid and the submission.
 */
package com.symelix.redenvelopes.bizz.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseAdapter{
    /**
     * Never null, because the constructor substitutes an empty list.
     */
    private List<KeyValueBean> list;
    private Context context;

    public PicAdapter(Context context, List<KeyValueBean> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        // For example, 3 pictures give a count of 4, the last being the add tile; at 9 pictures
        // the tile is dropped and the count stays 9.
        if (list.size() < 9) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // The position equal to the list size is the add tile, reported as null so the click
        // handler can tell it apart.
        if (i == list.size()) {
            return null;
        }
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pic, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Recycled views serve both kinds of tile, so both visibilities are set every time.
        if (i == list.size()) {
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.ivPic.setVisibility(View.GONE);
        } else {
            holder.ivPic.setVisibility(View.VISIBLE);
            holder.ivAdd.setVisibility(View.GONE);
            KeyValueBean bean = list.get(i);
            Glide.with(context)
                    .load("http://cdn.example/" + bean.getKey())
                    .into(holder.ivPic);
        }
        return view;
    }

    public void add(KeyValueBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void remove(int i) {
        list.remove(i);
        notifyDataSetChanged();
    }

    public List<KeyValueBean> getList() {
        return list;
    }

    static class ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
