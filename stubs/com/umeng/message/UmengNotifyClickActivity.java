// Stand-in for Umeng push: UmengNotifyClickActivity, the activity a vendor push channel (Xiaomi,
// Huawei) opens when its notification is tapped. The system starts it with the message in the
// intent; it hands that intent to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Subclassed by the app; onMessage receives the tapped notification's intent.
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
