/*
 * Shows picked images in a RecyclerView grid and can add one extra cell that starts picking more.
 * The cell count and view type both depend on list.size() compared with selectMax. When there is
 * room, the cell at index list.size() is the add cell. Any other index is an image loaded with
 * Glide. Taps on the add cell go to the listener given in the constructor. Taps on an image go to
 * the optional item listener with the current adapter position.
 */
package com.symelix.redenvelopes.bizz.ad.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.symelix.redenvelopes.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的网格：每张图一格，未满 selectMax 张时最后一格是"添加"，点它回调 onAddPicClick
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Both types inflate the same layout. The type only decides how the cell is bound.
     */
    private static final int TYPE_PICTURE = 1, TYPE_ADD = 2;

    private final Context context;
    private final onAddPicClickListener addListener;
    /**
     * Replaced by reference in setList, so the caller's list and this grid share one instance.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. Once that many images are in the list, the add cell disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    /**
     * Does not notify the RecyclerView. The new list appears at the next refresh the caller
     * triggers.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 images and a max of 9 this gives 4 cells. With 9 images it gives exactly 9, so no
        // add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, no position reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add cell can reuse a holder that last showed a picture, so the image is cleared and
        // the label shown again.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.ivPic.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
            return;
        }
        holder.tvAdd.setVisibility(View.GONE);
        LocalMedia media = list.get(position);
        // Uses the compressed file when there is one, and the original path otherwise.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(context).load(path).into(holder.ivPic);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at tap time, not bound time, so it stays right after items
                // move. It can still be NO_POSITION during a layout change.
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPic;
        final TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
