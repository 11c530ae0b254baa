/*
 * Runs one splash per call to show, on the single shared instance. show stores the activity,
 * container, slot ids, listener and finish callback in fields, then loads at once if the mediation
 * config is ready, or leaves configCallback to load when the config arrives. loadAd builds the ad
 * and its slot, loadCallback shows the ad on success, and splashListener reports the shown ad's
 * network and price. Each failure, timeout, skip and dismiss path ends in finish, whose flag lets
 * onFinish run at most once per show. All state sits in fields, so a second show replaces the
 * first one's activity, container and callbacks.
 */
package com.brirelio.ad.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.brirelio.ad.listener.SplashAdListener;
import com.brirelio.ad.util.AdLogger;

/**
 * 开屏广告管理器: loads the splash ad, shows it in the container and calls the finish callback
 * exactly once, whether the splash is dismissed, skipped, fails or times out.
 */
public class SplashAdManager {
    /**
     * Four seconds, in milliseconds, given to the slot as its load timeout; onAdLoadTimeout below
     * reports an error and finishes the splash.
     */
    private static final int TIMEOUT_MS = 4000;

    private Activity activity;
    private ViewGroup container;
    private String slotId;
    private String fallbackAppId;
    private String fallbackSlotId;
    private SplashAdListener listener;
    private Runnable onFinish;
    /**
     * Cleared by each show and set by finish, so a dismiss that follows a show failure can't run
     * onFinish a second time.
     */
    private boolean finished;
    /**
     * The ad of the latest load; the callbacks read it to show the ad and to fetch its eCPM and
     * load info.
     */
    private GMSplashAd splashAd;

    /**
     * Lazy holder idiom: InstanceHolder is initialized on first use, and the JVM runs a class's
     * initialization once, so every caller gets the same manager.
     */
    public static SplashAdManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final SplashAdManager instance = new SplashAdManager();
    }

    /**
     * The callbacks read these fields rather than any parameters; the config check picks between
     * loading now and loading from configLoad.
     */
    public void show(Activity activity, ViewGroup container, String slotId, String fallbackAppId,
                     String fallbackSlotId, SplashAdListener listener, Runnable onFinish) {
        this.activity = activity;
        this.container = container;
        this.slotId = slotId;
        this.fallbackAppId = fallbackAppId;
        this.fallbackSlotId = fallbackSlotId;
        this.listener = listener;
        this.onFinish = onFinish;
        this.finished = false;

        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLogger.log("开屏 load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            AdLogger.log("开屏 load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private void loadAd() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = new GMSplashAd(activity, slotId);
        splashAd.setAdSplashListener(splashListener);

        // Asks for an image at the full screen size in pixels, e.g. 1080 by 2340 on such a phone.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(dm.widthPixels, dm.heightPixels)
                .setTimeOut(TIMEOUT_MS)
                .build();
        // 自定义兜底方案：config 拉取失败时使用的开屏代码位
        GMNetworkRequestInfo fallback = new PangleNetworkRequestInfo(fallbackAppId, fallbackSlotId);
        splashAd.loadAd(adSlot, fallback, loadCallback);
    }

    /**
     * Ends the splash on the first call only: with a failure then a dismiss, the failure runs
     * onFinish and the dismiss finds finished already true.
     */
    private void finish() {
        if (!finished) {
            finished = true;
            onFinish.run();
        }
    }

    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLogger.log("开屏 load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    private final GMSplashAdLoadCallback loadCallback = new GMSplashAdLoadCallback() {
        @Override
        public void onSplashAdLoadFail(AdError adError) {
            AdLogger.log("开屏 onSplashAdLoadFail: " + adError.code + ", " + adError.message);
            listener.onAdError("开屏加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
            if (splashAd != null) {
                AdLogger.log("开屏 ad load infos: " + splashAd.getAdLoadInfoList());
            }
            finish();
        }

        @Override
        public void onSplashAdLoadSuccess() {
            AdLogger.log("开屏 onSplashAdLoadSuccess");
            listener.onAdLoaded();
            // The ad is shown straight away in the container; the splash ends later, from skip,
            // dismiss or a show failure.
            splashAd.showAd(container);
        }

        @Override
        public void onAdLoadTimeout() {
            AdLogger.log("开屏 onAdLoadTimeout");
            listener.onAdError("开屏加载超时");
            finish();
        }
    };

    private final GMSplashAdListener splashListener = new GMSplashAdListener() {
        @Override
        public void onAdClicked() {
            AdLogger.log("开屏 onAdClicked");
        }

        @Override
        public void onAdShow() {
            GMAdEcpmInfo showEcpm = splashAd.getShowEcpm();
            AdLogger.log("开屏 onAdShow展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                    + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId()
                    + "   preEcpm: " + showEcpm.getPreEcpm());
            listener.onAdShown(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
        }

        @Override
        public void onAdShowFail(AdError adError) {
            AdLogger.log("开屏 onAdShowFail: " + adError.code + ", " + adError.message);
            listener.onAdError("开屏展示失败 errCode: " + adError.code + ", errMsg: " + adError.message);
            finish();
        }

        @Override
        public void onAdSkip() {
            AdLogger.log("开屏 onAdSkip");
            finish();
        }

        @Override
        public void onAdDismiss() {
            AdLogger.log("开屏 onAdDismiss");
            finish();
        }
    };
}
