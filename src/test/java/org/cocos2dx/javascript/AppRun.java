package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameTestSupport.bridge;
import static org.cocos2dx.javascript.GameTestSupport.startApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The program's start, with Robolectric as its host (left out of the plain test run): launches
 * the launcher, lets the splash hand over to AppActivity, then hands each line of the calls file
 * ({@code event json}) to the bridge as the game's scripts do. The log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        // Robolectric's log goes to stdout so that a run shows the ad layer's messages.
        ShadowLog.stream = System.out;
        startApp();
        // The calls file comes from the system property calls, with example/calls.txt as the
        // default.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            // Blank lines and lines starting with # are skipped.
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // Splits at most once: showInterstitialAd {"type":"1"} gives the event and
            // {"type":"1"}, with spaces inside the json kept.
            String[] call = line.trim().split("\\s+", 2);
            bridge(call[0], call.length > 1 ? call[1] : "");
        }
    }
}
