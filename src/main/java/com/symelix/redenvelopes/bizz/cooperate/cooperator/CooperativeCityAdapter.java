/*
 * RecyclerView adapter that lists MyCity entries and reports which city's settings button was
 * tapped. The adapter is the one click listener for every row. onCreateViewHolder attaches it once
 * per holder, and onBindViewHolder refreshes the button's tag with the current city, so recycled
 * rows still report the right city. The backing list can be replaced, appended to, or reordered by
 * swapping two entries.
 */
package com.symelix.redenvelopes.bizz.cooperate.cooperator;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.MyCity;
import com.symelix.redenvelopes.utils.AddressDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CooperativeCityAdapter extends RecyclerView.Adapter<CooperativeCityAdapter.ViewHolder> implements View.OnClickListener {


    private List<MyCity> list;
    private ItemTouchHelper helper;
    private OnItemClickListener listener;

    CooperativeCityAdapter(List<MyCity> list) {
        // A non-null list is kept by reference, not copied, so setList, addList and onMove change
        // the caller's list too.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperative_city, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        // The listener is attached once per holder rather than on every bind; the tag alone
        // carries the row's identity.
        holder.btnSettings.setOnClickListener(this);
        // Long-press drag is off, so pressing the handle is what starts dragging a row.
        holder.ivHold.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && helper != null) {
                helper.startDrag(holder);
            }
            return false;
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyCity city = list.get(position);
        // onClick reads this tag, so it must be refreshed on every bind or a recycled row would
        // report its previous city.
        holder.btnSettings.setTag(city);
        // The displayed name is assembled from the city's three name parts by AddressDataUtils.
        holder.tvCityName.setText(AddressDataUtils.getName(city.getName1(), city.getName2(), city.getName3()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    void setList(List<MyCity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // The existing list object is cleared and refilled rather than replaced, which keeps the
        // reference shared with the constructor's caller.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    void addList(List<MyCity> list) {
        // Null or empty input returns early without a refresh.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    void onMove(int fromPosition, int toPosition) {
        // Exchanges the two entries; for adjacent positions such as 1 and 2 in [A, B, C], the
        // result is [A, C, B].
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    void setHelper(ItemTouchHelper helper) {
        this.helper = helper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_city_name)
        TextView tvCityName;
        @BindView(R.id.iv_hold)
        ImageView ivHold;
        @BindView(R.id.btn_settings)
        TextView btnSettings;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on the settings button are ignored.
        if (listener == null) return;

        // The cast relies on onBindViewHolder having tagged the button with a MyCity.
        MyCity cityBean = (MyCity) v.getTag();

        listener.onItemClick(cityBean);
    }

    void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(MyCity bean);
    }
}
