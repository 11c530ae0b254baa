// Stand-in for the ad mediation SDK (not served): events of a shown banner ad.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdShowFail(AdError adError);

    void onAdLeftApplication();
}
