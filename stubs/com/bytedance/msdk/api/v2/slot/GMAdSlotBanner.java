// Stand-in for the ad mediation SDK (not served): the request for a banner ad;
// nothing here reads its settings back.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private GMAdSlotBanner() {
    }

    public static class Builder {
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
