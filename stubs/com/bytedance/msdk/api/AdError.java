// Stand-in for the ad mediation SDK (not served): an error reported by a load or show callback.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;
    // The stand-in is its own ad network, so the network's error is the same as the SDK's.
    public final int thirdSdkErrorCode;
    public final String thirdSdkErrorMessage;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
        this.thirdSdkErrorCode = code;
        this.thirdSdkErrorMessage = message;
    }
}
