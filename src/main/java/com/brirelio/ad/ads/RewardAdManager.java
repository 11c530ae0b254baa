/*
 * Loads and shows one rewarded video ad at a time through the mediation SDK. A single shared
 * instance keeps the last request in its fields so that asynchronous callbacks can use it.
 * requestAd stores the activity, code id, user id and load callback, then loads at once if the SDK
 * config is ready, or waits for configCallback to load it. rewardLoadCallback receives the load
 * results, records them in loadStatus and forwards them to the caller. showRewardAd checks
 * loadStatus and readiness before showing, relays playback events to its own
 * RewardInteractionCallback, and starts a fresh load after a show failure or when no ad is ready.
 */
package com.brirelio.ad.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.brirelio.ad.listener.RewardAdCallback;
import com.brirelio.ad.listener.RewardInteractionCallback;
import com.brirelio.ad.util.AdLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告管理器
 */
public class RewardAdManager {

    /**
     * Load state read by showRewardAd: -1 means reset (a load just started, an ad was just handed
     * to show, or nothing was requested), 1 means loaded or cached, and 0 means the last load
     * failed.
     */
    private int loadStatus = -1;
    private String codeId;
    private String userId;
    /**
     * Load callback from the latest requestAd or loadRewardAd call; reloads started from
     * showRewardAd reuse it, so load events keep going to the original requester.
     */
    private RewardAdCallback callback;

    private Activity activity;

    /**
     * Static and replaced on each loadRewardAd, so only the most recently requested ad object is
     * kept and shown.
     */
    private static GMRewardAd currentRewardAd;

    /**
     * Holder idiom: the instance is created when RewardAdManagerHolder is first initialized, which
     * the JVM does once under its class-initialization lock.
     */
    public static RewardAdManager getInstance() {
        return RewardAdManagerHolder.instance;
    }

    private static class RewardAdManagerHolder {
        private static final RewardAdManager instance = new RewardAdManager();
    }

