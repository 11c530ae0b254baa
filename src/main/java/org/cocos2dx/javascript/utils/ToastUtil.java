/*
 * Shows Android toasts from any thread by posting every public show request to a Handler on the
 * main looper, where a private showToast variant builds the message. Resource-id and
 * format-argument variants resolve or format the text first, and all of them end in the
 * CharSequence showToast. That method cancels the toast kept in a static field and builds a fresh
 * one, so a newer request replaces whatever toast is on screen. The public methods differ only in
 * duration (LENGTH_SHORT or LENGTH_LONG), gravity and where the text comes from.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;

@SuppressWarnings("unused")
public class ToastUtil {

    /**
     * Bound to the main looper so the Toast is created and shown on the UI thread, whichever
     * thread called a public method.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last toast shown so the next request, or cancelToast, can dismiss it; only the
     * CharSequence showToast assigns a new one.
     */
    private static Toast toast;

    private ToastUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 取消吐司显示
     */
    public static void cancelToast() {
        // The null check makes repeated calls harmless; unlike the show methods, this runs on the
        // caller's thread and is not posted to handler.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * duration is handed straight to Toast, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void showDurationToast(final Context context, final CharSequence text, final int
            duration) {
        // The arguments are captured now and only read when the main thread runs the Runnable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, duration, Gravity.BOTTOM);
            }
        });
    }

    public static void showLongToast(final Context context, final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_LONG, Gravity.BOTTOM);
            }
        });
    }

    public static void showShortToast(final Context context, final CharSequence text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
            }
        });
    }

    /**
     * getText(...).toString() drops any styled spans the resource text carries.
     */
    private static void showToast(Context context, @StringRes int resId, int duration, int gravity) {
        showToast(context, context.getResources().getText(resId).toString(), duration, gravity);
    }

    public static void showLongToast(final Context context, final CharSequence text, final
    int gravity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_LONG, gravity);
            }
        });
    }

    public static void showShortToast(final Context context, final CharSequence text, final
    int gravity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_SHORT, gravity);
            }
        });
    }

    private static void showToast(Context context, @StringRes int resId, int duration, int gravity,
                                  Object... args) {
        // Example: a resource "Level %d" with args {3} shows "Level 3".
        showToast(context, String.format(context.getResources().getString(resId), args), duration,
                gravity);
    }

    /**
     * A call with resId plus one int picks the gravity overload at 114, not the varargs one,
     * because Java tries matches without varargs first; an int meant as a format argument must be
     * boxed or passed in an array.
     */
    public static void showLongToast(final Context context, @StringRes final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, Gravity.BOTTOM);
            }
        });
    }

    public static void showShortToast(final Context context, @StringRes final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, Gravity.BOTTOM);
            }
        });
    }

    /**
     * The text is always used as a format string, so a literal percent sign must be written as %%
     * or String.format throws.
     */
    private static void showToast(Context context, String text, int duration, int gravity,
                                  Object... args) {
        showToast(context, String.format(text, args), duration, gravity);
    }

    public static void showLongToast(final Context context, @StringRes final int resId, final
    int gravity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, gravity);
            }
        });
    }

    public static void showShortToast(final Context context, @StringRes final int resId, final
    int gravity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, gravity);
            }
        });
    }

    private static void showToast(Context context, CharSequence text, int duration, int gravity) {

        // Because cancelToast nulls the field, the null branch below always runs and every show
        // builds a new Toast.
        cancelToast();
        if (toast == null) {
            // The view comes from makeText so that setText below finds the standard message view;
            // a Toast whose view did not come from makeText rejects setText.
            @SuppressWarnings("deprecation") View view = Toast.makeText(context, "", duration).getView();
            toast = new Toast(context);
            toast.setView(view);
            // Only CENTER is applied, with zero offsets; any other gravity, BOTTOM included,
            // leaves the system default position.
            if (gravity == Gravity.CENTER) {
                toast.setGravity(gravity, 0, 0);
            }
        }
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showLongToast(final Context context, @StringRes final int resId, final
    Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, Gravity.BOTTOM, args);
            }
        });
    }

    public static void showShortToast(final Context context, @StringRes final int resId, final
    Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, Gravity.BOTTOM, args);
            }
        });
    }

    public static void showLongToast(final Context context, @StringRes final int resId, final
    int gravity, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_LONG, gravity, args);
            }
        });
    }

    public static void showShortToast(final Context context, @StringRes final int resId, final
    int gravity, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, resId, Toast.LENGTH_SHORT, gravity, args);
            }
        });
    }

    /**
     * With a String and no args, the CharSequence overload at 43 is chosen instead, so that text
     * is not run through String.format.
     */
    public static void showLongToast(final Context context, final String text, final Object...
            args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_LONG, Gravity.BOTTOM, args);
            }
        });
    }

    public static void showShortToast(final Context context, final String text, final Object...
            args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM, args);
            }
        });
    }

    public static void showLongToast(final Context context, final String text, final int gravity,
                                     final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_LONG, gravity, args);
            }
        });
    }

    public static void showShortToast(final Context context, final String text, final int
            gravity, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToast(context, text, Toast.LENGTH_SHORT, gravity, args);
            }
        });
    }
}
