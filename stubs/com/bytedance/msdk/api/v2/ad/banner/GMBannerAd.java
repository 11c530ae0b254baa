// Stand-in for the ad mediation SDK (not served): a banner ad, shown as a placeholder view; it
// counts as shown when that view is attached to a window, once per load.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends StandInAd<GMBannerAdListener> {
    /** Size of the banner view, in px. */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 100;

    private View bannerView;

    public GMBannerAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        load(callback, "", GMBannerAdLoadCallback::onAdFailedToLoad, GMBannerAdLoadCallback::onAdLoaded);
    }

    /** The one view of this ad. */
    public View getBannerView() {
        if (bannerView == null) {
            bannerView = placeholder(WIDTH, HEIGHT, () -> {
                if (ready) {
                    ready = false;
                    emit(GMBannerAdListener::onAdShow);
                }
            });
        }
        return bannerView;
    }
}
