/*
 * Checks the discovery tab for a new account: its title, and the single web page it loads with the
 * user's guid in the URL. Ten seconds of viewing, split by a switch to the home tab, must earn a
 * red bean recorded by the stub server. An RxJava TestScheduler stands in for the computation
 * scheduler, so the test sets exactly how much time passes.
 */
package com.symelix.redenvelopes.bizz.discovery;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discovery tab takes its title and page from the dictionary and opens it with the user's parameters. */
public class DiscoveryTabTest extends AppTestBase {

    @Test
    public void discoveryTabLoadsTheConfiguredPage() {
        registerThroughApp("13800000021", "secret21");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_discovery);
        waitUntil("title", () -> "头条".equals(text(main, R.id.tv_title)));
        LinearLayout content = main.findViewById(R.id.ll_content);
        // The page is the content area's first child, and the count check below shows it was added
        // only once.
        WebView web = (WebView) content.getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://example.org/discovery/?channel=news&userGuid="));
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void tenSecondsOnTheTabAcrossASwitchEarnTheRedBean() {
        registerThroughApp("13800000022", "secret22");
        String me = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler lookup now returns the test clock, so timers move only on
        // advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            MainActivity main = open(MainActivity.class, new Intent());
            click(main, R.id.tab_discovery);
            // Five seconds before the switch and five after add up to the ten that earn the bean,
            // which shows the time before the switch is kept.
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            click(main, R.id.tab_home);
            click(main, R.id.tab_discovery);
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            waitUntil("red bean", () -> {
                // The stub server's state is shared with its request threads, so reads lock on it.
                synchronized (server.state()) {
                    return server.state().user(me).redBeanRewardDays.containsKey(3);
                }
            });
        } finally {
            // Restores the default handler even when the wait fails, so later tests get real
            // timers.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
