package com.brirelio.ad.util;

import android.util.Log;

/**
 * One log tag for the whole ad layer and the JS bridge.
 */
public class AdLogger {
    /**
     * Filter logcat by this tag to see every ad-layer and bridge message.
     */
    private static final String TAG = "AdLogger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
