// Stand-in for the ad mediation SDK (not served): the shared base of its ad objects. Loads
// succeed unless the slot id is blank; every callback is posted to the main looper.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public abstract class StandInAd<L> {
    /** The one handler every SDK callback goes through. */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected static final String PLATFORM_NAME = "pangle";
    /** The price of every ad, in cents. */
    protected static final String PRE_ECPM = "250000";
    protected static final int ERROR_SLOT_ID_BLANK = 40001;
    protected static final int ERROR_NOT_READY = 40002;
    protected static final int ERROR_ACTIVITY_FINISHING = 40003;
    private static final int PLACEHOLDER_COLOR = 0xFF607D8B;

    protected final Activity activity;
    protected final String slotId;
    protected L listener;
    protected boolean ready;
    private boolean destroyed;
    private final List<String> loadInfos = new ArrayList<>();

    protected StandInAd(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(PLATFORM_NAME, slotId, PRE_ECPM);
    }

    /** One line per load made: "slotId: success" or "slotId: fail code message". */
    public List<String> getAdLoadInfoList() {
        return new ArrayList<>(loadInfos);
    }

    /** Ends the ad: it is not ready any more and its pending callbacks are dropped. */
    public void destroy() {
        destroyed = true;
        ready = false;
        MAIN.removeCallbacksAndMessages(this);
    }

    protected void post(Runnable callback) {
        MAIN.postAtTime(callback, this, SystemClock.uptimeMillis());
    }

    /** Posts one event to the listener, if one is set by the time it is delivered. */
    protected void emit(Consumer<L> event) {
        post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    /** Loads the ad, then delivers the failure or, in order, each success step to the callback. */
    @SafeVarargs
    protected final <C> void load(C callback, String note, BiConsumer<C, AdError> failed, Consumer<C>... loaded) {
        if (slotId == null || slotId.isEmpty()) {
            AdError error = new AdError(ERROR_SLOT_ID_BLANK, "slot id is blank");
            post(() -> {
                loadInfos.add(slotId + ": fail " + error.code + " " + error.message + note);
                if (callback != null) {
                    failed.accept(callback, error);
                }
            });
            return;
        }
        post(() -> {
            loadInfos.add(slotId + ": success" + note);
            ready = true;
        });
        for (Consumer<C> step : loaded) {
            post(() -> {
                if (callback != null) {
                    step.accept(callback);
                }
            });
        }
    }

    /** Why the ad cannot be shown in the given activity now, or null when it can. */
    protected AdError showError(Activity showActivity) {
        if (!ready) {
            return new AdError(ERROR_NOT_READY, destroyed ? "ad was destroyed" : "ad is not ready");
        }
        if (showActivity == null || showActivity.isFinishing()) {
            return new AdError(ERROR_ACTIVITY_FINISHING, "activity is finishing");
        }
        return null;
    }

    /**
     * Shows the ad: the show failure when it cannot be shown, else each event in order, after
     * which the ad is spent. Returns whether it is shown.
     */
    @SafeVarargs
    protected final boolean show(Activity showActivity, BiConsumer<L, AdError> failed, Consumer<L>... events) {
        AdError error = showError(showActivity);
        if (error != null) {
            emit(l -> failed.accept(l, error));
            return false;
        }
        ready = false;
        for (Consumer<L> event : events) {
            emit(event);
        }
        return true;
    }

    /** A solid placeholder with the word AD, of the given size, that runs onAttach when attached. */
    protected View placeholder(int width, int height, Runnable onAttach) {
        TextView view = new TextView(activity);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(PLACEHOLDER_COLOR);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        if (onAttach != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onAttach.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }
}
