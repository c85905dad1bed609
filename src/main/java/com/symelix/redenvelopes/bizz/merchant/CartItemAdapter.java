/*
 * Shows the cart as a list of rows, each with goods name, price in yuan and quantity, plus minus
 * and plus buttons. Rows come from setData, and a null list is shown as empty. The adapter handles
 * all button clicks itself and finds the clicked item through the view's tag. It reports a change
 * of -1 or +1 with the item's guid to the listener and never changes the quantity itself, so the
 * new count appears only after new data is set.
 */
package com.symelix.redenvelopes.bizz.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.CartItem;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.ViewHolder> implements View.OnClickListener {

    private List<CartItem> list = new ArrayList<>();
    private OnBuyQuantChangeListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Click listeners are set once per holder; the item each click refers to comes from the
        // tag set in onBindViewHolder.
        holder.btnPlus.setOnClickListener(this);
        holder.btnSub.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartItem item = list.get(position);
        // Tags are reset on every bind because a recycled holder may still carry the item of an
        // earlier position.
        holder.btnPlus.setTag(item);
        holder.btnSub.setTag(item);
        holder.tvGoodsName.setText(item.getName());
        // The consume price is in cents and goes through centToYuan before formatting.
        holder.tvPrice.setText(String.format("￥%s元", CommonUtils.centToYuan(item.getConsumePrice())));
        holder.tvNum.setText(String.valueOf(item.getBuyQuant()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setListener(OnBuyQuantChangeListener listener) {
        this.listener = listener;
    }

    public void setData(List<CartItem> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never read
        // through null.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on the buttons are ignored.
        if (listener == null) {
            return;
        }
        CartItem cartItem = (CartItem) v.getTag();
        switch (v.getId()) {
            case R.id.btn_sub:
                // Only the delta is sent; the listener must update the quantity and call setData
                // for the row to show the new number.
                listener.onChange(cartItem.getGuid(), -1);
                break;
            case R.id.btn_plus:
                listener.onChange(cartItem.getGuid(), 1);
                break;
        }

    }

    /**
     * count is the change in quantity, -1 for minus and +1 for plus, not the new total.
     */
    public interface OnBuyQuantChangeListener {
        void onChange(String guid, int count);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_sub)
        ImageView btnSub;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_plus)
        ImageView btnPlus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
