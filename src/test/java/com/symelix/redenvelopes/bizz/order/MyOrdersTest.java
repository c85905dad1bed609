package com.symelix.redenvelopes.bizz.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;

/** J9: an unpaid order is listed under "to pay", its detail cancels it, and shows closed. */
public class MyOrdersTest extends AppTestBase {

    @Test
    public void unpaidOrderIsCancelledFromItsDetail() {
        registerThroughApp("15600060009", "secret1");
        OtherUser me = new OtherUser(server, UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid());
        JsonObject add = new JsonObject();
        add.addProperty("goodsGuid", "goodsGuid002");
        add.addProperty("buyQuant", 2);
        me.post("busin/addGoods", add);
        JsonObject commit = new JsonObject();
        commit.addProperty("guid", "busineGuid001");
        me.post("busin/createOrder", commit);

        OrderListFrameActivity orders = open(OrderListFrameActivity.class, new Intent().putExtra("pos", 1));
        waitUntil("unpaid order", () -> {
            RecyclerView list = orders.findViewById(R.id.recycler_view);
            return list != null && list.getChildCount() == 1 && shown(list).contains("拿铁");
        });
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil("detail", () -> text(detail, R.id.tv_total_money).equals("￥52"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_pay).getVisibility());
        click(detail, R.id.btn_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        waitUntil("cancelled", () -> detail.findViewById(R.id.ll_button_bar).getVisibility() == View.GONE);

        OrderListFrameActivity all = open(OrderListFrameActivity.class, new Intent().putExtra("pos", 0));
        waitUntil("closed in all orders", () -> {
            RecyclerView rows = all.findViewById(R.id.recycler_view);
            return rows != null && rows.getChildCount() == 1 && shown(rows).contains("拿铁")
                    && rows.getChildAt(0).findViewById(R.id.btn_pay).getVisibility() == View.GONE;
        });
    }
}
