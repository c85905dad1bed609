/*
 * Shows a static screen from the activity_map_down layout in immersive mode; actionStart launches
 * it with a plain intent that carries no extras.
 */
package com.symelix.redenvelopes.bizz.settings.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.base.BaseActivity;

public class DownMapActivity extends BaseActivity {
    public static void actionStart(Context context){
        context.startActivity(new Intent(context,DownMapActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_down);
        setImmersive();
    }
}
