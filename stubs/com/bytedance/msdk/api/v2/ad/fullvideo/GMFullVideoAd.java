// Stand-in for the ad mediation SDK (not served): a full-screen video ad.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Loading and showing run through StandInAd with this ad's callbacks; loadAd ignores its slot,
 * whose settings the SDK would use.
 */
public class GMFullVideoAd extends StandInAd<GMFullVideoAdListener> {
    public GMFullVideoAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        load(callback, "", GMFullVideoAdLoadCallback::onFullVideoLoadFail,
                GMFullVideoAdLoadCallback::onFullVideoAdLoad, GMFullVideoAdLoadCallback::onFullVideoCached);
    }

    public boolean isReady() {
        return ready;
    }

    public void showFullAd(Activity activity) {
        show(activity, GMFullVideoAdListener::onFullVideoAdShowFail, GMFullVideoAdListener::onFullVideoAdShow,
                GMFullVideoAdListener::onVideoComplete, GMFullVideoAdListener::onFullVideoAdClosed);
    }

    public String getAdNetworkPlatformId() {
        return getShowEcpm().getAdNetworkPlatformName();
    }

    public String getAdNetworkRitId() {
        return getShowEcpm().getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return getShowEcpm().getPreEcpm();
    }
}
