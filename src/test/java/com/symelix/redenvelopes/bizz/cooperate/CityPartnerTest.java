package com.symelix.redenvelopes.bizz.cooperate;

import com.symelix.redenvelopes.PayingUser;
import android.app.Activity;
import android.content.Intent;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.CityCoopBuyReq;
import com.symelix.redenvelopes.bean.CityCoopDetailsReq;
import com.symelix.redenvelopes.bean.CityCoopDetailsResult;
import com.symelix.redenvelopes.bean.CommitCooperatorReq;
import com.symelix.redenvelopes.bean.KeyValueBean;
import com.symelix.redenvelopes.bean.MyCity;
import com.symelix.redenvelopes.bean.SetMyCityReq;
import com.symelix.redenvelopes.bean.UserGiudPageReq;
import com.symelix.redenvelopes.bean.UserGuidTypeReq;
import com.symelix.redenvelopes.bizz.cooperate.cooperator.change.CityChangeAgreementActivity;
import com.symelix.redenvelopes.bizz.pay.PayActivity;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Wallets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J20: a city bought as partner is paid through the agreement screen; until then it is not held.
 * The partner application and the order come from the calls BecomeCooperator and ChangeCityCooperator
 * make (those screens join with issue 4 and 6's screens).
 */
public class CityPartnerTest extends AppTestBase {

    private static final String DISTRICT = "310101"; // 上海市 上海市 黄浦区
    private static int counter;

    @After
    public void billingUnpaid() {
        PayingUser.none();
    }

    private static String newPartner() {
        String phone = String.format("157%08d", ++counter);
        registerThroughApp(phone, "city123");
        assertEquals(1, api().addPartner(new CommitCooperatorReq(me(), "上海", "餐饮", "张三", phone, "", ""))
                .blockingFirst().getData().getStatus());
        return me();
    }

    @Test
    public void boughtCityIsHeldOnlyOncePaidAndItsSaleCanBeSet() {
        newPartner();
        Map<String, String> agreement = api().getChangeCityAgreement(new UserGuidTypeReq(me(), 2)).blockingFirst().getData();
        String order = api().buyCity(new CityCoopBuyReq(me(), DISTRICT, Integer.parseInt(agreement.get("version"))))
                .blockingFirst().getData().get("orderGuid");
        assertFalse(order.isEmpty());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), CityChangeAgreementActivity.class)
                .putExtra("orderGuid", order).putExtra("url", agreement.get("url"));
        CityChangeAgreementActivity agreementScreen = open(CityChangeAgreementActivity.class, start);
        click(agreementScreen, R.id.btn_determine);
        PayActivity pay = follow(agreementScreen, PayActivity.class);
        click(pay, R.id.btn_pay);
        waitForToast("支付未完成");
        assertTrue(myCities().isEmpty());

        PayingUser.wechat(server.baseUrl() + "/pay/weixnNotify");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        shadowOf(agreementScreen).receiveResult(new Intent(agreementScreen, PayActivity.class),
                shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(agreementScreen).getResultCode());
        assertTrue(agreementScreen.isFinishing());

        List<MyCity> mine = myCities();
        assertEquals(1, mine.size());
        assertEquals("黄浦区", mine.get(0).getName3());
        CityCoopDetailsResult held = details();
        assertEquals(2, held.getStatus());
        assertEquals(me(), held.getUserGuid());

        // the holder puts it up for sale: for sale at the asking price
        api().setMyCity(new SetMyCityReq(me(), DISTRICT, 3, 1500000, new ArrayList<KeyValueBean>())).blockingFirst();
        assertEquals(3, details().getStatus());
        assertEquals(1500000, details().getPrice());
    }

    @Test
    public void aCityForSaleGoesToTheBuyerAndTheSellerIsPaidLessHalfTheGain() {
        String seller = newPartner();
        buyAndPay("110105");
        // only the holder may change a city's sale
        api().setMyCity(new SetMyCityReq(me(), "110105", 3, 1600000, new ArrayList<KeyValueBean>())).blockingFirst();

        String buyer = newPartner();
        assertNotEquals(seller, buyer);
        assertNotEquals(200, api().setMyCity(new SetMyCityReq(buyer, "110105", 2, 0, new ArrayList<KeyValueBean>()))
                .blockingFirst().getCode());
        assertEquals(3, detailsOf("110105").getStatus());
        long before = balance(seller);
        buyAndPay("110105");
        assertEquals(buyer, detailsOf("110105").getUserGuid());
        // first price 10000 yuan, sold for 16000: the seller gets 16000 - 6000 / 2 = 13000 yuan
        assertEquals(1300000, balance(seller) - before);
    }

    private static void buyAndPay(String city) {
        String order = api().buyCity(new CityCoopBuyReq(me(), city, 1)).blockingFirst().getData().get("orderGuid");
        assertFalse(order.isEmpty());
        PayActivity pay = open(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("guid", order).putExtra("type", 0).putExtra("price", -1L).putExtra("payType", "unity"));
        PayingUser.wechat(server.baseUrl() + "/pay/weixnNotify");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_pay);
        waitUntil("paid", pay::isFinishing);
        PayingUser.none();
    }

    private static CityCoopDetailsResult details() {
        return detailsOf(DISTRICT);
    }

    private static CityCoopDetailsResult detailsOf(String city) {
        return api().getCityCoopDetails(new CityCoopDetailsReq(me(), city)).blockingFirst().getData();
    }

    private static List<MyCity> myCities() {
        return api().getMyCityList(new UserGiudPageReq(me(), 1, 20)).blockingFirst().getData().getList();
    }

    private static long balance(String guid) {
        synchronized (server.state()) {
            return Wallets.of(server.state()).balance(guid);
        }
    }

    private static String me() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }

    private static API api() {
        return API.Factory.getInstance();
    }
}
