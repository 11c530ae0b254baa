/*
 * Loads and shows one full-screen interstitial at a time through the msdk mediation library, held
 * in a lazily created singleton. preload stores the activity, ad unit id, user id and load
 * listener in fields, then loads at once if the SDK config is already available, or registers
 * configCallback so the load runs when the config arrives. showAd plays the cached ad only when
 * isLoaded is set and the SDK reports it ready. Otherwise it reports onNotReady and starts a new
 * load from the stored fields. isLoaded is set by the load callbacks and cleared on show or show
 * failure, so a second showAd after a show needs another successful load first.
 */
package com.brirelio.ad.ads;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import com.brirelio.ad.listener.AdLoadListener;
import com.brirelio.ad.listener.AdShowListener;
import com.brirelio.ad.util.AdLogger;

public class FullScreenAdManager {
    private GMInterstitialFullAd fullScreenAd;
    /**
     * activity, adUnitId, userId and listener hold the arguments of the latest preload;
     * configCallback and the not-ready branch of showAd reload from them, and they stay null until
     * preload first runs.
     */
    private Activity activity;
    private String adUnitId;
    private String userId;
    private AdLoadListener listener;
    /**
     * True only between a successful load callback and the next show, show failure or load
     * failure; showAd requires it together with isReady().
     */
    private boolean isLoaded;

    /**
     * The JVM initializes this holder on the first getInstance call, so the instance is created
     * lazily and class initialization makes that creation happen once even across threads.
     */
    private static class InstanceHolder {
        private final static FullScreenAdManager instance = new FullScreenAdManager();
    }

    public static FullScreenAdManager getInstance() {
        return FullScreenAdManager.InstanceHolder.instance;
    }

    /**
     * Destroys any previous ad object before creating a new one for adUnitId, so the manager holds
     * at most one ad. The load callback captures the loadListener argument, so each request
     * reports to the listener it was given.
     */
    private void loadAd(final Activity activity, final String adUnitId, final String userId, final AdLoadListener loadListener) {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
        fullScreenAd = new GMInterstitialFullAd(activity, adUnitId);
        // Requests a 600x600 image size, half volume and portrait orientation, tags the request
        // with userId, and uses the default per-network option builders.
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(userId)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                .build();
        AdLogger.log("插全屏 请求广告 :" + adSlot);
        fullScreenAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                // The flag is set before the listener runs, so a showAd call made from onLoaded
                // passes the isLoaded check.
                isLoaded = true;
                AdLogger.log("插全屏 onInterstitialLoad! ");
                if (loadListener != null) {
                    loadListener.onLoaded();
                }
                if (fullScreenAd != null) {
                    AdLogger.log("插全屏 ad load infos: " + fullScreenAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                // Nothing retries here; the next showAd call falls into its not-ready branch and
                // starts a new load.
                isLoaded = false;
                AdLogger.log("插全屏 onInterstitialLoadFail: " + adError.code + ", " + adError.message);
                if (loadListener != null) {
                    loadListener.onLoadFailed("插全屏加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
                }
                if (fullScreenAd != null) {
                    AdLogger.log("插全屏 ad load infos: " + fullScreenAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onInterstitialFullCached() {

            }
        });

    }

    public void preload(Activity activity, String adUnitId, String userId, AdLoadListener listener) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.userId = userId;
        this.listener = listener;
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLogger.log("插全屏 load ad 当前config配置存在，直接加载广告");
            loadAd(activity, adUnitId, userId, listener);
        } else {
            AdLogger.log("插全屏 load ad 当前config配置不存在，正在请求config配置....");
            // configCallback reads the fields when the config arrives, so a later preload made
            // before then changes which arguments that load uses.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public void showAd(Activity activity, AdShowListener showListener) {
        if (isLoaded && fullScreenAd != null && fullScreenAd.isReady()) {
            // A new listener is attached on every show, capturing this call's showListener; it
            // replaces the one from any earlier show.
            fullScreenAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                @Override
                public void onAdLeftApplication() {
                    AdLogger.log("插全屏 onAdLeftApplication");
                    showListener.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    AdLogger.log("插全屏 onAdOpened");
                    showListener.onAdOpened();
                }

                @Override
                public void onInterstitialFullClick() {
                    AdLogger.log("插全屏 onInterstitialFullClick");
                }

                @Override
                public void onInterstitialFullClosed() {
                    AdLogger.log("插全屏 onInterstitialFullClosed");
                    showListener.onAdClosed();
                }

                @Override
                public void onInterstitialFullShow() {
                    // Clearing the flag on show makes the next showAd report onNotReady and
                    // reload, instead of replaying this ad.
                    isLoaded = false;
                    // 插全屏广告展示
                    GMAdEcpmInfo showEcpm = fullScreenAd.getShowEcpm();
                    AdLogger.log("插全屏 onInterstitialFullShow 展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                            + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() +
                            "   preEcpm: " + showEcpm.getPreEcpm());
                    showListener.onAdShow(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
                }

                @Override
                public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    // Unlike the interstitial manager, a show failure does not reload here; the
                    // next showAd call does.
                    isLoaded = false;
                    AdLogger.log("插全屏 onInterstitialFullShowFail---" + adError.code + "---" + adError.message);
                    showListener.onShowFailed("插屏展示失败 errCode: " + adError.code + ", errMsg: " + adError.message);
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    AdLogger.log("插全屏 onRewardVerify");
                }

                @Override
                public void onSkippedVideo() {
                    AdLogger.log("插全屏 onSkippedVideo");
                }

                @Override
                public void onVideoComplete() {
                    AdLogger.log("插全屏 onVideoComplete");
                }

                @Override
                public void onVideoError() {
                    AdLogger.log("插全屏 onVideoError");
                }
            });

            fullScreenAd.showAd(activity);
        } else {
            // 无广告缓存，请加载广告
            AdLogger.log("插全屏 未缓存 " + this.adUnitId);
            showListener.onNotReady();
            // Loads with the activity passed to showAd, but with the adUnitId, userId and listener
            // fields stored by the latest preload.
            loadAd(activity, adUnitId, userId, listener);
        }
    }

    /**
     * Kept as a field so the same callback object is registered on every preload that finds no
     * config.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLogger.log("插全屏 load ad 在config 回调中加载广告");
            loadAd(activity, adUnitId, userId, listener);
        }
    };

}
