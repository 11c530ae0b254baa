// Stand-in for the ad mediation SDK (not served): events of a shown full-screen video ad.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMFullVideoAdListener {
    void onFullVideoAdShow();

    void onFullVideoAdClick();

    void onFullVideoAdClosed();

    void onVideoComplete();

    void onSkippedVideo();

    void onFullVideoAdShowFail(AdError adError);

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);
}
