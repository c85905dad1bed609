/*
 * Lists the items of a pre-payment result as single text rows. The given list is copied once into
 * the adapter's own list, so later changes to the caller's list do not reach it, and a null list
 * gives an adapter with no rows.
 */
package com.symelix.redenvelopes.bizz.merchant.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.PrePaymentResult;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：结算页的商品行：名称、单价、数量
 */
public class CartItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<PrePaymentResult.Item> list = new ArrayList<>();

    public CartItemAdapter(Context context, List<PrePaymentResult.Item> list) {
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
    public PrePaymentResult.Item getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row only when it is a TextView; otherwise a new one is built from
        // the stored context.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // setPadding takes pixels, and it is set on every bind so reused and new rows look the
        // same.
        tv.setPadding(30, 20, 30, 20);
        PrePaymentResult.Item item = list.get(position);
        // Shows the name, the consume price passed through CommonUtils.centToYuan and the
        // quantity, e.g. quantity 2 ends the row with "× 2"; %d needs getBuyQuant to return an
        // integral type.
        tv.setText(String.format("%s  ¥%s × %d", item.getName(), CommonUtils.centToYuan(item.getConsumePrice()), item.getBuyQuant()));
        return tv;
    }
}
