// Stand-in for the ad mediation SDK (not served): SDK constants.
package com.bytedance.msdk.api.v2;

public final class GMAdConstant {
    private GMAdConstant() {
    }

    public enum ADULT_STATE {
        AGE_ADULT
    }
}
