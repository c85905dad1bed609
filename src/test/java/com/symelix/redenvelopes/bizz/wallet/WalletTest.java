/*
 * Robolectric tests of the wallet screens and envelope records. Each test registers a fresh
 * account through the app and moves envelopes between it and a second user on the stub server. It
 * then opens the activities and waits until their views show the expected text. Server amounts are
 * hundredths of what the screens display, so 15000 reads as 150.
 */
package com.symelix.redenvelopes.bizz.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.wallet.bill.BillListActivity;
import com.symelix.redenvelopes.bizz.wallet.cashwithdrawal.CashWithdrawalActivity;
import com.symelix.redenvelopes.bizz.wallet.envelope.RedEnvelopesListActivity;
import com.symelix.redenvelopes.bizz.wallet.envelope.SendEnvelopDetailActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;
import com.symelix.redenvelopes.widget.HeaderBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Wallets;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet (bills, withdrawal) and the envelope records, after envelopes were sent and received. */
public class WalletTest extends AppTestBase {

    /**
     * Wraps the account the app has just registered, looked up by the guid the app stored, so it
     * must run after registerThroughApp.
     */
    private static OtherUser me() {
        return new OtherUser(server, UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid());
    }

    /**
     * Reads the balance straight from the stub server's state, holding the state's monitor as the
     * card setup does, so assertions check the server side rather than the screen.
     */
    private static long balance(String guid) {
        synchronized (server.state()) {
            return Wallets.of(server.state()).balance(guid);
        }
    }

    @Test
    public void receivedEnvelopeShowsInBalanceAndBillsAndWithdrawalStaysWithinIt() {
        registerThroughApp("15600060001", "secret1");
        OtherUser me = me();
        // The other user splits 30000 into two parts; taking one gives this account 15000, which
        // the wallet shows as 150.
        me.receive(OtherUser.create(server, "15600060101", "小红").sendEnvelope(30000, 2));
        // A bank card is added to the account directly so the withdrawal screen has one to show.
        synchronized (server.state()) {
            JsonObject card = new JsonObject();
            card.addProperty("guid", "cardGuid-wallet");
            card.addProperty("path", "bank/icbc.png");
            card.addProperty("name", "中国工商银行");
            card.addProperty("cardNumb", "6222020000000012344");
            card.addProperty("typeName", "储蓄卡");
            server.state().user(me.guid).cards.add(card);
        }

        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        waitUntil("balance", () -> text(wallet, R.id.tv_balance).equals("150"));
        ((HeaderBar) wallet.findViewById(R.id.head_bar)).getTvRight().performClick();
        BillListActivity bills = follow(wallet, BillListActivity.class);
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        waitUntil("bill", () -> shown(list).contains("领取红包") && shown(list).contains("+150"));
        assertTrue("month of the bill's time", shown(list).contains("本月"));

        click(wallet, R.id.tv_cash_withdrawal);
        CashWithdrawalActivity cash = follow(wallet, CashWithdrawalActivity.class);
        waitUntil("card", () -> text(cash, R.id.tv_bank_name).equals("中国工商银行"));
        // 50 is under the 100 minimum that the toast names.
        type(cash, R.id.et_number, "50");
        click(cash, R.id.btn_determine);
        waitForToast("提现金额最低为100元");
        // 200 passes the minimum but exceeds the 150 available, so the failure screen opens and
        // the balance stays 15000.
        type(cash, R.id.et_number, "200");
        click(cash, R.id.btn_determine);
        waitForStart(cash, CashOrCardFailedActivity.class);
        assertEquals(15000, balance(me.guid));
        // 100 fits: 15000 minus 10000 leaves 5000.
        type(cash, R.id.et_number, "100");
        click(cash, R.id.btn_determine);
        waitForStart(cash, CashOrCardSuccessActivity.class);
        assertEquals(5000, balance(me.guid));

        // A second wallet screen is opened, and its balance of 5000 reads as 50.
        MyWalletActivity again = open(MyWalletActivity.class, new Intent());
        waitUntil("lower balance", () -> text(again, R.id.tv_balance).equals("50"));
    }

    @Test
    public void envelopeRecordsListReceivedAndSentEnvelopesWithTheirReceivers() {
        registerThroughApp("15600060002", "secret1");
        OtherUser me = me();
        OtherUser friend = OtherUser.create(server, "15600060102", "小明");
        // The friend splits 600 into three parts; the part taken here is 200, shown as +2.
        me.receive(friend.sendEnvelope(600, 3));
        // This account splits 1000 into two parts, and the friend takes one of them, 500.
        String sent = me.sendEnvelope(1000, 2);
        friend.receive(sent);

        RedEnvelopesListActivity records = open(RedEnvelopesListActivity.class, new Intent());
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitUntil("received", () -> text(records, R.id.tv_money).equals("+2") && shown(list).contains("小明"));
        // On the sent tab the 1000 total reads as 10, and exactly one row appears.
        click(records, R.id.rb_send);
        waitUntil("sent", () -> text(records, R.id.tv_money).contains("10") && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        SendEnvelopDetailActivity detail = follow(records, SendEnvelopDetailActivity.class);
        RecyclerView receivers = detail.findViewById(R.id.recycler_view);
        // The friend's 500 shows as 5元 beside the name.
        waitUntil("receiver", () -> shown(receivers).contains("小明  5元"));
    }
}
