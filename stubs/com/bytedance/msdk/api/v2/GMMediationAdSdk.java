// Stand-in for the ad mediation SDK (not served): SDK set-up and the config-ready callbacks.
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class GMMediationAdSdk {
    private static final String TAG = "GMMediationAdSdk";
    private static final Set<GMSettingConfigCallback> configCallbacks = new LinkedHashSet<>();
    private static GMAdConfig config;
    private static boolean configLoaded;

    private GMMediationAdSdk() {
    }

    /** Keeps the config, which makes it loaded, and calls each registered config callback once. */
    public static synchronized void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        // In this stub the config counts as loaded as soon as initialize runs. The real SDK
        // fetches its config first, so configLoadSuccess can still be false just after initialize.
        configLoaded = true;
        Log.i(TAG, "initialize appId=" + config.appId + ": config loaded, " + configCallbacks.size() + " config callback(s) waiting");
        deliverConfig();
    }

    public static synchronized boolean configLoadSuccess() {
        return configLoaded;
    }

    /** A callback registered once the config is loaded is called at once (posted). */
    public static synchronized void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback != null && configCallbacks.add(callback)) {
            Log.i(TAG, "registerConfigCallback: " + configCallbacks.size() + " waiting");
            if (configLoaded) {
                deliverConfig();
            }
        }
    }

    public static synchronized void unregisterConfigCallback(GMSettingConfigCallback callback) {
        if (configCallbacks.remove(callback)) {
            Log.i(TAG, "unregisterConfigCallback: " + configCallbacks.size() + " waiting");
        }
    }

    public static void requestPermissionIfNecessary(Context context) {
        Log.i(TAG, "requestPermissionIfNecessary: no permission is needed here");
    }

    private static void deliverConfig() {
        StandInAd.MAIN.post(() -> {
            List<GMSettingConfigCallback> due;
            synchronized (GMMediationAdSdk.class) {
                due = new ArrayList<>(configCallbacks);
                configCallbacks.clear();
            }
            if (!due.isEmpty()) {
                Log.i(TAG, "config loaded: calling " + due.size() + " config callback(s)");
            }
            for (GMSettingConfigCallback callback : due) {
                callback.configLoad();
            }
        });
    }
}
