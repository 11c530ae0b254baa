package com.brirelio.ad.analytics;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONObject;

import java.util.List;

/**
 * One analytics SDK instance for the app; the ad layer and the JS bridge report through it.
 */
public class AnalyticsTracker {
    /**
     * Null until init runs. Every other method uses it unchecked, so init must come first.
     */
    private static ThinkingAnalyticsSDK instance;

    public static void init(Context context, String appId, String serverUrl) {
        instance = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl);
    }

    public static void enableAutoTrack(List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList) {
        instance.enableAutoTrack(eventTypeList);
    }

    public static void track(String eventName, JSONObject properties) {
        instance.track(eventName, properties);
    }

    /**
     * Adds the given amounts to the user's properties.
     */
    public static void accumulate(JSONObject properties) {
        // Adds rather than sets: {"coins": 5} raises the user's coins by 5.
        instance.user_add(properties);
    }

    public static void setDistinctId(String distinctId) {
        // Events tracked after this call carry the given id.
        instance.identify(distinctId);
    }
}
