/*
 * Loads one banner ad at a time through the mediation SDK and forwards its events to the caller's
 * two listeners. A single shared instance keeps the last arguments given to load. The config, load
 * and banner callbacks read those fields when they fire, not when load ran. If the SDK config is
 * not ready, load registers configCallback and the real request waits for it. A loaded banner is
 * added to the stored container, and attachBanner can move it elsewhere until it has been shown.
 */
package com.brirelio.ad.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.brirelio.ad.listener.BannerAdEventListener;
import com.brirelio.ad.listener.BannerAdListener;
import com.brirelio.ad.util.AdLogger;

public class BannerAdManager {
    public static BannerAdManager getInstance() {
        return InstanceHolder.instance;
    }

    private Activity activity;
    private String slotId;
    private ViewGroup container;
    /**
     * The callbacks call both listeners directly, so load must supply them before any SDK callback
     * can fire.
     */
    private BannerAdListener callback;
    private BannerAdEventListener adListener;

    /**
     * True from onAdLoaded until the banner is shown, fails to show, or a later load fails; only
     * attachBanner reads it.
     */
    private boolean isLoaded;
    private GMBannerAd bannerAd;

    public static class InstanceHolder {
        private static final BannerAdManager instance = new BannerAdManager();
    }

    /**
     * Accepts null. A successful load adds the banner without removing existing views, so call
     * this before reloading into a container that already holds one.
     */
    public void clearContainer(ViewGroup adContainer) {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    private void loadAd(Activity activity, ViewGroup adContainer, String slotId) {
        // The previous ad is destroyed before it is replaced, so the manager holds only one
        // GMBannerAd at a time.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        bannerAd = new GMBannerAd(activity, slotId);
        bannerAd.setAdBannerListener(bannerListener);

        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
            .setBannerSize(1) // 可选尺寸，开发者根据需求自行设置
            .setAllowShowCloseBtn(true)
            .build();

        bannerAd.loadAd(adSlot, loadCallback);
    }

    /**
     * Reads the fields at callback time, so if load is called again before config arrives, the
     * newer activity, container and slot are used.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLogger.log("Banner load ad 在config 回调中加载广告");
            // 配置拉取成功后再加载广告
            loadAd(activity, container, slotId);
        }
    };

    private final GMBannerAdListener bannerListener = new GMBannerAdListener() {
        // 横幅广告视图展示
        @Override
        public void onAdShow() {
            // Once the banner is shown, attachBanner stops moving the view.
            isLoaded = false;
            // 获取广告展示时，获取当前广告的ecpm信息
            GMAdEcpmInfo showEcpm = bannerAd.getShowEcpm();
            AdLogger.log("Banner onAdShow展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName() + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
            adListener.onAdShow(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
        }

        // 横幅广告被点击时调用（Callback when banner view is clicked.）
        @Override
        public void onAdClicked() {
            AdLogger.log("Banner onAdClicked ");
            adListener.onAdClicked();
        }

        // 横幅广告打开了一个子页面（Callback when banner view opens a sub window.）
        @Override
        public void onAdOpened() {
            AdLogger.log("Banner onAdOpened ");
            adListener.onAdOpened();
        }

        // 横幅广告关闭
        @Override
        public void onAdClosed() {
            AdLogger.log("Banner onAdClosed ");
            adListener.onAdClosed();
        }

        // SDK callback invoked when the ad experiences errors while showing the ad.
        @Override
        public void onAdShowFail(AdError adError) {
            isLoaded = false;
            AdLogger.log("Banner onAdShowFail  code = " + adError.code + ",message = " + adError.message);
            adListener.onShowFailed("Banner展示失败" + " errCode: " + adError.code + ", errMsg: " + adError.message);
            // Retries at once with the stored activity, container and slot, so the new banner goes
            // into the same container.
            loadAd(activity, container, slotId);
        }

        @Override
        public void onAdLeftApplication() {
            AdLogger.log("Banner onAdLeftApplication ");
            adListener.onAdLeftApplication();
        }
    };

    private final GMBannerAdLoadCallback loadCallback = new GMBannerAdLoadCallback() {
        // SDK callback invoked when the banner ad loading fails.
        @Override
        public void onAdFailedToLoad(AdError adError) {
            isLoaded = false;

            AdLogger.log("Banner onAdFailedToLoad : " + adError.code + ", " + adError.message);
            String errMsg = ("Banner加载失败" + " errCode: " + adError.code + ", errMsg: " + adError.message);
            callback.onLoadFailed(errMsg);

            // Clears everything the container held, including any earlier banner.
            container.removeAllViews();

            if (bannerAd != null) {
                AdLogger.log("Banner banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
            }
        }

        @Override
        public void onAdLoaded() {
            AdLogger.log("Banner onAdLoaded ");
            callback.onAdLoaded();

            // SDK callback function invoked after the banner ad material loads successfully.
            // 通过getBannerView获取广告View
            isLoaded = true;
            // The SDK's banner view goes into the container stored by load; callback.onAdLoaded
            // has already fired before the view is attached.
            if (bannerAd != null) {
                View banner = bannerAd.getBannerView();
                if (banner != null) {
                    container.addView(banner);
                }
            }

            if (bannerAd != null) {
                AdLogger.log("Banner banner adLoadInfo:" + bannerAd.getAdLoadInfoList().toString());
            }
        }
    };

    public void load(Activity activity,
                     ViewGroup adContainer,
                     String slotId,
                     BannerAdListener callback,
                     BannerAdEventListener adListener) {
        this.activity = activity;
        this.slotId = slotId;
        this.container = adContainer;
        this.callback = callback;
        this.adListener = adListener;

        // 每次加载广告前，判断config是否存在，不存在就先请求config配置，等回调成功后再加载广告，如果已存在，直接加载广告
        if (GMMediationAdSdk.configLoadSuccess()){
            AdLogger.log("Banner load ad 当前config配置存在，直接加载广告");
            loadAd(activity, adContainer, slotId);
        } else {
            AdLogger.log("Banner load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Moves the loaded banner into another container only while isLoaded is true.
     */
    public void attachBanner(ViewGroup adContainer) {
        // 注意避免重复添加
        AdLogger.log("Banner banner isLoaded:" + isLoaded);
        // Does nothing unless a banner has loaded and has not yet been shown.
        if (isLoaded) {
            if (bannerAd != null) {
                View banner = bannerAd.getBannerView();
                if (banner != null) {
                    // addView throws if the view still has a parent, so the banner is detached
                    // from its current container first.
                    TemplateAdManager.detachView(banner);
                    adContainer.addView(banner);
                }
            }
        }
    }
}