    /**
     * Resets loadStatus first, so showRewardAd treats the ad as not ready until rewardLoadCallback
     * reports on this new load. The ad is requested muted, in portrait, using a SurfaceView and
     * tagged with the given user id.
     */
    public void loadRewardAd(Activity activity, String codeId, String userId, RewardAdCallback callback) {
        //每次开始加载时，loadStatus置空
        loadStatus = -1;
        this.callback = callback;
        AdLogger.log("激励视频 加载广告ing = " + codeId);
        currentRewardAd = new GMRewardAd(activity, codeId);

        Map<String, String> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(1f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setUserID(userId)
                .setUseSurfaceView(true)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                .build();

        currentRewardAd.loadAd(adSlotRewardVideo, rewardLoadCallback);
    }

    /**
     * Saves every argument in a field because configCallback runs later with no arguments and
     * reads them from there.
     */
    public void requestAd(Activity activity, String codeId, String userId, RewardAdCallback callback) {
        this.activity = activity;
        this.codeId = codeId;
        this.userId = userId;
        this.callback = callback;

        //先判断有没有config配置
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLogger.log("load ad 当前config配置存在，直接加载广告");
            loadRewardAd(activity, codeId, userId, callback);
        } else {
            //没有config配置时，监听config下发回调
            AdLogger.log("load ad 当前config配置不存在，正在请求config配置....");
            // When the config arrives, configCallback loads with whatever the fields hold at that
            // moment, so a later requestAd before then changes what gets loaded.
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private final GMRewardedAdLoadCallback rewardLoadCallback = new GMRewardedAdLoadCallback() {

        @Override
        public void onRewardVideoAdLoad() {
            AdLogger.log("激励视频 onRewardVideoAdLoad");
            if (callback != null) {
                callback.onRewardVideoAdLoad();
            }
            // Either this event or onRewardVideoCached sets status 1, and that alone lets
            // showRewardAd proceed, although it still checks isReady.
            loadStatus = 1;
        }

        /**
         * 激励视频缓存到本地的回调
         */
        @Override
        public void onRewardVideoCached() {
            if (callback != null) {
                callback.onRewardVideoCached();
            }
            AdLogger.log("激励视频 onRewardVideoCached....缓存成功" + currentRewardAd.isReady());
            loadStatus = 1;
        }

        @Override
        public void onRewardVideoLoadFail(AdError adError) {
            // Status 0, unlike -1, makes the next failed showRewardAd call start a new load.
            loadStatus = 0;
            AdLogger.log("激励视频 onRewardVideoLoadFail : " + adError.code + ", " + adError.message);
            if (callback != null) {
                callback.onRewardVideoError("激励视频加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
            }
            if (currentRewardAd != null) {
                AdLogger.log("激励视频 ad loadinfos: " + currentRewardAd.getAdLoadInfoList());
            }

        }

    };

    //config配置拉取成功后再加载广告
    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLogger.log("load ad 在config 回调中加载广告");
            loadRewardAd(activity, codeId, userId, callback);

        }
    };

    public void showRewardAd(Activity activity, String codeId, String userId, RewardInteractionCallback callback) {

        // All three must hold: status 1 from the load callback, an ad object, and the SDK
        // reporting the ad ready.
        if (loadStatus == 1 && currentRewardAd != null && currentRewardAd.isReady()) {
            //设置广告交互监听回调
            loadStatus = -1;
            currentRewardAd.setRewardAdListener(new GMRewardedAdListener() {

                @Override
                public void onRewardClick() {
                    // Inside this listener, callback is the RewardInteractionCallback parameter,
                    // which shadows the field of the same name.
                    callback.onRewardClick();
                    AdLogger.log("激励视频 onRewardClick！");
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {
                    callback.onRewardVerify();
                }



                @Override
                public void onRewardedAdClosed() {
                    //广告被关闭
                    callback.onAdClosed();
                    AdLogger.log("激励视频 onRewardedAdClosed！");
                }

                @Override
                public void onRewardedAdShow() {
                    //广告被展示
                    GMAdEcpmInfo showEcpm = currentRewardAd.getShowEcpm();
                    callback.onAdShow(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());
                    AdLogger.log("激励视频 onRewardedAdShow展示的广告信息 ：adNetworkPlatformName: "
                            + showEcpm.getAdNetworkPlatformName()
                            + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId()
                            + "   preEcpm: " + showEcpm.getPreEcpm());
                }

                @Override
                public void onRewardedAdShowFail(AdError error) {
                    //广告展示失败
                    int thirdSdkErrorCode = 0;
                    String thirdSdkErrorMessage = "";
                    if (error != null) {
                        thirdSdkErrorCode = error.thirdSdkErrorCode;
                        thirdSdkErrorMessage = error.thirdSdkErrorMessage;
                    }
                    AdLogger.log("激励视频 onRewardedAdShowFail！ errCode: "
                            + thirdSdkErrorCode + ", errMsg: " + thirdSdkErrorMessage);
                    callback.onShowFail("激励视频展示失败 errCode: " + thirdSdkErrorCode + ", errMsg: " + thirdSdkErrorMessage);
                    // RewardAdManager.this.callback reaches the stored load callback, because
                    // plain callback here means the interaction callback parameter.
                    loadRewardAd(activity, codeId, userId, RewardAdManager.this.callback);
                }

                @Override
                public void onSkippedVideo() {
                    //用户点击跳过
                    AdLogger.log("激励视频 onSkippedVideo！");
                    callback.onSkippedVideo();
                }

                @Override
                public void onVideoComplete() {
                    //视频播放完毕
                    callback.onVideoComplete();
                    AdLogger.log("激励视频 onVideoComplete！");
                }

                @Override
                public void onVideoError() {
                    AdLogger.log("激励视频 onVideoError！");
                }

            });
            currentRewardAd.showRewardAd(activity);
        } else {
            AdLogger.log("激励视频 未缓存好 loadStatus = " + loadStatus);
            // The caller is told at once. A load starts only when the status is 0, or 1 with
            // isReady false.
            callback.onAdNotReady();
            //没有缓存继续加载
            if (loadStatus != -1) {
                loadRewardAd(activity, codeId, userId, this.callback);
            }
        }
    }

}
