package com.brirelio.ad.listener;

/**
 * Load events of a full-screen video, as FullVideoAdManager reports them.
 */
public interface FullVideoAdListener extends AdEventListener {
    /**
     * A failure reaches onAdError. onVideoCached is ignored unless overridden.
     */
    default void onLoadFailed(String message) {
        onAdError(message);
    }

    default void onVideoCached() {
    }
}
