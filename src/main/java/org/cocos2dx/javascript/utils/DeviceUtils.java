package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.UUID;

public class DeviceUtils {
    private static final String UUID_KEY = "device_uuid";
    private static final String CHANNEL_KEY = "CHANNEL";

    /**
     * An id made once per install and kept in the app's settings.
     */
    public static String getMyUUID(Context context) {
        String uuid = SPUtils.readSP(context, UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            SPUtils.writeSP(context, UUID_KEY, uuid);
        }
        return uuid;
    }

    /**
     * The channel that the manifest names in its meta-data.
     */
    public static String getChannelName(Context context) {
        try {
            // Returns null when the meta-data has no CHANNEL entry.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(CHANNEL_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            // Only the app's own package is looked up, so the checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
