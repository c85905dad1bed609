/*
 * Shows place search results in a RecyclerView, one name and street line per row. setData replaces
 * the list and redraws. A tap on a row writes that address under six SharedPreferences keys
 * through SPUtils, then finishes the activity given to the constructor. Results go back through
 * these stored values, not through an Intent.
 */
package com.symelix.redenvelopes.bizz.address;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.MapAddress;
import com.symelix.redenvelopes.utils.SPUtils;

import java.util.ArrayList;

/**
 * 地图选点的地址列表：点击一项，把所选地址写入SP（发布活动、商家入驻页在onResume读取）并关闭选点页
 */
public class MapAddressAda extends RecyclerView.Adapter<MapAddressAda.ViewHolder> {

    private final Context context;
    private final Activity activity;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private ArrayList<MapAddress> data = new ArrayList<>();

    /**
     * @param type     列表样式，目前只有 0
     * @param activity 选点页，选中后关闭
     */
    public MapAddressAda(Context context, int type, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setData(ArrayList<MapAddress> data) {
        // Null is turned into an empty list, so later binds never see a null list.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MapAddress address = data.get(position);
        holder.tvName.setText(address.getName());
        holder.tvAddress.setText(address.getStress());
        // All six values are written before finish, so the page behind sees the new address when
        // it resumes.
        holder.itemView.setOnClickListener(v -> {
            SPUtils.put(context, "Cityredcode", address.getCitycode());
            SPUtils.put(context, "Cityred", address.getCity());
            // Street and name are joined with no separator, e.g. "12 Main St" and "Mall" become
            // "12 Main StMall".
            SPUtils.put(context, "Addressred", address.getStress() + address.getName());
            SPUtils.put(context, "select_point_name", address.getName());
            // Longitude and latitude are stored as doubles, in the values MapAddress carries.
            SPUtils.put(context, "select_point_lo", address.getLo());
            SPUtils.put(context, "select_point_la", address.getLa());
            // Closes the page passed to the constructor, not one looked up from the context.
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
