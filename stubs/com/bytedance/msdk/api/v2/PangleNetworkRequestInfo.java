// Stand-in for the ad mediation SDK (not served): a pangle slot to load from directly.
package com.bytedance.msdk.api.v2;

public class PangleNetworkRequestInfo extends GMNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String adnSlotId) {
        super("pangle", appId, adnSlotId);
    }
}
