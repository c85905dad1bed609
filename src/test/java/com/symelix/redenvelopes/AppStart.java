/*
 * Robolectric test that starts SplashActivity and saves a PNG of each screen to target/screens. It
 * follows the chain of activities each screen starts by itself and stops when none starts within
 * three seconds. Native graphics mode makes the saved bitmaps real drawings, and the qualifiers
 * fix a 360×640 dp screen at xhdpi.
 */
package com.symelix.redenvelopes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.symelix.redenvelopes.bizz.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the launcher activity against the stand-in server, follows
 * the screens the app opens by itself and saves a PNG of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = open(SplashActivity.class, new Intent());
        // The loop ends when next returns null; i numbers the files in visit order, for example
        // 1-SplashActivity.png.
        for (int i = 1; activity != null; i++) {
            String name = i + "-" + activity.getClass().getSimpleName() + ".png";
            save(activity, new File(dir, name));
            System.out.println("screen: target/screens/" + name);
            activity = next(activity);
        }
    }

    /** The screen the activity opens by itself within a few seconds, or null. */
    private static Activity next(Activity from) throws Exception {
        // A three-second window, polled every 20 ms.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // Runs the main looper's pending tasks so that work posted by the activity can start
            // the next screen.
            shadowOf(getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so an intent without a component is
            // skipped and polling goes on.
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> cls =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() takes the new activity through create, start and resume, so its views
                // exist before it is saved.
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        shadowOf(getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
