// Stand-in for the ad mediation SDK (not served): an interstitial ad.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Loads and shows through StandInAd with this ad's callbacks; loadAd ignores its slot, unlike the
 * SDK.
 */
public class GMInterstitialAd extends StandInAd<GMInterstitialAdListener> {
    public GMInterstitialAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        load(callback, "", GMInterstitialAdLoadCallback::onInterstitialLoadFail,
                GMInterstitialAdLoadCallback::onInterstitialLoad);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        show(activity, GMInterstitialAdListener::onInterstitialShowFail,
                GMInterstitialAdListener::onInterstitialShow, GMInterstitialAdListener::onInterstitialClosed);
    }
}
