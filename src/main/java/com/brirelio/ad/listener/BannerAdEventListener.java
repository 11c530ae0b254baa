/*
 * Banner show names that forward to the shared ones: onAdShow reaches onAdShown and onShowFailed
 * reaches onAdError, while click, open and left-application events do nothing unless overridden.
 */
package com.brirelio.ad.listener;

/**
 * Show events of a banner, as BannerAdManager reports them.
 */
public interface BannerAdEventListener extends AdEventListener {
    default void onAdShow(String adSource, String adLevel, String ecpm) {
        onAdShown(adSource, adLevel, ecpm);
    }

    default void onAdClicked() {
    }

    default void onAdOpened() {
    }

    default void onShowFailed(String message) {
        onAdError(message);
    }

    default void onAdLeftApplication() {
    }
}
