/*
 * Drives the merchant detail screen as a user registered through the app. The main test adds one
 * product from each of two categories, checks the running total, opens the cart list from a
 * product page, commits the order and pays it with the wechat payer from PayingUser pointed at the
 * server. It then finds the order under the to-use list, shows its verification code, changes its
 * payment record on the server and sees it move to the to-comment list. Other tests post a
 * comment, open the earn-commission screen from a dynamic's share button, and go from checkout to
 * a product page. In these tests the pos extra opens dynamics at 0, products at 1 and comments at
 * 2.
 */
package com.symelix.redenvelopes.bizz.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.PayingUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.ad.discountcircle.EarnCommissionActivity;
import com.symelix.redenvelopes.bizz.merchant.cart.CartToOrderActivity;
import com.symelix.redenvelopes.bizz.merchant.comment.CommitCommentActivity;
import com.symelix.redenvelopes.bizz.merchant.product.ProductDetailActivity;
import com.symelix.redenvelopes.bizz.order.OrderListFrameActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.widget.HeaderBar;
import com.symelix.redenvelopes.widget.QRCodeDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.Payments;

import static com.symelix.redenvelopes.Screens.clickText;
import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a 360 by 720 dp screen configuration.
 */
@Config(qualifiers = "w360dp-h720dp")
/** A merchant's products by category, two into the cart, the order committed with their total and paid, then under my orders by its state; a comment with a picture. */
public class ShopTest extends AppTestBase {

    /**
     * Runs after each test, pass or fail, so the wechat payer set in the payment test is cleared
     * before the next one.
     */
    @After
    public void billingUnpaid() {
        PayingUser.none();
    }

