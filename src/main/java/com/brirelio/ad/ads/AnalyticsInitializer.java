/*
 * Starts the app's analytics and ad SDKs in one call. The tracker is initialized with APP_ID and
 * told to auto-track six app event types. Next the mediation ad SDK is initialized with APP_ID_SQ,
 * the user id and the channel. Last, a second config built from APP_KEY_SQ and the channel is
 * passed with the context to a_2.c.
 */
package com.brirelio.ad.ads;

import android.content.Context;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.bytedance.applog.a_2;
import com.bytedance.applog.m;
import com.brirelio.ad.analytics.AnalyticsTracker;
import com.brirelio.ad.sdk.MsdkInitializer;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsInitializer {
    public static void initAnalytics(Context context,
                                       String APP_ID,
                                       String APP_ID_SQ,
                                       String APP_KEY_SQ,
                                       String userId,
                                       String channel) {
        AnalyticsTracker.init(context, APP_ID, "https://collector.example");

        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        AnalyticsTracker.enableAutoTrack(eventTypeList);
        // MsdkInitializer ignores every call after the first, so calling initAnalytics again does
        // not re-initialize the ad SDK with new ids.
        MsdkInitializer.initialize(context, APP_ID_SQ, userId, channel);

        m config = new m(APP_KEY_SQ, channel);
        config.d0(0);
        a_2.e(true);
        config.a0(true);
        a_2.c(context, config);
    }
}
