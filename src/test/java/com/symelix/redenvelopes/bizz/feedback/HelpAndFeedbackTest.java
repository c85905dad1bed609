/*
 * Drives the feedback and help screens end to end against the test server. The feedback test
 * registers a user, types a description, picks a generated PNG through the picture grid's popup
 * and the returned content intent, and waits for the upload and the drawn tile. It then submits
 * and checks the last complaint the server stored and the uploaded bytes; a second submission by
 * the same user is refused. The walkthrough test opens one category from the guide grid and
 * expands its first answer.
 */
package com.symelix.redenvelopes.bizz.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.walkthrough.WalkthroughDetailActivity;
import com.symelix.redenvelopes.bizz.walkthrough.WalkthroughMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import stubserver.ComplaintEndpoints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with a picture reaches the server and its tile shows it; the help guide opens a category's answers. */
public class HelpAndFeedbackTest extends AppTestBase {

    /**
     * Renders the view into a bitmap of its own size and returns the ARGB pixel at its centre; the
     * view must already be laid out, since a zero width or height makes Bitmap.createBitmap throw.
     */
    private static int centre(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    /**
     * Native graphics mode gives bitmaps real pixels, which centre needs to see the picked colour
     * on the tile.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithAPictureIsStoredOnceOnTheServer() throws Exception {
        registerThroughApp("13900031003", "abc123");
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent());
        type(feedback, R.id.edit_text, "地图上的红包加载很慢");
        // The counter reads typed length over the 300 limit: the ten characters typed above give
        // 10/300.
        assertEquals("10/300", text(feedback, R.id.tv_count));

        GridView pictures = feedback.findViewById(R.id.gv_pic);
        // Clicking position 0 of the grid before any picture is added brings up the popup read on
        // the next line.
        pictures.performItemClick(null, 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_select).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("screen", ".png");
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Every pixel gets this one colour, so the centre of the tile is expected to match it
        // exactly; PNG keeps it lossless.
        green.eraseColor(0xff2e7d32);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Kept to compare byte for byte with what the server received.
        byte[] bytes = Files.readAllBytes(photo.toPath());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("uploaded", () -> ((PicAdapter) pictures.getAdapter()).getList().size() == 1);
        String key = ((PicAdapter) pictures.getAdapter()).getList().get(0).getKey();
        // The tile must have a height before centre can draw it.
        waitUntil("thumbnail tile", () -> pictures.getChildCount() == 2
                && pictures.getChildAt(0).findViewById(R.id.iv_pic).getHeight() > 0);
        // loaded back from the file host the code names, which the stand-in serves
        waitUntil("the tile shows the picture", () -> {
            ImageView tile = pictures.getChildAt(0).findViewById(R.id.iv_pic);
            return tile.getDrawable() != null && centre(tile) == 0xff2e7d32;
        });

        click(feedback, R.id.btn_determine);
        waitUntil("accepted", () -> ShadowToast.showedToast("提交成功！"));
        waitUntil("closed", feedback::isFinishing);
        List<JsonObject> stored = ComplaintEndpoints.of(server.state()).complaints;
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("地图上的红包加载很慢", last.get("detailedDesc").getAsString());
        assertEquals(3, last.get("type").getAsInt());
        // The complaint refers to the picture by the key the adapter got back from the upload.
        assertEquals(key, last.getAsJsonArray("images").get(0).getAsString());
        assertArrayEquals(bytes, server.uploadedFile(key));

        FeedBackActivity again = open(FeedBackActivity.class, new Intent());
        type(again, R.id.edit_text, "再反馈一次");
        click(again, R.id.btn_determine);
        waitUntil("refused", () -> ShadowToast.showedToast("只能反馈一次！"));
    }

    @Test
    public void walkthroughOpensTheAnswersOfACategory() {
        WalkthroughMainActivity main = open(WalkthroughMainActivity.class, new Intent());
        GridView categories = main.findViewById(R.id.grid_view);
        assertEquals(9, categories.getAdapter().getCount());
        // Position 3 is the fourth of the nine categories; its detail screen is expected to list
        // seven answers.
        categories.performItemClick(null, 3, 3);
        WalkthroughDetailActivity detail = follow(main, WalkthroughDetailActivity.class);
        RecyclerView answers = detail.findViewById(R.id.recycler_view);
        waitUntil("answers", () -> answers.getChildCount() > 0);
        assertEquals(7, answers.getAdapter().getItemCount());
        View first = answers.getChildAt(0);
        assertEquals("什么是红豆？", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Answers start collapsed; tapping the title row makes the content visible.
        assertEquals(View.GONE, first.findViewById(R.id.ll_content).getVisibility());
        first.findViewById(R.id.ll_title).performClick();
        waitUntil("expanded", () -> answers.getChildAt(0).findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
    }
}
