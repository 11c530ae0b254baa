package com.brirelio.ad.listener;

/**
 * Load events of the interstitial and full-screen interstitial managers.
 */
public interface AdLoadListener extends AdEventListener {
    /**
     * Each default forwards to the shared name, so overriding only the shared name is enough.
     */
    default void onLoaded() {
        onAdLoaded();
    }

    default void onLoadFailed(String message) {
        onAdError(message);
    }
}
