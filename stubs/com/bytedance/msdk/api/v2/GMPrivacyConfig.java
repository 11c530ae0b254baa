// Stand-in for the ad mediation SDK (not served): what the app allows the SDK to use.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public abstract GMAdConstant.ADULT_STATE getAgeGroup();

    public abstract String getMacAddress();

    public abstract boolean isCanUsePhoneState();
}
