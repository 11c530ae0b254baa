// Stand-in for the ad mediation SDK (not served): a network to load from directly when the
// mediation config is not loaded yet.
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
    private final String network;
    private final String appId;
    private final String adnSlotId;

    protected GMNetworkRequestInfo(String network, String appId, String adnSlotId) {
        this.network = network;
        this.appId = appId;
        this.adnSlotId = adnSlotId;
    }

    @Override
    public String toString() {
        return network + " " + appId + "/" + adnSlotId;
    }
}
