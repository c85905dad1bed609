/*
 * Feeds a list of membership-level rows into a list widget. getView reuses recycled row views by
 * keeping a ViewHolder in each view's tag. It binds the holder's views through ButterKnife once
 * for each inflated row, then copies the five strings of the matching Item into them and sets
 * alternating row backgrounds.
 */
package com.symelix.redenvelopes.bizz.account;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symelix.redenvelopes.R;

import java.util.ArrayList;
import java.util.List;

public class MembershipRightAdapter extends BaseAdapter {
    private Context context;
    private List<Item> list;

    public MembershipRightAdapter(Context context, List<Item> list) {
        this.context = context;
        // A null list becomes an empty list, so getCount and getView never dereference null; a
        // non-null list is kept by reference, not copied.
        this.list = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflation creates and binds a ViewHolder; a recycled view already carries
        // its holder in the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mem_right, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Item item = list.get(position);
        // Even positions get white and odd ones get the fixed #fff1f3 color; for example, position
        // 3 gives 3 % 2 = 1, so the row is #fff1f3. Both branches set a color, so a recycled row
        // never keeps the previous row's background.
        holder.ll.setBackgroundColor(position % 2 == 0 ? Color.WHITE : Color.parseColor("#fff1f3"));
        holder.tvLv.setText(item.getLv());
        holder.tvRedEnve.setText(item.getRedEnve());
        holder.tvCoupon.setText(item.getCoupon());
        holder.tvLuckDraw.setText(item.getLuckDraw());
        holder.tvDrawBack.setText(item.getDrawBack());
        return convertView;
    }

    /**
     * The matching binding class fills these fields when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_lv)
        TextView tvLv;
        @BindView(R.id.tv_red_enve)
        TextView tvRedEnve;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.tv_luck_draw)
        TextView tvLuckDraw;
        @BindView(R.id.tv_draw_back)
        TextView tvDrawBack;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One table row, made of a level plus four right values, all shown as text exactly as given.
     */
    public static class Item {
        private String lv;
        private String redEnve;
        private String coupon;
        private String luckDraw;
        private String drawBack;

        public Item(String lv, String redEnve, String coupon, String luckDraw, String drawBack) {
            this.lv = lv;
            this.redEnve = redEnve;
            this.coupon = coupon;
            this.luckDraw = luckDraw;
            this.drawBack = drawBack;
        }

        public String getLv() {
            return lv;
        }

        public String getRedEnve() {
            return redEnve;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getLuckDraw() {
            return luckDraw;
        }

        public String getDrawBack() {
            return drawBack;
        }
    }
}
