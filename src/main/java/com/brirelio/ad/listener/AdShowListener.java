/*
 * Show-side names that forward to the shared ones: onAdShow reaches onAdShown and onShowFailed
 * reaches onAdError, while opened, left-application and not-ready events do nothing by default.
 */
package com.brirelio.ad.listener;

/**
 * Show events of the interstitial and full-screen interstitial managers.
 */
public interface AdShowListener extends AdEventListener {
    default void onAdShow(String adSource, String adLevel, String ecpm) {
        onAdShown(adSource, adLevel, ecpm);
    }

    default void onAdOpened() {
    }

    default void onAdLeftApplication() {
    }

    default void onShowFailed(String message) {
        onAdError(message);
    }

    default void onNotReady() {
    }
}
