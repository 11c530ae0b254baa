/*
 * Drives the bridge from the Java side with the event names and JSON the game's scripts send,
 * inside Robolectric, after a full launch through the splash. It then checks the visible results:
 * scripts handed to the engine (read back from a log tag), started intents, toasts, analytics
 * lines and whether an activity is finishing. Static WeChat state is set by the tests that depend
 * on it, and the injected API field is put back in a finally block.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameTestSupport.analytics;
import static org.cocos2dx.javascript.GameTestSupport.bridge;
import static org.cocos2dx.javascript.GameTestSupport.idle;
import static org.cocos2dx.javascript.GameTestSupport.jsCalls;
import static org.cocos2dx.javascript.GameTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.CalendarContract;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.cocos2dx.javascript.wxapi.WXCustomEntryActivity;
import org.cocos2dx.javascript.wxapi.WXHolderHelp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private AppActivity app;

    @Before
    public void start() {
        // Every test gets its own AppActivity, built from the intent the launcher started.
        app = startApp();
    }

    @Test
    public void nativeCallJsEscapesQuotesAndBackslashes() {
        // The JSON reaches Java as {"q":"it's","b":"a\\b"}. The expected script puts a backslash
        // before the single quote and turns the two backslashes into four, so the string survives
        // being wrapped in single quotes inside the call to NativeCaller with callback name cb.
        CocosBridge.nativeCallJS(app, "cb", "{\"q\":\"it's\",\"b\":\"a\\\\b\"}");
        // Runs posted main-looper work before the log is read.
        idle();
        assertEquals(Collections.singletonList(
                "window[\"NativeCaller\"]('cb','{\"q\":\"it\\'s\",\"b\":\"a\\\\\\\\b\"}');"), jsCalls());
    }

    @Test
    public void addCalendarAsksTheCalendarToInsertTheEvent() {
        // Times are epoch milliseconds; the end is 3,600,000 ms, one hour, after the start, and
        // both must come back unchanged as longs.
        bridge("addCalendar", "{\"title\":\"Sign in\",\"description\":\"Daily gift\",\"startTime\":1700000000000,\"endTime\":1700003600000}");

        // Robolectric records the intent rather than opening a calendar, so the test reads the
        // intent it would have sent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.getData());
        assertEquals("Sign in", intent.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Daily gift", intent.getStringExtra(CalendarContract.Events.DESCRIPTION));
        assertEquals(1700000000000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1700003600000L, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    @Test
    public void wxLoginWithoutWeChatOnlySaysSo() {
        // Static fields outlive one test, so known values are set first; the checks below then
        // prove the login attempt changed neither.
        WXCustomEntryActivity.state = 0;
        WXCustomEntryActivity.mSuccessCallBack = null;

        bridge("wxLogin", "");

        // The toast is expected to be the only effect: no state change and no script to the
        // engine.
        assertEquals("微信没有安装！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, WXCustomEntryActivity.state);
        assertNull(WXCustomEntryActivity.mSuccessCallBack);
        assertTrue(jsCalls().isEmpty());
    }

    @Test
    public void wxLoginSendsTheAuthCodeToJs() throws Exception {
        // WeChat stands installed: the API answers yes to every question.
        Field api = WXHolderHelp.class.getDeclaredField("api");
        api.setAccessible(true);
        // Any boolean method of the proxy answers true and every other method returns null, so
        // checks such as whether WeChat is installed pass without the real app.
        api.set(null, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : null));
        try {
            bridge("wxLogin", "");
            assertEquals("启动微信中！", ShadowToast.getTextOfLatestToast());

            // Plays WeChat's part: the entry activity receives a success response (errCode 0)
            // carrying the code. The test expects exactly one wxLoginCallback script holding that
            // code, and the entry activity finishing.
            WXCustomEntryActivity entry = Robolectric.buildActivity(WXCustomEntryActivity.class).setup().get();
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = 0;
            resp.code = "auth-code";
            entry.onResp(resp);
            idle();

            assertEquals(Collections.singletonList("window[\"NativeCaller\"]('wxLoginCallback','{\"code\":\"auth-code\"}');"), jsCalls());
            assertTrue(entry.isFinishing());
        } finally {
            // Puts back null so the proxy does not leak into later tests that share the static
            // field.
            api.set(null, null);
        }
    }

    @Test
    public void distinctIdAndPlayDotReachAnalytics() {
        bridge("distinctId", "player-42");
        bridge("playDot", "{\"dot\":\"level_up\",\"level\":3}");
        // Counted after the two real events, so that equal sizes afterwards show an unknown event
        // name adds no analytics line.
        int before = analytics().size();
        bridge("noSuchEvent", "{\"dot\":\"x\"}");

        assertEquals(before, analytics().size());
        // The track line must carry the id sent by distinctId, which shows identify took effect
        // before playDot; the whole log is the failure message.
        assertTrue(analytics().toString(), analytics().containsAll(Arrays.asList(
                "[analytics-app-id] identify distinct_id=player-42",
                "[analytics-app-id] track level_up {\"dot\":\"level_up\",\"level\":3} distinct_id=player-42")));
    }

    @Test
    public void appExitFinishesTheGame() {
        bridge("appExit", "");
        assertTrue(app.isFinishing());
    }
}
