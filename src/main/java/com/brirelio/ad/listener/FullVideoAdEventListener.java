package com.brirelio.ad.listener;

/**
 * Show events of a full-screen video, as FullVideoAdManager reports them.
 */
public interface FullVideoAdEventListener extends AdEventListener {
    /**
     * Show and failure forward to the shared names. Clicks, completion and skips are ignored
     * unless overridden.
     */
    default void onAdShow(String adSource, String adLevel, String ecpm) {
        onAdShown(adSource, adLevel, ecpm);
    }

    default void onAdClicked() {
    }

    default void onVideoComplete() {
    }

    default void onSkippedVideo() {
    }

    default void onShowFailed(String message) {
        onAdError(message);
    }
}
