/*
 * Shows the about screen, with a header whose back button closes the activity and a version line
 * built from this app's installed versionName.
 */
package com.symelix.redenvelopes.bizz.settings.aboutus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;
import com.symelix.redenvelopes.widget.HeaderBar;

/**
 * 关于我们：应用名称和版本号
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Launches the screen with an explicit intent; the screen needs no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setImmersive();
        HeaderBar headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(v -> finish());
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            // Looks up this app's own package. A null versionName shows as "版本 " with nothing
            // after it, and the name-not-found branch leaves the line empty instead of crashing.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText(String.format("版本 %s", name == null ? "" : name));
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
    }
}
