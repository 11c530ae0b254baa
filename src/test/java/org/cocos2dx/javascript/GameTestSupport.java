package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the program as its host does and reads what it hands to the engine and the analytics SDK.
 */
final class GameTestSupport {
    private GameTestSupport() {
    }

    static void idle() {
        // Runs the tasks already due on the main looper. The SDK stubs post every ad callback
        // there, so none of them is seen before this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the manifest's launcher activity and lets it run until it has left. */
    static ActivityController<?> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the intent comes from the manifest. The activity class is fixed to SplashActivity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        idle();
        return splash;
    }

    /** Launches the program and starts the activity that the launcher handed over to. */
    static AppActivity startApp() {
        ActivityController<?> splash = launch();
        // This is null, and the build below fails, if the splash has not started its successor
        // during the idle in launch.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        idle();
        return app;
    }

    /** Hands an event to the bridge as the game's scripts do, then lets the main looper run. */
    static void bridge(String event, String json) {
        CocosBridge.JSCallNative(event, json);
        idle();
    }

    static List<String> logs(String tag) {
        // Messages come in the order they were logged. Robolectric clears the log between tests,
        // so the list spans one test only.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The scripts that the bridge handed to the engine. */
    static List<String> jsCalls() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /** What the analytics SDK was told. */
    static List<String> analytics() {
        return logs("ThinkingAnalytics");
    }

    static List<String> adLog() {
        return logs("AdLogger");
    }

    static long count(List<String> lines, String part) {
        return lines.stream().filter(line -> line.contains(part)).count();
    }
}
