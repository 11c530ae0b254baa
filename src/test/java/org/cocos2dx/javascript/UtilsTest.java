/*
 * Unit checks for small helpers, each run without starting the app. They cover ad scene labels and
 * price formatting, toasts from ToastUtil, the device-id AIDL proxy against a hand-written Binder,
 * the generated data-binding id mapper, and a Kotlin coroutine launched and cancelled from Java.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import org.cocos2dx.javascript.ad.AdShow;
import org.cocos2dx.javascript.ad.FormatUtils;
import org.cocos2dx.javascript.utils.ToastUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import deviceid.aidl.DeviceIdInterface;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Builders;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Jobs;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void sceneLabelsAndPriceFormat() {
        assertEquals("红包", AdShow.getScene("5"));
        assertEquals("提现", AdShow.getScene("3"));
        assertEquals("以小搏大", AdShow.getScene("8"));
        // A type with no label gives an empty string, not null.
        assertEquals("", AdShow.getScene("9"));

        // Formats to two decimals: 3.14159 gives 3.14 and 2 gives 2.00.
        assertEquals("3.14", FormatUtils.formatStr("3.14159"));
        assertEquals("2.00", FormatUtils.formatStr("2"));
        // Text that is not a number throws rather than giving a default.
        assertThrows(NumberFormatException.class, () -> FormatUtils.formatStr("abc"));
    }

    @Test
    public void toastsFormatAndReplaceEachOther() {
        Context context = RuntimeEnvironment.getApplication();
        // Arguments fill the format, so "%s of %s" with 3 and 5 reads "3 of 5".
        ToastUtil.showShortToast(context, "%s of %s", "3", "5");
        idle();
        Toast first = ShadowToast.getLatestToast();
        assertEquals("3 of 5", ShadowToast.getTextOfLatestToast());

        // The resource string has no placeholder, so the extra argument leaves the text as it is.
        ToastUtil.showLongToast(context, android.R.string.ok, "unused");
        idle();
        assertEquals(context.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast());
        // Showing a new toast is expected to cancel the one still on screen.
        assertTrue(shadowOf(first).isCancelled());
    }

    @Test
    public void deviceIdServiceThroughItsProxy() throws Exception {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the proxy wrote this descriptor token, so the
                // test also checks the descriptor the proxy sends.
                data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                reply.writeNoException();
                // Code 1 answers the device id and code 3 answers 1, which the proxy must read as
                // true; any other code is refused with false.
                if (code == 1) {
                    reply.writeString("device-123");
                } else if (code == 3) {
                    reply.writeInt(1);
                } else {
                    return false;
                }
                return true;
            }
        };
        // The Binder has no local interface attached, so asInterface wraps it in the proxy that
        // marshals each call.
        DeviceIdInterface deviceId = DeviceIdInterface.DeviceIdStub.asInterface(service);
        assertEquals("device-123", deviceId.getDeviceId());
        assertTrue(deviceId.isSupported());
        // A null binder gives null instead of a proxy.
        assertNull(DeviceIdInterface.DeviceIdStub.asInterface(null));
    }

    @Test
    public void dataBindingReachesTheAdModulesMapper() {
        // Data binding names id 0 _all, so a mapper that answers it shows the generated mapping is
        // on the class path.
        assertEquals("_all", DataBindingUtil.convertBrIdToString(0));
    }

    @Test
    public void coroutineLaunchRunsItsBlockAndCancels() {
        boolean[] ran = new boolean[1];
        // UNDISPATCHED runs the block at once on this thread up to its first suspension. The block
        // returns the suspended marker, so it never finishes and the job stays active.
        Job job = Builders.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.UNDISPATCHED, (scope, continuation) -> {
                    ran[0] = true;
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                });
        assertTrue(ran[0]);
        assertTrue(job.isActive());

        // A null cause cancels with the default cancellation; the job is no longer active after
        // the call.
        Jobs.cancel(job, null);
        assertFalse(job.isActive());
    }
}
