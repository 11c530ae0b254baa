package com.brirelio.ad.listener;

/**
 * Load events of the template (native) ad, as TemplateAdManager reports them.
 */
public interface AdStateCallback extends AdEventListener {
    /**
     * Forwards to onAdLoaded, so overriding that shared name covers readiness too.
     */
    default void onAdReady() {
        onAdLoaded();
    }
}
