// Stand-in for the ad mediation SDK (not served): a splash ad, shown as a placeholder view
// filling the container, then dismissed.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends StandInAd<GMSplashAdListener> {
    public GMSplashAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /** Loads through the fallback network, when given, while the mediation config is not loaded. */
    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        String note = fallback != null && !GMMediationAdSdk.configLoadSuccess() ? " via " + fallback : "";
        load(callback, note, GMSplashAdLoadCallback::onSplashAdLoadFail, GMSplashAdLoadCallback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        if (show(activity, GMSplashAdListener::onAdShowFail, GMSplashAdListener::onAdShow,
                GMSplashAdListener::onAdDismiss)) {
            int match = ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView(placeholder(match, match, null));
        }
    }
}
