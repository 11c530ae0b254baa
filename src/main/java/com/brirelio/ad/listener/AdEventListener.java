package com.brirelio.ad.listener;

/**
 * The names that the listeners share: each event that the ad layer reports to its callers lands
 * on one of these. An event that no caller needs is an empty default.
 */
public interface AdEventListener {
    default void onAdLoaded() {
    }

    default void onAdShown(String adSource, String adLevel, String ecpm) {
    }

    default void onAdClosed() {
    }

    /**
     * The only abstract method, so a listener can be a lambda that takes the error message.
     */
    void onAdError(String message);
}
