/*
 * Runs the messages tab against server data built for it. A second user sends a chat message to
 * the first, and one of that user's envelopes is taken by a third user, which gives both a
 * conversation and a system notice. One MainActivity is then used to check the tab's menu grid,
 * conversation list, system message screen and nearby entry, and the test returns to it after each
 * screen it opens. laidOut runs before any RecyclerView is read, since rows exist only after a
 * measure and layout pass.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bean.SystemDictionaryItem;
import com.symelix.redenvelopes.bizz.chat.neighbour.NearByPeopleActivity;
import com.symelix.redenvelopes.bizz.chat.system.SystemConversationListActivity;
import com.symelix.redenvelopes.bizz.wallet.envelope.SendEnvelopDetailActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The messages tab shows the menu, lists a chat and opens it, system messages (chats left out; one opens what it tells of) and nearby people. */
public class MessagesTabTest extends AppTestBase {

    /**
     * Lays the list out at 1080 by 1600 so its adapter binds the visible rows, then returns their
     * text; it is called on every poll so newly loaded rows are picked up.
     */
    private static String laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return shown(list);
    }

    @Test
    public void chatIsListedAndTheTabOpensSystemMessagesAndNearbyPeople() {
        registerThroughApp("15980080001", "secret01");
        // The first user's guid is read before the second registers, since registering replaces
        // the signed-in user.
        String first = UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
        registerThroughApp("15980080002", "secret02");
        // an envelope of one share the second user sent is taken by someone
        String envelope = new OtherUser(server, UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid())
                .sendEnvelope(100, 1);
        // A third user takes the envelope's single share, which leads to the 你的红包已被领完 notice
        // checked on the system screen.
        OtherUser.create(server, "15980080003", "小李").receive(envelope);

        // Signed in as the second user, who messages the first, so a conversation exists before
        // the tab loads.
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userId", first));
        View root = chat.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("ease_input")).setText("消息页见");
        root.findViewWithTag("ease_send").performClick();
        waitUntil("sent", () -> shown((ListView) root.findViewWithTag("ease_list")).contains("消息页见"));

        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_message);
        GridView menu = main.findViewById(R.id.gv_menu);
        // The menu grid is filled from the server with three items, the third named 红包攻略.
        waitUntil("menu", () -> menu.getAdapter() != null && menu.getAdapter().getCount() == 3);
        assertEquals("红包攻略", ((SystemDictionaryItem) menu.getAdapter().getItem(2)).getName());
        RecyclerView conversations = main.findViewById(R.id.recycler_view);
        waitUntil("chat listed", () -> laidOut(conversations).contains("消息页见"));
        // Tapping the conversation row opens the chat with the first user's guid as its userId.
        conversations.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(first, waitForStart(main, ChatActivity.class).getStringExtra("userId"));

        click(main, R.id.rl_system);
        SystemConversationListActivity system = follow(main, SystemConversationListActivity.class);
        RecyclerView systemList = system.findViewById(R.id.recycler_view);
        waitUntil("system message", () -> systemList.getAdapter() != null && laidOut(systemList).contains("你的红包已被领完"));
        // The system list holds only system notices, so the ordinary chat text is absent from it.
        assertFalse(laidOut(systemList).contains("消息页见"));
        // the row's content (inside the swipe-menu layout) takes the tap
        ((View) systemList.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_avatar).getParent()).performClick();
        ChatActivity helper = follow(system, ChatActivity.class);
        ((ListView) helper.getWindow().getDecorView().findViewWithTag("ease_list")).performItemClick(null, 0, 0);
        assertEquals(envelope, waitForStart(helper, SendEnvelopDetailActivity.class).getStringExtra("redlpGuid"));

        // main is still live, so the nearby entry is tapped on the same tab.
        click(main, R.id.rl_nearby);
        assertTrue(waitForStart(main, NearByPeopleActivity.class) != null);
    }
}
