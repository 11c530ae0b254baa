/*
 * Loads and shows a full-screen video ad through the mediation SDK, with load and show as separate
 * steps. load saves its arguments in the shared instance and either sends the request now or after
 * SDK config arrives. The load callback sets the static loaded flag and reports to the
 * FullVideoAdListener. show plays the ad only when loaded is set and the SDK reports it ready, and
 * it attaches a fresh event listener each time; otherwise it starts a new load instead. A show or
 * a show failure clears loaded, so each loaded ad plays once.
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
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;
import com.brirelio.ad.listener.FullVideoAdEventListener;
import com.brirelio.ad.listener.FullVideoAdListener;
import com.brirelio.ad.util.AdLogger;

public class FullVideoAdManager {
    public static FullVideoAdManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Static together with fullVideoAd, so every caller of the class shares this state. A load
     * success or caching sets it; a load failure, a show or a show failure clears it.
     */
    private static boolean loaded;
    private Activity activity;
    private String slotId;
    private String userId;
    private FullVideoAdListener callback;
    private static GMFullVideoAd fullVideoAd;

    private static class InstanceHolder {
        private static final FullVideoAdManager instance = new FullVideoAdManager();
    }

    private void loadAd(Activity activity, String slotId, String userId, FullVideoAdListener callback) {
        // Any earlier ad is destroyed before the new one is created, so only one GMFullVideoAd is
        // held at a time.
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
            fullVideoAd = null;
        }

        fullVideoAd = new GMFullVideoAd(activity, slotId);

        // 创建广告请求参数AdSlot
        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 优量汇
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度
            .setUserID(userId)
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .build();

        // 加载全屏视频广告
        fullVideoAd.loadAd(adSlot, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                // A failed load leaves loaded false, so the next show triggers a new load rather
                // than playing.
                loaded = false;
                AdLogger.log("全屏视频 onFullVideoLoadFail code=" + adError.code + ",msg=" + adError.message);
                String errMsg = ("全屏视加载失败" + " errCode: " + adError.code + ", errMsg: " + adError.message);
                if (callback != null) {
                    callback.onLoadFailed(errMsg);
                }
                if (fullVideoAd != null) {
                    AdLogger.log("FullVideo load infos: " + fullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoAdLoad() {
                AdLogger.log("全屏视频 onFullVideoAdLoad");
                // Either this or onFullVideoCached sets loaded, but show also checks isReady, so
                // loaded alone is not enough to play.
                loaded = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
                if (fullVideoAd != null) {
                    AdLogger.log("FullVideo load infos: " + fullVideoAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onFullVideoCached() {
                // isReady is called here only for the log message.
                AdLogger.log("全屏视频 onFullVideoCached....缓存成功" + fullVideoAd.isReady());
                loaded = true;
                if (callback != null) {
                    callback.onVideoCached();
                }
            }
        });
    }

    /**
     * Uses the fields as they are when config arrives, so the latest load arguments win.
     */
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLogger.log("load ad 在config 回调中加载广告");
            // 配置拉取成功后再加载广告
            loadAd(activity, slotId, userId, callback);
        }
    };

    public void load(Activity activity, String slotId, String userId, FullVideoAdListener callback) {
        this.activity = activity;
        this.slotId = slotId;
        this.userId = userId;
        this.callback = callback;

        // 每次加载广告前，判断config是否存在，不存在就先请求config配置，等回调成功后再加载广告，如果已存在，直接加载广告
        if (GMMediationAdSdk.configLoadSuccess()){
            AdLogger.log("load ad 当前config配置存在，直接加载广告");
            loadAd(activity, slotId, userId, callback);
        } else {
            AdLogger.log("load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public void show(Activity activity, String slotId, FullVideoAdEventListener listener) {
        // 展示广告
        if (loaded && fullVideoAd != null && fullVideoAd.isReady()) {
            fullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                    // Cleared on display, so a second show call reloads instead of replaying.
                    loaded = false;

                    // 获取广告展示时，获取当前广告的ecpm信息
                    GMAdEcpmInfo showEcpm = fullVideoAd.getShowEcpm();
                    AdLogger.log("全屏视频 展示的广告信息 ：adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName() + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId() + "   preEcpm: " + showEcpm.getPreEcpm());
                    listener.onAdShow(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
                }

                @Override
                public void onFullVideoAdClick() {
                    listener.onAdClicked();
                    AdLogger.log("全屏视频 onFullVideoAdClick！");
                }

                @Override
                public void onFullVideoAdClosed() {
                    listener.onAdClosed();
                    AdLogger.log("全屏视频 onFullVideoAdClosed！");
                }

                @Override
                public void onVideoComplete() {
                    listener.onVideoComplete();
                    AdLogger.log("全屏视频 onVideoComplete！");
                }

                @Override
                public void onSkippedVideo() {
                    listener.onSkippedVideo();
                    AdLogger.log("全屏视频 onSkippedVideo！");
                }

                @Override
                public void onFullVideoAdShowFail(@NonNull AdError adError) {
                    loaded = false;
                    // 全屏视频广告播放失败之后，会回调到该方法中
                    AdLogger.log("全屏视频 onFullVideoAdShowFail！ errCode: " + adError.thirdSdkErrorCode + ", errMsg: " + adError.thirdSdkErrorMessage);
                    listener.onShowFailed("全屏视频展示失败" + " errCode: " + adError.code + ", errMsg: " + adError.message);
                    // Retries with this show call's activity and slotId, but with the userId and
                    // callback saved by the last load.
                    loadAd(activity, slotId, userId, callback);
                }

                @Override
                public void onVideoError() {
                    // Reported as a show failure, but loaded is not cleared and no reload starts
                    // here.
                    listener.onShowFailed("video_error");
                    AdLogger.log("全屏视频 onVideoError！");
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                    // Reward verification is only logged; nothing is forwarded to the listener.
                    AdLogger.log("全屏视频 onRewardVerify！");
                }
            });
            fullVideoAd.showFullAd(activity);

            AdLogger.log("adNetworkPlatformId: " + fullVideoAd.getAdNetworkPlatformId() + "   adNetworkRitId：" + fullVideoAd.getAdNetworkRitId() + "   preEcpm: " + fullVideoAd.getPreEcpm());
        } else {
            AdLogger.log("全屏广告 未缓存");
            // Same mix as the show-fail retry: this call's activity and slot, plus the userId and
            // callback stored by load.
            loadAd(activity, slotId, userId, callback);
        }
    }
}
