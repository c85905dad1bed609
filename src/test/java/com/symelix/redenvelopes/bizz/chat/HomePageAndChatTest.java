package com.symelix.redenvelopes.bizz.chat;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.LoginActivity;
import com.symelix.redenvelopes.bizz.user.UserHomePageActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.symelix.redenvelopes.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A user's home page (follow, chat) and chat (two users exchange messages, kept in order, each on its sender's side, under the other user's name). */
public class HomePageAndChatTest extends AppTestBase {

    private static String myGuid() {
        return UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid();
    }

    private static void send(ChatActivity chat, String text) {
        View root = chat.getWindow().getDecorView();
        ((EditText) root.findViewWithTag("ease_input")).setText(text);
        root.findViewWithTag("ease_send").performClick();
    }

    private static String messages(ChatActivity chat) {
        return shown((ListView) chat.getWindow().getDecorView().findViewWithTag("ease_list"));
    }

    public static void touchUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void followedUserIsChattedWithAndTheReplyArrivesInOrder() {
        registerThroughApp("15600060010", "secretA");
        String first = myGuid();
        registerThroughApp("15600060011", "secretB");
        String second = myGuid();

        UserHomePageActivity page = open(UserHomePageActivity.class, new Intent().putExtra("userGuid", first));
        waitUntil("page", () -> text(page, R.id.tv_level).startsWith("Lv."));
        assertEquals("关注", text(page, R.id.btn_follow));
        touchUp(page.findViewById(R.id.btn_follow));
        waitUntil("followed", () -> text(page, R.id.btn_follow).equals("已关注"));
        UserHomePageActivity again = open(UserHomePageActivity.class, new Intent().putExtra("userGuid", first));
        waitUntil("still followed", () -> text(again, R.id.btn_follow).equals("已关注"));

        click(again, R.id.btn_chat);
        ChatActivity chat = follow(again, ChatActivity.class);
        send(chat, "你好，在店里吗？");
        waitUntil("sent", () -> messages(chat).contains("你好，在店里吗？"));

        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("account", "15600060010"));
        type(login, R.id.et_pwd, "secretA");
        click(login, R.id.btn_determine);
        waitForStart(login, MainActivity.class);
        assertEquals(first, myGuid());
        ChatActivity reply = open(ChatActivity.class, new Intent().putExtra("userId", second));
        waitUntil("received", () -> messages(reply).contains("你好，在店里吗？"));
        send(reply, "在的，来吧");
        waitUntil("order", () -> messages(reply).equals("你好，在店里吗？\n在的，来吧\n"));
        View root = reply.getWindow().getDecorView();
        assertEquals("156****0011", ((TextView) root.findViewWithTag("ease_title")).getText().toString());
        ListView list = (ListView) root.findViewWithTag("ease_list");
        View theirs = ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        View mine = ((ViewGroup) list.getChildAt(1)).getChildAt(0);
        assertTrue("the other user's message on the left", theirs.getLeft() < list.getWidth() - theirs.getRight());
        assertTrue("my message on the right", list.getWidth() - mine.getRight() < mine.getLeft());
    }
}
