/*
 * Shows an order's products as plain text rows built in code. The constructor copies the given
 * items into the adapter's own list, so later changes to the caller's list are not seen. Each row
 * shows the name, the price passed through CommonUtils.centToYuan and the quantity.
 */
package com.symelix.redenvelopes.bizz.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symelix.redenvelopes.bean.OrderDetail;
import com.symelix.redenvelopes.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：订单里的商品行：名称、单价、数量
 */
public class OrderDetailProductAdapter extends BaseAdapter {
    private final Context context;
    private final List<OrderDetail.OrderProduct> list = new ArrayList<>();

    public OrderDetailProductAdapter(Context context, List<OrderDetail.OrderProduct> list) {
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
    public OrderDetail.OrderProduct getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused and any other view is replaced. setPadding takes raw
        // pixels, so the padding does not scale with screen density.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setPadding(30, 20, 30, 20);
        OrderDetail.OrderProduct item = list.get(position);
        // For a name A, a converted price of 1.50 and a count of 2, the text is "A  ¥1.50 × 2". %d
        // needs getGoodsNum to return an integer type, or format throws.
        tv.setText(String.format("%s  ¥%s × %d", item.getGoodsName(), CommonUtils.centToYuan(item.getGoodsPrice()), item.getGoodsNum()));
        return tv;
    }
}
