/*
 * Holds its own copy of PicMaterialData items. setList replaces the content and addList appends a
 * further page; both redraw the whole list. Each bind loads the picture with Glide and fills the
 * name, tags and price. Its click handler passes that row's item to the listener.
 */
package com.symelix.redenvelopes.bizz.material;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.PicMaterialData;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材图片列表（两列瀑布流）：图片、名称、标签、价格；点击一项交给监听器
 */
public class MaterialPicAdapter extends RecyclerView.Adapter<MaterialPicAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(PicMaterialData data);
    }

    /**
     * Items are copied in with addAll, so later changes to a caller's list do not show here until
     * setList or addList is called again.
     */
    private final List<PicMaterialData> list = new ArrayList<>();
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing and then going through addList means setList(null) leaves the list empty.
     */
    public void setList(List<PicMaterialData> data) {
        list.clear();
        addList(data);
    }

    public void addList(List<PicMaterialData> data) {
        if (data != null) {
            list.addAll(data);
        }
        // Notifies even when data is null, so the view always matches the list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PicMaterialData data = list.get(position);
        Glide.with(holder.itemView.getContext()).load(data.getURL()).into(holder.ivPic);
        holder.tvName.setText(data.getName());
        holder.tvTags.setText(data.getTags());
        holder.tvPrice.setText(data.getPriceFriendly());
        // The listener is read at click time, so setting it after binding still works; while it is
        // null, clicks are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up its four views once per row, so binding does not call findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final TextView tvName, tvTags, tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTags = itemView.findViewById(R.id.tv_tags);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
