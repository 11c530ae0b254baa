/*
 * Builds an empty full-screen container and initializes analytics the first time any
 * SplashActivity is created in the process. It then requests permissions and hands the container
 * to AdShow.showSplashAd, which shows the splash in it.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.brirelio.ad.ads.AnalyticsInitializer;
import com.brirelio.ad.sdk.MsdkInitializer;
import com.elnenia.qxxx.R;

import org.cocos2dx.javascript.ad.AdShow;
import org.cocos2dx.javascript.utils.DeviceUtils;

/**
 * The launcher: starts the SDKs once, then shows the splash ad, after which AdShow goes on to
 * AppActivity.
 */
public class SplashActivity extends Activity {
    /**
     * Static, so it lasts as long as the process: a recreated launcher, e.g. after rotation, skips
     * initialization.
     */
    private static boolean sdkStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        if (!sdkStarted) {
            AnalyticsInitializer.initAnalytics(getApplicationContext(), getString(R.string.analytics_app_id),
                    getString(R.string.msdk_app_id), getString(R.string.applog_app_key),
                    DeviceUtils.getMyUUID(this), DeviceUtils.getChannelName(this));
            sdkStarted = true;
        }
        MsdkInitializer.requestPermission(this);
        AdShow.showSplashAd(this, container);
    }
}
