/*
 * Shows a destination's name and coordinates and hands navigation to any installed map app.
 * actionStart packs latitude, longitude and name into the Intent, and onCreate builds a simple
 * centered layout from them. The button sends an ACTION_VIEW intent with a geo URI. A toast is
 * shown if no app can open it.
 */
package com.symelix.redenvelopes.bizz.address;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symelix.redenvelopes.base.BaseActivity;

import java.util.Locale;

/**
 * describe：导航：显示目的地，点“开始导航”交给手机上的地图应用
 */
public class NaviActivity extends BaseActivity {

    public static void actionStart(Context context, double lat, double lng, String name) {
        Intent intent = new Intent(context, NaviActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so a caller that forgets the coordinates gets the point 0,
        // 0.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        String name = getIntent().getStringExtra("name");
        setTitle("导航");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tvName = new TextView(this);
        tvName.setText(name == null ? "" : name);
        root.addView(tvName);
        TextView tvPosition = new TextView(this);
        // Six decimals, e.g. lat 30.5 and lng 114.3 show as "30.500000, 114.300000".
        tvPosition.setText(String.format(Locale.CHINA, "%.6f, %.6f", lat, lng));
        root.addView(tvPosition);
        Button btnStart = new Button(this);
        btnStart.setText("开始导航");
        btnStart.setOnClickListener(v -> {
            // Locale.US keeps a dot as the decimal mark. A locale that writes "30,5" would break
            // the comma-separated geo URI. For 30.5, 114.3 and name "A B" the URI is
            // geo:30.500000,114.300000?q=30.500000,114.300000(A%20B).
            Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f(%s)", lat, lng, lat, lng,
                    Uri.encode(name == null ? "" : name)));
            // startActivity throws when no installed app handles geo URIs. Catching it turns that
            // case into a toast, not a crash.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "未安装地图应用！", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(btnStart);
        setContentView(root);
    }
}