    /**
     * Returns the first attached row whose shown text contains name; only children the
     * RecyclerView has laid out are searched, so a row scrolled out of view is not found. Fails
     * with the whole list's text in the message. MyOrdersTest uses it too.
     */
    public static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + shown(list));
    }

    @Test
    public void productsOfTwoCategoriesGoIntoTheCartAndTheOrderIsPaid() {
        registerThroughApp("15600060008", "secret1");
        MerchantDetailActivity shop = open(MerchantDetailActivity.class, new Intent()
                .putExtra("merchantGuid", "busineGuid001").putExtra("pos", 1));
        RecyclerView categories = shop.findViewById(R.id.category_recycler_view);
        RecyclerView products = shop.findViewById(R.id.product_recycler_view);
        // Both categories must be bound before the dessert row can be clicked.
        waitUntil("coffee", () -> shown(products).contains("美式咖啡") && categories.getChildCount() == 2);
        row(products, "美式咖啡").findViewById(R.id.btn_plus).performClick();
        // One coffee at 22 puts 22 in the total.
        waitUntil("one in cart", () -> text(shop, R.id.tv_price_total).contains("22"));
        row(categories, "甜点").performClick();
        waitUntil("desserts", () -> shown(products).contains("芝士蛋糕") && !shown(products).contains("美式咖啡"));
        row(products, "芝士蛋糕").findViewById(R.id.btn_plus).performClick();
        // The cheesecake adds 25, giving 22 + 25 = 47.
        waitUntil("two in cart", () -> text(shop, R.id.tv_price_total).contains("47"));
        // the product's own page: its cart button opens the cart list on the first tap, the next closes it
        row(products, "芝士蛋糕").performClick();
        ProductDetailActivity product = follow(shop, ProductDetailActivity.class);
        // The product page shows the same two-item cart the shop built.
        waitUntil("cart of the product page", () -> text(product, R.id.tv_cart_goods_num).equals("2"));
        RecyclerView cart = product.findViewById(R.id.rv_cart);
        click(product, R.id.iv_cart);
        waitUntil("cart list", () -> cart.getAdapter().getItemCount() == 2 && shown(cart).contains("美式咖啡"));
        click(product, R.id.iv_cart);
        assertEquals(View.GONE, cart.getVisibility());

        // Back on the shop, which still holds both items, checkout lists them with the 47 total.
        click(shop, R.id.btn_settlement);
        CartToOrderActivity order = follow(shop, CartToOrderActivity.class);
        waitUntil("checkout", () -> text(order, R.id.tv_total_payable).equals("￥47")
                && shown(order.findViewById(R.id.list_view)).contains("芝士蛋糕"));
        click(order, R.id.btn_commit);
        PayActivity pay = follow(order, PayActivity.class);
        assertEquals("订单支付", text(pay, R.id.tv_pay_title));

        // Configured before the pay button is tapped; the notify URL points at this server's
        // WeChat notify path.
        PayingUser.wechat(server.baseUrl() + "/pay/weixnNotify");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        // A finished pay screen with RESULT_OK is taken as a successful payment.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // my orders: paid, it waits under "to use"; once the merchant took its pay code, under "to comment"
        OrderListFrameActivity toUse = open(OrderListFrameActivity.class, new Intent().putExtra("pos", 2));
        RecyclerView useList = toUse.findViewById(R.id.recycler_view);
        waitUntil("to use", () -> useList.getChildCount() == 1 && shown(useList).contains("芝士蛋糕"));
        // its code, made when paid, opens as a QR code with the code under it
        View viewCode = useList.getChildAt(0).findViewById(R.id.btn_view_code);
        assertEquals(View.VISIBLE, viewCode.getVisibility());
        viewCode.performClick();
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code instanceof QRCodeDialog && code.isShowing());
        // The code text is the label followed by exactly twelve digits.
        assertTrue(((TextView) code.findViewById(R.id.tv_code)).getText().toString().matches("核验码：\\d{12}"));
        code.dismiss();
        // The payment is looked up by the guid extra the pay screen was opened with; the state
        // object's monitor is held while its status is changed.
        synchronized (server.state()) {
            Payments.of(server.state()).find(pay.getIntent().getStringExtra("guid")).paymtStatus = 5;
        }
        ((SmartRefreshLayout) toUse.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil("used", () -> useList.getChildCount() == 0);
        OrderListFrameActivity toComment = open(OrderListFrameActivity.class, new Intent().putExtra("pos", 3));
        RecyclerView commentList = toComment.findViewById(R.id.recycler_view);
        waitUntil("to comment", () -> commentList.getChildCount() == 1 && shown(commentList).contains("芝士蛋糕"));
    }

    @Test
    public void commentNeedsAPictureAndThenShowsInTheMerchantsComments() throws Exception {
        registerThroughApp("15600060012", "secret1");
        MerchantDetailActivity shop = open(MerchantDetailActivity.class, new Intent()
                .putExtra("merchantGuid", "busineGuid001").putExtra("pos", 2));
        // The comments tab may not be built yet, so the button is polled for until findViewById
        // returns it.
        waitUntil("comments tab", () -> shop.findViewById(R.id.btn_comment) != null);
        click(shop, R.id.btn_comment);
        CommitCommentActivity comment = follow(shop, CommitCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.ratting_bar)).setRating(4);
        type(comment, R.id.et_comment, "手冲很香，环境安静");
        ((HeaderBar) comment.findViewById(R.id.head_bar)).getTvRight().performClick();
        // Rating and text without a picture are refused with a toast asking for an image.
        waitForToast("请选择图片！");

        RecyclerView pictures = comment.findViewById(R.id.recycler);
        // With no pictures the list holds one cell, the add cell; a picked picture makes it two.
        waitUntil("add cell", () -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_select).performClick();
        Intent pick = shadowOf(comment).getNextStartedActivity();
        File photo = File.createTempFile("latte", ".png");
        // The file holds the start of the PNG signature and four more bytes, not a full image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 5, 6, 7, 8});
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("picked", () -> pictures.getChildCount() == 2);
        ((HeaderBar) comment.findViewById(R.id.head_bar)).getTvRight().performClick();
        // The comment screen finishing is taken as the post being accepted.
        waitUntil("posted", comment::isFinishing);

        MerchantDetailActivity again = open(MerchantDetailActivity.class, new Intent()
                .putExtra("merchantGuid", "busineGuid001").putExtra("pos", 2));
        // A fresh shop on its comments tab must list the posted text.
        waitUntil("listed", () -> shown(again.getWindow().getDecorView()).contains("手冲很香，环境安静"));
    }

    @Test
    public void shareButtonOfADynamicOpensEarnCommission() {
        registerThroughApp("15600063102", "secret1");
        MerchantDetailActivity shop = open(MerchantDetailActivity.class, new Intent()
                .putExtra("merchantGuid", "busineGuid001").putExtra("pos", 0));
        waitUntil("dynamics", () -> shown(shop.getWindow().getDecorView()).contains("周末咖啡品鉴会"));
        // Clicks the view showing the share label; the next started activity must be
        // EarnCommissionActivity.
        clickText(shop.getWindow().getDecorView(), "分享赚钱");
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(EarnCommissionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shopOpenedOnItsProductsShowsTheCartBarAndACheckoutProductSurvivesTheCallButton() {
        registerThroughApp("15600063103", "secret1");
        MerchantDetailActivity shop = open(MerchantDetailActivity.class, new Intent()
                .putExtra("merchantGuid", "busineGuid001").putExtra("pos", 1));
        RecyclerView products = shop.findViewById(R.id.product_recycler_view);
        waitUntil("latte", () -> shown(products).contains("拿铁"));
        // On the products tab the bottom cart bar is visible.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_bottom).getVisibility());
        row(products, "拿铁").findViewById(R.id.btn_plus).performClick();
        // One latte at 26.
        waitUntil("in cart", () -> text(shop, R.id.tv_price_total).contains("26"));
        click(shop, R.id.btn_settlement);
        CartToOrderActivity checkout = follow(shop, CartToOrderActivity.class);
        ListView items = checkout.findViewById(R.id.list_view);
        waitUntil("checkout", () -> shown(items).contains("拿铁"));
        // Tapping the checkout row opens that product's page.
        items.performItemClick(items.getChildAt(0), 0, 0);
        ProductDetailActivity product = follow(checkout, ProductDetailActivity.class);
        waitUntil("product", () -> text(product, R.id.tv_product_name).contains("拿铁"));
        click(product, R.id.btn_call);
        // The call button is expected to show a toast for missing merchant info.
        waitForToast("暂无商家信息！");
    }
}
