/*
 * Both methods open the same private preferences file, app_config. Writes use apply, so the new
 * value can be read at once while the disk write is queued.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;

/**
 * Reads and writes the app's plain settings.
 */
public class SPUtils {
    private static final String NAME = "app_config";

    public static String readSP(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void writeSP(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
