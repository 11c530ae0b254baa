/*
 * Checks start-up as the launcher runs it: the splash ad is shown and tracked with its price, the
 * mediation SDK config is loaded, and control passes to AppActivity. A splash that cannot be shown
 * is tracked as an error and still hands over. Repeated initialization is checked to start the
 * mediation SDK with the first app id only. All results come from logs written by the SDK stubs,
 * after idle has run their posted callbacks.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameTestSupport.analytics;
import static org.cocos2dx.javascript.GameTestSupport.count;
import static org.cocos2dx.javascript.GameTestSupport.idle;
import static org.cocos2dx.javascript.GameTestSupport.launch;
import static org.cocos2dx.javascript.GameTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brirelio.ad.sdk.MsdkInitializer;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Both launch paths must end with an intent for AppActivity and the launcher finishing.
     */
    private static void assertHandedOverToAppActivity(Activity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launcherShowsTheSplashAndHandsOverToAppActivity() {
        Activity launcher = launch().get();

        assertTrue(GMMediationAdSdk.configLoadSuccess());
        List<String> events = analytics();
        // Exactly one splash track is expected: ecpm 2500 reported as ad_price 2.5 under the 开屏
        // scene, plus a matching user_add of income 2.5.
        assertEquals(1, count(events, "track ad_splash"));
        String splash = events.stream().filter(line -> line.contains("track ad_splash")).findFirst().get();
        assertTrue(splash, splash.contains("\"ad_price\":2.5"));
        assertTrue(splash, splash.contains("\"ecpm\":2500"));
        assertTrue(splash, splash.contains("\"ad_scene\":\"开屏\""));
        assertEquals(1, count(events, "user_add {\"income\":2.5}"));
        assertHandedOverToAppActivity(launcher);
    }

    @Test
    public void aSplashThatCannotBeShownIsTrackedAndStillHandsOver() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // The launcher is left before the splash ad could be shown in it.
        Activity launcher = Robolectric.buildActivity(SplashActivity.class, intent).create().get();
        launcher.finish();
        // Lets the stubs' posted callbacks, including the failure, be delivered.
        idle();

        List<String> events = analytics();
        assertEquals(0, count(events, "track ad_splash"));
        assertEquals(1, count(events, "track ad_error"));
        assertTrue(events.toString(), count(events, "\"ad_type\":\"开屏\"") == 1);
        assertHandedOverToAppActivity(launcher);
    }

    @Test
    public void mediationSdkStartsOnlyOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // Two calls with different app ids; only the first may reach the SDK.
        MsdkInitializer.initialize(context, "first-app-id", "user", "channel");
        MsdkInitializer.initialize(context, "second-app-id", "user", "channel");
        idle();

        assertTrue(GMMediationAdSdk.configLoadSuccess());
        List<String> sdkLog = logs("GMMediationAdSdk");
        // The stub logs each initialize with its app id, so the second id must never appear.
        assertEquals(0, count(sdkLog, "second-app-id"));
        // Every "initialize appId=" line must belong to the first id; any start with another id
        // would make the counts differ.
        assertEquals(count(sdkLog, "initialize appId=first-app-id"), count(sdkLog, "initialize appId="));
    }
}
