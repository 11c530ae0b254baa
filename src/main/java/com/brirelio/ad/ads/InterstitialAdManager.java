/*
 * Loads and shows a regular interstitial through the msdk mediation library, following the same
 * preload, config-wait and show flow as the full-screen manager. The slot carries no user id or
 * orientation. One shared loadCallback field reads the listener field at callback time rather than
 * capturing a listener per request. isLoaded is set on load success and cleared on load failure,
 * show and show failure. A show failure starts the next load at once.
 */
package com.brirelio.ad.ads;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import com.brirelio.ad.listener.AdLoadListener;
import com.brirelio.ad.listener.AdShowListener;
import com.brirelio.ad.util.AdLogger;

public class InterstitialAdManager {
    private GMInterstitialAd interstitialAd;
    private Activity activity;
    private String adUnitId;
    /**
     * Set only by preload; read by loadCallback whenever any load, including one started from
     * showAd, completes.
     */
    private AdLoadListener listener;
    private boolean isLoaded;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization runs once even with concurrent callers.
     */
    private static class InstanceHolder {
        private final static InterstitialAdManager instance = new InterstitialAdManager();
    }

    public static InterstitialAdManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Destroys any current ad before creating a new one for adUnitId, so at most one ad object is
     * held.
     */
    private void requestAd(Activity activity, String adUnitId) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new GMInterstitialAd(activity, adUnitId);
        // Requests a 600x600 image size at half volume with the default per-network option
        // builders.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .build();
        AdLogger.log("插屏 请求广告 :" + adSlot);
        // The shared loadCallback reads the listener field, so it reports to whichever listener
        // the most recent preload stored; a load started before any preload reports to no listener.
        interstitialAd.loadAd(adSlot, loadCallback);
    }

    public void preload(Activity activity, String adUnitId, AdLoadListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLogger.log("插屏 load ad 当前config配置存在，直接加载广告");
            requestAd(activity, adUnitId);
        } else {
            AdLogger.log("插屏 load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public void showAd(Activity activity, AdShowListener showListener) {
        // All three checks must pass: isLoaded from the load callback, a non-null ad, and the
        // SDK's own isReady().
        if (isLoaded && interstitialAd != null && interstitialAd.isReady()) {
            // The listener is replaced on each show and captures this call's showListener and
            // activity.
            interstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {

                @Override
                public void onAdLeftApplication() {
                    AdLogger.log("插屏 onAdLeftApplication");
                    showListener.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    AdLogger.log("插屏 onAdOpened");
                    showListener.onAdOpened();
                }

                @Override
                public void onInterstitialAdClick() {
                    AdLogger.log("插屏 onInterstitialAdClick");
                }

                @Override
                public void onInterstitialClosed() {
                    AdLogger.log("插屏 onInterstitialClosed");
                    showListener.onAdClosed();
                }

                @Override
                public void onInterstitialShow() {
                    // Cleared on show so a repeated showAd reports onNotReady and reloads rather
                    // than reusing this ad.
                    isLoaded = false;
                    // 插屏广告展示
                    GMAdEcpmInfo showEcpm = interstitialAd.getShowEcpm();
                    AdLogger.log("插屏 onInterstitialShow 展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                            + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() +
                            "   preEcpm: " + showEcpm.getPreEcpm());
                    showListener.onAdShow(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
                }

                @Override
                public void onInterstitialShowFail(AdError adError) {
                    // Reports the failure before the reload starts; the reload uses this showAd
                    // call's activity and the adUnitId field.
                    isLoaded = false;
                    AdLogger.log("插屏 onInterstitialShowFail---" +  adError.code + "---" + adError.message);
                    showListener.onShowFailed("插屏展示失败 errCode: " + adError.code + ", errMsg: " + adError.message);
                    // 广告展示失败后，加载下一条广告
                    requestAd(activity, adUnitId);
                }
            });

            interstitialAd.showAd(activity);
        } else {
            // 无广告缓存，请加载广告
            AdLogger.log("插屏 未缓存");
            showListener.onNotReady();
            // Loads with the activity passed to showAd and the adUnitId stored by preload.
            requestAd(activity, adUnitId);
        }
    }

    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLogger.log("插屏 load ad 在config 回调中加载广告");
            // Reads the fields when the config arrives, so the latest preload's activity and
            // adUnitId are used.
            requestAd(activity, adUnitId);
        }
    };

    private final GMInterstitialAdLoadCallback loadCallback = new GMInterstitialAdLoadCallback() {
        @Override
        public void onInterstitialLoad() {
            // Set before notifying, so a showAd call made from onLoaded passes the isLoaded check.
            isLoaded = true;
            AdLogger.log("插屏 onInterstitialLoad! ");
            if (listener != null) {
                listener.onLoaded();
            }
            if (interstitialAd != null) {
                AdLogger.log("插屏 ad load infos: " + interstitialAd.getAdLoadInfoList());
            }
        }

        @Override
        public void onInterstitialLoadFail(AdError adError) {
            // Only a later showAd or a show failure starts another load; this callback does not
            // retry.
            isLoaded = false;
            AdLogger.log("插屏 onInterstitialLoadFail: " + adError.code + ", " + adError.message);
            if (listener != null) {
                listener.onLoadFailed("插屏加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
            }
            if (interstitialAd != null) {
                AdLogger.log("插屏 ad load infos: " + interstitialAd.getAdLoadInfoList());
            }
        }
    };
}
