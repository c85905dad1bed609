/*
 * Base for the app's activities: each one registers itself in MyApplication's stack on creation
 * and removes itself on destruction, guarded by an instanceof check so it still runs under another
 * Application class. It also offers status bar helpers; the static setImmersive and
 * getStatusBarHeight overloads let code holding only an Activity or Context, such as fragments,
 * reuse the same logic.
 */
package com.symelix.redenvelopes.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * <pre>
 *     desc  : Activity基类，把自己登记到MyApplication的栈里，并提供沉浸式状态栏
 * </pre>
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed after super.onCreate, so the stack holds only activities whose creation got this
        // far.
        if (getApplication() instanceof MyApplication) {
            ((MyApplication) getApplication()).stack.push(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the stack stops referencing this instance as it is
        // torn down.
        if (getApplication() instanceof MyApplication) {
            ((MyApplication) getApplication()).stack.remove(this);
        }
        super.onDestroy();
    }

    /**
     * 沉浸式状态栏：内容延伸到状态栏下面，状态栏透明
     */
    public void setImmersive() {
        setImmersive(this);
    }

    /**
     * 状态栏文字改成深色
     */
    public void setLightStatusBarMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // ORs onto the current flags so the layout flags set by setImmersive are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public int getStatusBarHeight() {
        return getStatusBarHeight(this);
    }

    public void closeKeyBoard() {
        // Needs the focused view's window token; with nothing focused the keyboard is left as is.
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    static void setImmersive(Activity activity) {
        // Below Lollipop the window is left unchanged. setStatusBarColor takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent flag cleared, and the layout
        // flags let content draw under the now transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name and returns 0 when that resource is absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
