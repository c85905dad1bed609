/*
 * Shows a user's orders in a RecyclerView as cards: shop avatar and name, order time, a nested
 * list of the order's products and the total. Each bind chooses the visible action buttons from
 * the order type and payment status. Every clickable view gets the adapter itself as its listener
 * and the bound Order as its tag. onClick reads the tag back and either handles the click here (QR
 * code, navigation, merchant page) or passes the order to the OnItemClickListener. addList and
 * setList change the backing list and redraw every card.
 */
package com.symelix.redenvelopes.bizz.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.MyOrderListResult;
import com.symelix.redenvelopes.bizz.address.NaviActivity;
import com.symelix.redenvelopes.bizz.merchant.introduction.MerchantIntroductionActivity;
import com.symelix.redenvelopes.utils.CommonUtils;
import com.symelix.redenvelopes.utils.RoundedCornersTransform;
import com.symelix.redenvelopes.utils.ScreenUtils;
import com.symelix.redenvelopes.widget.NoScrollListView;
import com.symelix.redenvelopes.widget.QRCodeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Never null after construction; the constructor keeps the caller's list object, so addList
     * and setList also change that list.
     */
    private List<MyOrderListResult.Order> list;
    private Context context;
    /**
     * avatarOpt crops avatars to a circle and shows the default avatar while loading and on error;
     * picOpt rounds the corners of product images.
     */
    private RequestOptions avatarOpt;
    private RequestOptions picOpt;
    /**
     * May stay null; onClick then ignores every click, including the ones handled locally.
     */
    private OnItemClickListener listener;

    OrderAdapter(Context context, List<MyOrderListResult.Order> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
        // 6 dp is turned into pixels for the current screen density, and all four corners get
        // rounded.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, ScreenUtils.dp2px(context, 6));
        transform.setNeedCorner(true, true, true, true);
        picOpt = new RequestOptions()
                .transform(transform);
        avatarOpt = new RequestOptions()
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .circleCrop();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // Listeners are set once per holder, not on each bind; one shared listener tells the views
        // apart by id in onClick.
        viewHolder.itemView.setOnClickListener(this);
        viewHolder.btnPay.setOnClickListener(this);
        viewHolder.btnCancel.setOnClickListener(this);
        viewHolder.btnDetail.setOnClickListener(this);
        viewHolder.btnBuyMore.setOnClickListener(this);
        viewHolder.btnAssess.setOnClickListener(this);
        viewHolder.llMerchantInfo.setOnClickListener(this);
        viewHolder.btnViewCode.setOnClickListener(this);
        viewHolder.btnNavigate.setOnClickListener(this);
        // The nested product list is disabled and not clickable, so its rows don't react to taps
        // of their own.
        viewHolder.listView.setEnabled(false);
        viewHolder.listView.setClickable(false);
        viewHolder.listView.setPressed(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyOrderListResult.Order order = list.get(position);
        // Tags are set again on every bind because a recycled holder may now show another order;
        // only the eight views given a listener carry the order.
        holder.itemView.setTag(order);
        holder.btnPay.setTag(order);
        holder.btnCancel.setTag(order);
        holder.btnDetail.setTag(order);
        holder.btnBuyMore.setTag(order);
        holder.btnAssess.setTag(order);
        holder.llMerchantInfo.setTag(order);
        holder.btnViewCode.setTag(order);
        holder.btnNavigate.setTag(order);
        // Type 1 and every type other than 3 use one mapping: status 1 shows pay and cancel, 2
        // shows buy-more plus assess only when a seller guid exists, 6 shows detail plus buy-more,
        // and anything else shows detail only. Example: type 1, status 2, empty seller guid gives
        // buy-more alone.
        if (order.getOrderType() == 1) {
            if (order.getPaymtStatus() == 1) {
                //待付款
                setStatuePay(holder);
            } else if (order.getPaymtStatus() == 2) {
                //待评价
                setStatueComment(holder, !TextUtils.isEmpty(order.getSellerGuid()));
            } else if (order.getPaymtStatus() == 3) {
                //关闭
                setStatueDone(holder, false);
            } else if (order.getPaymtStatus() == 4) {
                //申请退款
                setStatueDone(holder, false);
            } else if (order.getPaymtStatus() == 6) {
                //已评价
                setStatueDone(holder, true);
            } else {
                setStatueDone(holder, false);
            }
        } else if (order.getOrderType() == 3) {
            // Type 3 adds two states: status 2 shows view-code and navigate, and status 5 shows
            // assess and buy-more with no seller-guid check.
            if (order.getPaymtStatus() == 1) {
                //待付款
                setStatuePay(holder);
            } else if (order.getPaymtStatus() == 2) {
                //待使用
                setStatueUse(holder);
            } else if (order.getPaymtStatus() == 3) {
                //已关闭
                setStatueDone(holder, false);
            } else if (order.getPaymtStatus() == 4) {
                //申请退款
                setStatueDone(holder, false);
            } else if (order.getPaymtStatus() == 5) {
                //已使用
                setStatueComment(holder, true);
            } else if (order.getPaymtStatus() == 6) {
                //已评价
                setStatueDone(holder, true);
            } else {
                setStatueDone(holder, false);
            }
        } else {
            if (order.getPaymtStatus() == 1) {
                //待付款
                setStatuePay(holder);
            } else if (order.getPaymtStatus() == 2) {
                //待评价
                setStatueComment(holder, !TextUtils.isEmpty(order.getSellerGuid()));
            } else if (order.getPaymtStatus() == 3) {
                //关闭
                setStatueDone(holder, false);
            } else if (order.getPaymtStatus() == 4) {
                //申请退款
                setStatueDone(holder, false);
            } else if (order.getPaymtStatus() == 6) {
                //已评价
                setStatueDone(holder, true);
            } else {
                setStatueDone(holder, false);
            }
        }
        // The label is set on every bind, so a recycled card never keeps the business-type-16
        // label.
        holder.btnBuyMore.setText(order.getBusinessType() == 16? "下载素材" : "再来一单");
        // The stored avatar path is appended to a fixed file-host base URL; loading into the
        // holder's ImageView replaces any earlier request for that view.
        Glide.with(holder.ivAvatar)
                .load("http://file.host.example/" + order.getAvatrPath())
                .apply(avatarOpt)
                .into(holder.ivAvatar);
        holder.tvShopName.setText(order.getNickname());
        holder.tvTime.setText(String.format("下单时间：%s", order.getCreateTime()));
        // A fresh product adapter is built on each bind, so the nested list always reflects this
        // order's goods.
        holder.listView.setAdapter(new OrderProductAdapter(context, order.getGoodsList()));
        // The total is passed through CommonUtils.centToYuan and shown with the 元 suffix.
        holder.tvTotal.setText(String.format("合计：%s元", CommonUtils.centToYuan(order.getTotalFee())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Gets only the clicks that need the host screen; view-code, navigate and merchant-info clicks
     * are handled inside the adapter.
     */
    public interface OnItemClickListener {
        void onCommentClick(MyOrderListResult.Order order);
        void onBuyMoreClick(MyOrderListResult.Order order);
        void onDetailClick(MyOrderListResult.Order order);
        void onPayClick(MyOrderListResult.Order order);
        void onCancelClick(MyOrderListResult.Order order);
        void onItemClick(MyOrderListResult.Order order);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addList(List<MyOrderListResult.Order> list) {
        // A null or empty page is dropped without a redraw; otherwise rows are appended and the
        // whole list is redrawn.
        if (list == null || list.isEmpty()) return;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setList(List<MyOrderListResult.Order> list) {
        // A null list counts as empty, so it clears every card.
        if (list == null) list = new ArrayList<>();
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each setStatue helper first hides all ten buttons, so no button from a recycled card's
     * earlier state stays visible.
     */
    private void setStatuePay(ViewHolder holder) {
        hideAllBtn(holder);
        holder.btnCancel.setVisibility(View.VISIBLE);
        holder.btnPay.setVisibility(View.VISIBLE);
    }

    private void setStatueUse(ViewHolder holder) {
        hideAllBtn(holder);
        holder.btnViewCode.setVisibility(View.VISIBLE);
        holder.btnNavigate.setVisibility(View.VISIBLE);
    }

    private void setStatueMail(ViewHolder holder) {
        hideAllBtn(holder);
        holder.btnLogistic.setVisibility(View.VISIBLE);
        holder.btnReceived.setVisibility(View.VISIBLE);
    }

    /**
     * Buy-more is always shown here; assess only when the flag is true.
     */
    private void setStatueComment(ViewHolder holder, boolean isShowAssessBtn) {
        hideAllBtn(holder);
        holder.btnAssess.setVisibility(isShowAssessBtn ? View.VISIBLE : View.GONE);
        holder.btnBuyMore.setVisibility(View.VISIBLE);
    }

    /**
     * Detail is always shown; buy-more only for the finished state with the flag set.
     */
    private void setStatueDone(ViewHolder holder, boolean isShowBuyMore) {
        hideAllBtn(holder);
        holder.btnDetail.setVisibility(View.VISIBLE);
        if (isShowBuyMore) {
            holder.btnBuyMore.setVisibility(View.VISIBLE);
        }
    }

    private void hideAllBtn(ViewHolder holder) {
        holder.btnCancel.setVisibility(View.GONE);
        holder.btnRefund.setVisibility(View.GONE);
        holder.btnViewCode.setVisibility(View.GONE);
        holder.btnLogistic.setVisibility(View.GONE);
        holder.btnAssess.setVisibility(View.GONE);
        holder.btnPay.setVisibility(View.GONE);
        holder.btnNavigate.setVisibility(View.GONE);
        holder.btnReceived.setVisibility(View.GONE);
        holder.btnBuyMore.setVisibility(View.GONE);
        holder.btnDetail.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Without a listener even the locally handled buttons do nothing.
        if (listener == null) return;
        // The tag comes from onBindViewHolder; every view wired in onCreateViewHolder has one.
        MyOrderListResult.Order order = (MyOrderListResult.Order) v.getTag();
        switch (v.getId()) {
            case R.id.btn_view_code:
                // An empty pay code gives a toast instead of an empty QR dialog; the application
                // context is used for the toast.
                if (TextUtils.isEmpty(order.getPayCode())) {
                    Toast.makeText(context.getApplicationContext(), "获取二维码失败，请刷新列表后重试！",
                            Toast.LENGTH_SHORT).show();
                } else {
                    new QRCodeDialog(context, order.getPayCode()).show();
                }
                break;
            case R.id.btn_navigate:
                // The order's coordinates and the shop nickname are handed to the navigation
                // screen.
                NaviActivity.actionStart(context, order.getLatitude(),
                        order.getLongitude(), order.getNickname());
                break;
            case R.id.btn_pay:
                listener.onPayClick(order);
                break;
            case R.id.btn_cancel:
                listener.onCancelClick(order);
                break;
            case R.id.btn_assess:
                listener.onCommentClick(order);
                break;
            case R.id.btn_buy_more:
                listener.onBuyMoreClick(order);
                break;
            case R.id.btn_detail:
                listener.onDetailClick(order);
                break;
            case R.id.ll_merchant_info:
                // The merchant row opens the merchant page only for business type 17; other types
                // ignore the click.
                if (order.getBusinessType() == 17) {
                    MerchantIntroductionActivity.actionStart(context, order.getSellerGuid());
                }
                break;
            // Reached by the card's own itemView, whose id matches none of the cases above.
            default:
                listener.onItemClick(order);
                break;
        }
    }

    /**
     * Declared as an inner class so getView can use the outer adapter's picOpt.
     */
    class OrderProductAdapter extends BaseAdapter {

        private List<MyOrderListResult.OrderProduct> goodsList;
        private Context context;

        public OrderProductAdapter(Context context, List<MyOrderListResult.OrderProduct> goodsList) {
            this.context = context;
            // A null goods list shows no product rows.
            this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListHolder holder;
            // New rows are inflated and keep their holder in the tag; reused rows get it back from
            // the tag.
            if (convertView == null) {
                // A null parent means the row root's layout_* attributes are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_order_product, null);
                holder = new ListHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }
            MyOrderListResult.OrderProduct product = goodsList.get(position);
            Glide.with(holder.ivProduct)
                    .load("http://file.host.example/" + product.getGoodsIcon())
                    .apply(picOpt)
                    .into(holder.ivProduct);
            holder.tvProductName.setText(product.getGoodsName());
            // Locale.CHINA fixes how the count is formatted; for example 3 gives "3件".
            holder.tvNum.setText(String.format(Locale.CHINA, "%d件", product.getGoodsNum()));
            holder.tvPrice.setText(String.format("%s元", CommonUtils.centToYuan(product.getGoodsPrice())));
            return convertView;
        }
    }

    /**
     * Static so it keeps no reference to the adapter; its fields are filled by ButterKnife.bind.
     */
    static class ListHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.list_view)
        NoScrollListView listView;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
        @BindView(R.id.btn_refund)
        TextView btnRefund;
        @BindView(R.id.btn_view_code)
        TextView btnViewCode;
        @BindView(R.id.btn_logistic)
        TextView btnLogistic;
        @BindView(R.id.btn_assess)
        TextView btnAssess;
        @BindView(R.id.btn_pay)
        TextView btnPay;
        @BindView(R.id.btn_navigate)
        TextView btnNavigate;
        @BindView(R.id.btn_received)
        TextView btnReceived;
        @BindView(R.id.btn_buy_more)
        TextView btnBuyMore;
        @BindView(R.id.btn_detail)
        TextView btnDetail;
        @BindView(R.id.ll_merchant_info)
        LinearLayout llMerchantInfo;

        /**
         * Binding in the constructor means every field is set before onCreateViewHolder attaches
         * listeners.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
