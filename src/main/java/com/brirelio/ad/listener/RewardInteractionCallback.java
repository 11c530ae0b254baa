package com.brirelio.ad.listener;

/**
 * Show events of a reward video, as RewardAdManager reports them; a video that isn't ready
 * reaches onNoReadyAd.
 */
public interface RewardInteractionCallback extends AdEventListener {
    default void onAdShow(String adSource, String adLevel, String ecpm) {
        onAdShown(adSource, adLevel, ecpm);
    }

    default void onRewardClick() {
    }

    default void onRewardVerify() {
    }

    /**
     * A failed show lands in onAdError unless this is overridden.
     */
    default void onShowFail(String message) {
        onAdError(message);
    }

    default void onSkippedVideo() {
    }

    default void onVideoComplete() {
    }

    /**
     * Required beyond onAdError. onAdNotReady forwards here, so either name reaches the same
     * handler.
     */
    void onNoReadyAd();

    default void onAdNotReady() {
        onNoReadyAd();
    }
}
