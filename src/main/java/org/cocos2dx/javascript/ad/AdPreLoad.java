/*
 * Starts loading each ad format through its manager singleton: banner, full-screen video,
 * interstitial, full-screen interstitial, template (native) and reward video. Slot IDs come from
 * string resources, except reward video, whose ID the caller passes. Each listener sends load
 * errors to AnalyticsTracker as an ad_error event tagged with that format's ad_type label. AdShow
 * shows these ads later and calls back into several of these methods after an ad closes, so they
 * act as both first load and reload.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.util.Pair;
import android.view.ViewGroup;

import com.brirelio.ad.ads.BannerAdManager;
import com.brirelio.ad.ads.FullScreenAdManager;
import com.brirelio.ad.ads.FullVideoAdManager;
import com.brirelio.ad.ads.InterstitialAdManager;
import com.brirelio.ad.ads.RewardAdManager;
import com.brirelio.ad.ads.TemplateAdManager;
import com.brirelio.ad.listener.AdLoadListener;
import com.brirelio.ad.listener.AdStateCallback;
import com.brirelio.ad.listener.BannerAdEventListener;
import com.brirelio.ad.listener.BannerAdListener;
import com.brirelio.ad.listener.FullVideoAdListener;
import com.brirelio.ad.listener.RewardAdCallback;
import com.brirelio.ad.analytics.AnalyticsParams;
import com.brirelio.ad.analytics.AnalyticsTracker;
import com.elnenia.qxxx.R;

import org.cocos2dx.javascript.utils.DeviceUtils;

public class AdPreLoad {

    public static void loadBannerAd(Activity activity, ViewGroup bannerContainer) {
        // Two listeners are registered: one for the load result and one for events after display.
        // An error from either is reported the same way.
        BannerAdManager.getInstance().load(activity, bannerContainer, activity.getString(R.string.banner_slot_id), new BannerAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "banner")
                ));
            }
        }, new BannerAdEventListener() {
            @Override
            public void onAdShown(String adSource, String adLevel, String ecpm) {
            }

            @Override
            public void onAdClosed() {
                // Each close starts a fresh load into the same container with a new listener pair,
                // so the banner keeps refilling itself until a load fails.
                loadBannerAd(activity, bannerContainer);
            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "banner")
                ));
            }
        });
    }

    public static void loadFullVideoAd(Activity activity) {
        // Besides the slot ID, the identifier from DeviceUtils.getMyUUID is passed to the manager.
        FullVideoAdManager.getInstance().load(activity, activity.getString(R.string.full_video_slot_id), DeviceUtils.getMyUUID(activity), new FullVideoAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "全屏视频")
                ));
            }
        });
    }

    public static void loadInterstitialAd(Activity activity) {
        // preload only fetches the ad. AdShow.showInterstitialAd displays it and calls this again
        // after it closes.
        InterstitialAdManager.getInstance().preload(activity, activity.getString(R.string.interstitial_slot_id), new AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "插屏")
                ));
            }
        });
    }

    public static void loadInterstitialFullAd(Activity activity) {
        // Uses the same interstitial_slot_id resource as loadInterstitialAd, but through the
        // full-screen manager and with the device identifier added.
        FullScreenAdManager.getInstance().preload(activity, activity.getString(R.string.interstitial_slot_id), DeviceUtils.getMyUUID(activity), new AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "插全屏")
                ));
            }
        });
    }

    public static void loadNativeAd(Activity activity, ViewGroup nativeContainer) {
        // requestAd takes the container at load time, and AdShow.showNativeAd renders into it
        // later through renderAd.
        TemplateAdManager.getInstance().requestAd(activity, activity.getString(R.string.native_slot_id), nativeContainer, new AdStateCallback() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "信息流")
                ));
            }
        });
    }

    public static void loadRewardVideoAd(Activity activity, String adId) {
        // adId is passed on unchecked. AdShow gives it a slot read from SharedPreferences with an
        // empty default, so it can be an empty string.
        RewardAdManager.getInstance().requestAd(activity, adId, DeviceUtils.getMyUUID(activity), new RewardAdCallback() {
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad() {

            }

            @Override
            public void onAdError(String message) {
                // Unlike the other loaders, this one reports nothing but errors; both load
                // callbacks are empty.
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "激励视频")
                ));
            }
        });
    }
}
