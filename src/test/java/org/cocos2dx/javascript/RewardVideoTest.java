/*
 * Walks rewarded videos through the bridge: slot config, preload, show, and the next load that
 * follows. The ad stubs deliver every callback on the main looper, so where idle runs decides what
 * is ready. Results are read from the engine scripts, the static AppActivity.adNum, analytics
 * lines and the AdLogger log.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameTestSupport.adLog;
import static org.cocos2dx.javascript.GameTestSupport.analytics;
import static org.cocos2dx.javascript.GameTestSupport.bridge;
import static org.cocos2dx.javascript.GameTestSupport.count;
import static org.cocos2dx.javascript.GameTestSupport.idle;
import static org.cocos2dx.javascript.GameTestSupport.jsCalls;
import static org.cocos2dx.javascript.GameTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    /**
     * Type "3" is the scene that AdShow.getScene labels 提现, which is the ad_scene checked below.
     */
    private static final String SHOW = "window[\"NativeCaller\"]('videoShowCallback','{\"ecpm\":2500,\"type\":\"3\"}');";
    private static final String CLOSE = "window[\"NativeCaller\"]('videoCloseCallback','{\"type\":\"3\"}');";
    private static final String NOT_READY = "window[\"NativeCaller\"]('videoNoReadyCallback','{\"type\":\"3\"}');";

    @Before
    public void start() {
        startApp();
        // adNum is static and would otherwise carry over between tests.
        AppActivity.adNum = 0;
    }

    @Test
    public void rewardVideoShowsClosesCountsAndRequestsTheNext() {
        // Gives two slot ids; the test expects 901 to be used first and 902 once the closed-video
        // count passes 15.
        bridge("adConfig", "{\"ad_pos_a\":\"901\",\"ad_pos_b\":\"902\"}");
        bridge("preLoadRewardVideoAd", "{\"ad_id\":\"901\"}");
        bridge("showRewardVideoAd", "{\"ad_id\":\"901\",\"type\":\"3\"}");

        assertEquals(Arrays.asList(SHOW, CLOSE), jsCalls());
        assertEquals(1, AppActivity.adNum);
        List<String> events = analytics();
        String show = events.stream().filter(line -> line.contains("track ad_show")).findFirst().get();
        assertTrue(show, show.contains("\"ad_price\":2.5") && show.contains("\"ad_scene\":\"提现\"")
                && show.contains("\"hierarchy\":\"901\""));
        assertEquals(1, count(events, "user_add {\"ad_show_total\":1}"));
        // Two loads of 901 are expected: the explicit preload and the request made after the video
        // closes.
        assertEquals(2, count(adLog(), "激励视频 加载广告ing = 901"));

        // Past 15 closed videos the next ad comes from ad_pos_b.
        AppActivity.adNum = 15;
        bridge("showRewardVideoAd", "{\"ad_id\":\"901\",\"type\":\"3\"}");
        assertEquals(1, count(adLog(), "激励视频 加载广告ing = 902"));
        // The show at 15 counts one more closed video, giving 16.
        assertEquals(16, AppActivity.adNum);
    }

    @Test
    public void rewardVideoNotReadyAndBlankSlotFailure() {
        // Shown before its load has come back: JS is told that no video is ready.
        CocosBridge.JSCallNative("preLoadRewardVideoAd", "{\"ad_id\":\"901\"}");
        // No idle runs between the two calls, so the stub's posted load steps have not yet marked
        // the ad ready when the show is asked for.
        CocosBridge.JSCallNative("showRewardVideoAd", "{\"ad_id\":\"901\",\"type\":\"3\"}");
        idle();
        assertEquals(Arrays.asList(NOT_READY), jsCalls());

        // Without adConfig the next ad's slot is blank: that load fails and is tracked.
        bridge("showRewardVideoAd", "{\"ad_id\":\"901\",\"type\":\"3\"}");
        // The first preload's steps ran during the idle above, so this show succeeds. The load
        // that follows has no slot from adConfig, and the stub fails blank slot ids.
        assertEquals(Arrays.asList(NOT_READY, SHOW, CLOSE), jsCalls());
        List<String> events = analytics();
        assertEquals(1, count(events, "track ad_error"));
        // Exactly one analytics line carries the rewarded-video ad type, namely the ad_error for
        // the blank slot.
        assertEquals(1, count(events, "\"ad_type\":\"激励视频\""));
    }
}
