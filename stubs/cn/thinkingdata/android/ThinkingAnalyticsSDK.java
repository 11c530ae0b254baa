// Stand-in for the ThinkingData analytics SDK (not served). There is no collector server here:
// each event and user-property change goes to the log with its properties and the distinct id.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK, APP_CRASH
    }

    private final String appId;
    private String distinctId = UUID.randomUUID().toString();

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    /**
     * This stub makes a new instance on each call. The real SDK keeps one instance per app id.
     */
    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        Log.i(TAG, "instance " + appId + " for " + context.getPackageName() + ", server " + serverUrl);
        return new ThinkingAnalyticsSDK(appId);
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        Log.i(TAG, "[" + appId + "] auto track " + eventTypeList);
    }

    public void track(String eventName, JSONObject properties) {
        Log.i(TAG, "[" + appId + "] track " + eventName + " " + properties + " distinct_id=" + distinctId);
    }

    public void user_add(JSONObject properties) {
        Log.i(TAG, "[" + appId + "] user_add " + properties + " distinct_id=" + distinctId);
    }

    public void identify(String identity) {
        distinctId = identity;
        Log.i(TAG, "[" + appId + "] identify distinct_id=" + distinctId);
    }
}
