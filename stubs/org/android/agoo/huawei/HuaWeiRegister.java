// Stand-in for Umeng push's Huawei channel: HuaWeiRegister. The vendor channel can't be had; a no-op.
package org.android.agoo.huawei;

import android.app.Application;

/**
 * Huawei push channel registration.
 */
public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
