/*
 * Adapter for one merchant's product rows. It binds the name, tag, cover image, return amount,
 * original price and cart count, and turns row, plus and minus clicks into OnItemClickListener
 * calls. The canBuy flag, fixed at construction, decides whether the buy and return blocks show
 * and how the original price is styled. Cart counts are read from the hosting
 * MerchantDetailActivity at bind time, so rows show cart changes only after they are rebound, for
 * example through ProductListFragment.notifyList.
 */
package com.symelix.redenvelopes.bizz.merchant.product;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.MerchantProduct;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.RoundedCornersTransform;
import com.symelix.redenvelopes.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Set once in the constructor; false hides llBuy and llReturn in every row.
     */
    private boolean canBuy;
    /**
     * Never null: setList replaces null with an empty list.
     */
    private List<MerchantProduct> list = new ArrayList<>();
    private OnItemClickListener listener;
    private RequestOptions picOpt;

    ProductsAdapter(Context context, boolean canBuy) {
        this.context = context;
        this.canBuy = canBuy;
        // Every cover image gets 6 dp rounded corners on all four corners.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, ScreenUtils.dp2px(context, 6.0F));
        transform.setNeedCorner(true, true, true, true);
        picOpt = new RequestOptions().transform(transform);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant_products, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // One adapter instance handles clicks for all rows; onClick tells the views apart by id.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.btnPlus.setOnClickListener(this);
        viewHolder.btnSub.setOnClickListener(this);
        // The style is applied once per holder; because canBuy never changes, recycled holders
        // keep the right look.
        if (!canBuy) {
            viewHolder.tvOriginalPrice.setTextSize(14);
            viewHolder.tvOriginalPrice.setTextColor(Color.parseColor("#ff2f2f"));
            viewHolder.tvPriceTitle.setTextSize(14);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MerchantProduct item = list.get(i);
        // The tags let onClick recover the product for whichever view was tapped.
        viewHolder.itemView.setTag(item);
        viewHolder.btnPlus.setTag(item);
        viewHolder.btnSub.setTag(item);
        // 图片
        Glide.with(viewHolder.imageView).load("http://files.example/" + item.getCoverPath()).apply(picOpt).into(viewHolder.imageView);
        // 名称
        viewHolder.tvName.setText(item.getName());
        // 标签
        viewHolder.tvTag.setText(String.format("标签：%s", item.getLabel()));
        // 返现金额|返现红豆
        String returnStr;
        // Return mode 2 shows a money amount, converted with centToYuan and prefixed with a yuan
        // sign. Any other mode shows the raw number followed by 红豆, so 50 gives 50红豆.
        if (item.getReturnMode() == 2) {
            returnStr = "￥" + CommonUtils.centToYuan(item.getReturnNum());
        } else {
            returnStr = item.getReturnNum() + "红豆";
        }
        viewHolder.tvPrice.setText(returnStr);
        // 原价
        viewHolder.tvOriginalPrice.setText(String.format("%s元", CommonUtils.centToYuan(item.getConsumePrice())));
        // 购物车信息
        int quantInCart;
        // Outside MerchantDetailActivity the count is 0.
        if (context instanceof MerchantDetailActivity) {
            quantInCart = ((MerchantDetailActivity) context).getQuantInCart(item.getGuid());
        } else {
            quantInCart = 0;
        }
        // A zero count hides both the number and the minus button.
        viewHolder.tvNum.setVisibility(quantInCart == 0 ? View.GONE : View.VISIBLE);
        viewHolder.btnSub.setVisibility(quantInCart == 0 ? View.GONE : View.VISIBLE);
        viewHolder.llBuy.setVisibility(canBuy ? View.VISIBLE : View.GONE);
        viewHolder.llReturn.setVisibility(canBuy ? View.VISIBLE : View.GONE);
        viewHolder.tvNum.setText(String.valueOf(quantInCart));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 设置新集合
     */
    public void setList(List<MerchantProduct> list) {
        // Keeps the given list itself as the backing list and redraws all rows; null clears the
        // rows.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * 添加集合
     */
    public void addList(List<MerchantProduct> list) {
        // Null or empty pages are ignored, so an empty load-more page leaves the rows as they are.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Each view that uses this listener carries its product as a tag, set in onBindViewHolder.
        MerchantProduct product = (MerchantProduct) v.getTag();
        switch (v.getId()) {
            case R.id.btn_plus:
                listener.onAddProduct(product);
                break;
            case R.id.btn_sub:
                listener.onSubProduct(product);
                break;
            // Any other id is the row itself and is reported as a product click.
            default:
                listener.onProductClick(product);
                break;
        }
    }

    public interface OnItemClickListener {
        void onProductClick(MerchantProduct product);

        void onAddProduct(MerchantProduct product);

        void onSubProduct(MerchantProduct product);
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.btn_sub)
        ImageView btnSub;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_plus)
        ImageView btnPlus;
        @BindView(R.id.ll_buy)
        LinearLayout llBuy;
        @BindView(R.id.ll_return)
        LinearLayout llReturn;
        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
