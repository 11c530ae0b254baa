// Stand-in for the ad mediation SDK (not served): a rewarded video ad; watching it to the end
// verifies the reward.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.StandInAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Showing hands StandInAd a reward-verify step carrying a newly constructed RewardItem; loadAd
 * ignores its slot, unlike the SDK.
 */
public class GMRewardAd extends StandInAd<GMRewardedAdListener> {
    public GMRewardAd(Activity activity, String slotId) {
        super(activity, slotId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(callback, "", GMRewardedAdLoadCallback::onRewardVideoLoadFail,
                GMRewardedAdLoadCallback::onRewardVideoAdLoad, GMRewardedAdLoadCallback::onRewardVideoCached);
    }

    public boolean isReady() {
        return ready;
    }

    public void showRewardAd(Activity activity) {
        show(activity, GMRewardedAdListener::onRewardedAdShowFail, GMRewardedAdListener::onRewardedAdShow,
                GMRewardedAdListener::onVideoComplete, l -> l.onRewardVerify(new RewardItem()),
                GMRewardedAdListener::onRewardedAdClosed);
    }
}
