package com.brirelio.ad.listener;

/**
 * Load events of a banner, as BannerAdManager reports them.
 */
public interface BannerAdListener extends AdEventListener {
    /**
     * A failed load reaches onAdError unless this method is overridden.
     */
    default void onLoadFailed(String message) {
        onAdError(message);
    }
}
