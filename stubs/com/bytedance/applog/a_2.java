// Stand-in for the app-log analytics SDK's entry point (obfuscated name a_2; the SDK isn't served).
// Starting it logs what it was started with; nothing is sent anywhere.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class a_2 {
    private static final String TAG = "AppLog";
    private static boolean encrypt;

    public static void e(boolean encryptAndCompress) {
        encrypt = encryptAndCompress;
    }

    public static void c(Context context, m config) {
        Log.i(TAG, "start " + context.getPackageName() + " appKey=" + config.appKey
                + " channel=" + config.channel + " uriConfig=" + config.uriConfig
                + " log=" + config.logEnabled + " encrypt=" + encrypt);
    }
}
