package com.symelix.redenvelopes.bizz.usercenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.DeleteAdverReq;
import com.symelix.redenvelopes.bean.UserGuidReq;
import com.symelix.redenvelopes.bean.ViewADReq;
import com.symelix.redenvelopes.bean.ViewMineResult;
import com.symelix.redenvelopes.bizz.discovery.DiscoveryEmptyActivity;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.AdEndpoints;

import static org.junit.Assert.assertEquals;

/**
 * J27: the Me tab's summary and daily sign-in as the server reports them, the discovery
 * placeholders it opens; J17's ad list and delete rules (the tab and My ads join with issue 6).
 */
public class MeTabTest extends AppTestBase {

    @Test
    public void summaryShowsLevelAndSignInOncePerDay() {
        registerThroughApp("15780000001", "me1234");
        ViewMineResult before = api().viewMine(new UserGuidReq(me())).blockingFirst().getData();
        assertEquals(1, before.getStatus());
        assertEquals("Lv.0", before.getGrade());
        assertEquals(0, before.getSignIn());
        assertEquals(0, before.getCnyTotalBalance());

        assertEquals(1, api().signIn(new UserGuidReq(me())).blockingFirst().getData().getStatus());
        assertEquals(2, api().signIn(new UserGuidReq(me())).blockingFirst().getData().getStatus());
        ViewMineResult after = api().viewMine(new UserGuidReq(me())).blockingFirst().getData();
        assertEquals(1, after.getSignIn());
        assertEquals(10, after.getEmpiricalValue());

        Intent start = new Intent(RuntimeEnvironment.getApplication(), DiscoveryEmptyActivity.class).putExtra("title", "我的收藏");
        DiscoveryEmptyActivity empty = open(DiscoveryEmptyActivity.class, start);
        assertEquals("我的收藏", title(empty.findViewById(R.id.head_bar)));
    }

    @Test
    public void myAdsListOnlyMineNewestFirstAndOnlyIDeleteThem() {
        registerThroughApp("15780000002", "me1234");
        String other = publish("15780000002-other", "别人的广告");
        String first = publish(me(), "第一条广告");
        String second = publish(me(), "第二条广告");
        assertEquals(java.util.Arrays.asList(second, first), myAds());

        assertEquals(0, api().deleteAdver(new DeleteAdverReq(me(), other)).blockingFirst().getData().getStatus());
        assertEquals(1, api().deleteAdver(new DeleteAdverReq(me(), first)).blockingFirst().getData().getStatus());
        assertEquals(4, api().deleteAdver(new DeleteAdverReq(me(), first)).blockingFirst().getData().getStatus());
        assertEquals(java.util.Collections.singletonList(second), myAds());
    }

    private static java.util.List<String> myAds() {
        java.util.List<String> guids = new java.util.ArrayList<>();
        for (com.symelix.redenvelopes.bean.ViewADResult.Adv a : api().viewAdver(new ViewADReq(me(), 1, 1, 20)).blockingFirst().getData().getList()) {
            guids.add(a.getGuid());
        }
        return guids;
    }

    /** An ad as the publishing job leaves it on the server. */
    private static String publish(String owner, String title) {
        synchronized (server.state()) {
            AdEndpoints.Ad a = new AdEndpoints.Ad();
            a.guid = server.state().newGuid("adver");
            a.ownerGuid = owner;
            a.title = title;
            a.live = true;
            AdEndpoints.of(server.state()).ads().add(a);
            return a.guid;
        }
    }

    private static String title(View bar) {
        for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
            View v = ((ViewGroup) bar).getChildAt(i);
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                return ((TextView) v).getText().toString();
            }
        }
        return null;
    }

    private static String me() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }

    private static API api() {
        return API.Factory.getInstance();
    }
}
