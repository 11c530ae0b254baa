package com.brirelio.ad.listener;

/**
 * Events of the splash ad, as SplashAdManager reports them.
 */
public interface SplashAdListener extends AdEventListener {
}
