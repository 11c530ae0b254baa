// Stand-in for the ad mediation SDK (not served): a full-screen interstitial (video) ad.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Loads and shows through StandInAd with this ad's callbacks, video completion included; loadAd
 * ignores its slot, unlike the SDK.
 */
public class GMInterstitialFullAd extends StandInAd<GMInterstitialFullAdListener> {
    public GMInterstitialFullAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        load(callback, "", GMInterstitialFullAdLoadCallback::onInterstitialFullLoadFail,
                GMInterstitialFullAdLoadCallback::onInterstitialFullAdLoad,
                GMInterstitialFullAdLoadCallback::onInterstitialFullCached);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        show(activity, GMInterstitialFullAdListener::onInterstitialFullShowFail,
                GMInterstitialFullAdListener::onInterstitialFullShow, GMInterstitialFullAdListener::onVideoComplete,
                GMInterstitialFullAdListener::onInterstitialFullClosed);
    }
}
