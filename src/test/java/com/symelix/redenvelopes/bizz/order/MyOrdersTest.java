/*
 * Buys two lattes in a shop, commits the order and closes the pay screen without paying. It then
 * checks the order in the me tab's to-pay list and its detail, cancels it from the row through a
 * confirmation dialog, and finds it still listed among all orders with its pay button gone.
 * Product rows are found with ShopTest.row.
 */
package com.symelix.redenvelopes.bizz.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.merchant.MerchantDetailActivity;
import com.symelix.redenvelopes.bizz.merchant.cart.CartToOrderActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.symelix.redenvelopes.Screens.shown;
import static com.symelix.redenvelopes.bizz.merchant.ShopTest.row;
import static org.junit.Assert.assertEquals;

/** An order left unpaid in the shop is listed under "to pay" on the me tab, its detail shows it, and once cancelled it is gone. */
@Config(qualifiers = "w360dp-h720dp")
public class MyOrdersTest extends AppTestBase {

    @Test
    public void unpaidOrderIsListedUnderToPayUntilCancelled() {
        registerThroughApp("15600060009", "secret1");
        MerchantDetailActivity shop = open(MerchantDetailActivity.class, new Intent()
                .putExtra("merchantGuid", "busineGuid001").putExtra("pos", 1));
        RecyclerView products = shop.findViewById(R.id.product_recycler_view);
        waitUntil("latte", () -> shown(products).contains("拿铁"));
        for (int n = 1; n <= 2; n++) {
            row(products, "拿铁").findViewById(R.id.btn_plus).performClick();
            // A fresh string on each pass keeps the lambda's capture effectively final: 26 after
            // one latte, 52 after two.
            String total = String.valueOf(26 * n);
            waitUntil("in cart", () -> text(shop, R.id.tv_price_total).contains(total));
        }
        click(shop, R.id.btn_settlement);
        CartToOrderActivity checkout = follow(shop, CartToOrderActivity.class);
        waitUntil("checkout", () -> text(checkout, R.id.tv_total_payable).equals("￥52"));
        click(checkout, R.id.btn_commit);
        // Finishing the pay screen leaves the order unpaid.
        follow(checkout, PayActivity.class).finish();

        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_me);
        click(main, R.id.btn_order_obligation);
        OrderListFrameActivity orders = follow(main, OrderListFrameActivity.class);
        waitUntil("unpaid order", () -> {
            RecyclerView list = orders.findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() == 1 && shown(list).contains("拿铁");
        });
        // Taken only after the wait, since the list may be null until the orders load.
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil("detail", () -> text(detail, R.id.tv_total_money).equals("￥52"));
        // An unpaid order's detail offers the pay button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_pay).getVisibility());

        list.getChildAt(0).findViewById(R.id.btn_cancel).performClick();
        // Confirms the cancel in the dialog the row's button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        waitUntil("gone from to pay", () -> list.getChildCount() == 0
                && orders.findViewById(R.id.tv_empty_hint).getVisibility() == View.VISIBLE);

        // Position 0 opens the all-orders list.
        OrderListFrameActivity all = open(OrderListFrameActivity.class, new Intent().putExtra("pos", 0));
        waitUntil("closed in all orders", () -> {
            RecyclerView rows = all.findViewById(R.id.recycler_view);
            // The cancelled order stays listed here but without a pay button.
            return rows != null && rows.getChildCount() == 1 && shown(rows).contains("拿铁")
                    && rows.getChildAt(0).findViewById(R.id.btn_pay).getVisibility() == View.GONE;
        });
    }
}
