// Stand-in for the ad mediation SDK (not served): one loaded native (express) ad, rendered as a
// placeholder view; it counts as shown when that view is attached to a window after a render.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.StandInAd;

public class GMNativeAd extends StandInAd<GMNativeExpressAdListener> {
    /** Size of the express view, in px. */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 320;

    private View expressView;
    private boolean rendered;
    private GMDislikeCallback dislikeCallback;

    GMNativeAd(Activity activity, String slotId) {
        super(activity, slotId);
        ready = true;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public boolean hasDislike() {
        return true;
    }

    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
        dislikeCallback = callback;
    }

    /** Renders the express view; it stays usable until destroyed. */
    public void render() {
        AdError error = showError(activity);
        if (error != null) {
            emit(l -> l.onRenderFail(expressView, error.message, error.code));
            return;
        }
        rendered = true;
        emit(l -> l.onRenderSuccess(WIDTH, HEIGHT));
    }

    /** The one view of this ad. */
    public View getExpressView() {
        if (expressView == null) {
            expressView = placeholder(WIDTH, HEIGHT, () -> {
                if (rendered && ready) {
                    rendered = false;
                    emit(GMNativeExpressAdListener::onAdShow);
                }
            });
        }
        return expressView;
    }
}
