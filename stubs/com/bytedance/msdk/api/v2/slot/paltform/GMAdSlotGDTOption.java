// Stand-in for the ad mediation SDK (not served): options for the GDT network; nothing here reads them back.
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public class GMAdSlotGDTOption {
    private GMAdSlotGDTOption() {
    }

    public static class Builder {
        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams logoParams) {
            return this;
        }

        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
