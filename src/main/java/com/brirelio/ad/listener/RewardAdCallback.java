package com.brirelio.ad.listener;

/**
 * Load events of a reward video, as RewardAdManager reports them.
 */
public interface RewardAdCallback extends AdEventListener {
    /**
     * Abstract together with onRewardVideoCached, so every implementation must handle both.
     */
    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    default void onRewardVideoError(String message) {
        onAdError(message);
    }
}
