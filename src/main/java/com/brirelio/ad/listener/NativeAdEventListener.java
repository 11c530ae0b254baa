package com.brirelio.ad.listener;

/**
 * Show events of the template (native) ad, as TemplateAdManager reports them.
 */
public interface NativeAdEventListener extends AdEventListener {
    /**
     * Only this price report reaches onAdShown; the plain onAdShow carries no price.
     */
    default void onShowEcpm(String adSource, String adLevel, String ecpm) {
        onAdShown(adSource, adLevel, ecpm);
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onRenderError(String message) {
        onAdError(message);
    }
}
