// Stand-in for the ad mediation SDK (not served): loads native (express) ads for a slot.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends StandInAd<Void> {
    public GMUnifiedNativeAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    /** Delivers as many ads as the slot's ad count. */
    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        load(callback, "", GMNativeAdLoadCallback::onAdLoadedFail, c -> {
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.getAdCount(); i++) {
                ads.add(new GMNativeAd(activity, slotId));
            }
            c.onAdLoaded(ads);
        });
    }
}
