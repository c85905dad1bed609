/*
 * Covers a user's home page and the chat it leads to. The first test registers two users. As the
 * second, it follows and messages the first, then logs back in as the first to reply, and checks
 * message order, the masked phone in the title and which side each bubble sits on. The link test
 * has one user send two link messages through the chat SDK. As the recipient, it checks that an
 * outside URL opens unchanged and one on the app's own API host gains the reader's guid. The chat
 * screen's input, send button, list and title are found by view tag.
 */
package com.symelix.redenvelopes.bizz.chat;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.common.WebViewActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.net.API;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A user's home page (follow, chat) and chat (two users exchange messages, kept in order, each on its sender's side, under the other user's name). */
public class HomePageAndChatTest extends AppTestBase {

    /**
     * Reads the guid of whoever is signed in now, so its value changes after every register or
     * log-in call.
     */
    private static String myGuid() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }

    private static void send(ChatActivity chat, String text) {
        View root = chat.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("ease_input")).setText(text);
        // The send button takes whatever text was set in the input just before.
        root.findViewWithTag("ease_send").performClick();
    }

    private static String messages(ChatActivity chat) {
        // shown renders the list's visible rows as text; judging by the expected value below, each
        // message is followed by a newline.
        return shown((ListView) chat.getWindow().getDecorView().findViewWithTag("ease_list"));
    }

    /** A chat message from the signed-in user whose extras make it a link (type 1). */
    private static void sendLink(String to, String url) {
        // Goes out through the chat SDK as the signed-in user, so the sender is whoever registered
        // or logged in last, and the recipient is the given user id.
        EMMessage message = EMMessage.createTxtSendMessage("看看这个", to);
        // The type and url attributes, not the text, are what make the chat treat the message as a
        // link.
        message.setAttribute("type", "1");
        message.setAttribute("url", url);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    public static void touchUp(View view) {
        long now = SystemClock.uptimeMillis();
        // Only an up event is dispatched, at (0,0) in the view's coordinates, with no down before
        // it; the follow button is expected to act on it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void followedUserIsChattedWithAndTheReplyArrivesInOrder() {
        registerThroughApp("15600060010", "secretA");
        String first = myGuid();
        registerThroughApp("15600060011", "secretB");
        String second = myGuid();
        // The server state is changed under its own lock; with a real name set, the page is
        // expected to show 已认证 below.
        synchronized (server.state()) {
            server.state().user(first).realName = "张三";
        }

        UserHomePageActivity page = open(UserHomePageActivity.class, new Intent().putExtra("userGuid", first));
        waitUntil("page", () -> text(page, R.id.tv_level).startsWith("Lv."));
        assertEquals("已认证", text(page, R.id.tv_ca));
        assertEquals("关注", text(page, R.id.btn_follow));
        touchUp(page.findViewById(R.id.btn_follow));
        waitUntil("followed", () -> text(page, R.id.btn_follow).equals("已关注"));
        // A second page for the same user shows that the follow was stored on the server, not only
        // toggled on the button.
        UserHomePageActivity again = open(UserHomePageActivity.class, new Intent().putExtra("userGuid", first));
        waitUntil("still followed", () -> text(again, R.id.btn_follow).equals("已关注"));

        click(again, R.id.btn_chat);
        ChatActivity chat = follow(again, ChatActivity.class);
        send(chat, "你好，在店里吗？");
        waitUntil("sent", () -> messages(chat).contains("你好，在店里吗？"));

        // Back as the first user, whose chat with the second is opened directly through the userId
        // extra.
        logInThroughApp("15600060010", "secretA");
        assertEquals(first, myGuid());
        ChatActivity reply = open(ChatActivity.class, new Intent().putExtra("userId", second));
        waitUntil("received", () -> messages(reply).contains("你好，在店里吗？"));
        send(reply, "在的，来吧");
        // Both messages appear in send order, the received one above the reply.
        waitUntil("order", () -> messages(reply).equals("你好，在店里吗？\n在的，来吧\n"));
        View root = reply.getWindow().getDecorView();
        // The title is the other user's phone with its middle four digits masked: 15600060011
        // becomes 156****0011.
        assertEquals("156****0011", ((TextView) root.findViewWithTag("ease_title")).getText().toString());
        ListView list = (ListView) root.findViewWithTag("ease_list");
        View theirs = ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        View mine = ((ViewGroup) list.getChildAt(1)).getChildAt(0);
        // A bubble counts as on the left when its left margin in the list is smaller than its
        // right margin, and as on the right in the opposite case.
        assertTrue("the other user's message on the left", theirs.getLeft() < list.getWidth() - theirs.getRight());
        assertTrue("my message on the right", list.getWidth() - mine.getRight() < mine.getLeft());
    }

    @Test
    public void linkFromAnotherUserGetsMyParametersOnlyOnTheAppsOwnServer() {
        registerThroughApp("15600060014", "secretC");
        String me = myGuid();
        registerThroughApp("15600060015", "secretD");
        String other = myGuid();
        // Both links are sent to me by the other user, the one registered last.
        sendLink(me, "https://example.org/offer?id=1");
        sendLink(me, API.BASE_URL + "/h5/offer?id=2");

        logInThroughApp("15600060014", "secretC");
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra("userId", other));
        ListView list = (ListView) chat.getWindow().getDecorView().findViewWithTag("ease_list");
        // Two laid-out children mean both link messages can be clicked.
        waitUntil("links", () -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("https://example.org/offer?id=1", waitForStart(chat, WebViewActivity.class).getStringExtra("url"));
        list.performItemClick(list.getChildAt(1), 1, 1);
        // On the app's own host the URL keeps its id and gains &userGuid= followed by the reader's
        // guid.
        assertTrue(waitForStart(chat, WebViewActivity.class).getStringExtra("url").contains("&userGuid=" + me));
    }
}
