/*
 * Robolectric tests that drive each ad format through the bridge, AdPreLoad, AdShow or a manager
 * directly, then check the ad log, the analytics lines and the containers' child counts. Tests
 * that use bridge expect each call's ad to be ready for the next call. Tests that queue
 * JSCallNative, or a preload and a show, before a single idle expect the show to find nothing
 * cached. Each test starts its own AppActivity.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.GameTestSupport.adLog;
import static org.cocos2dx.javascript.GameTestSupport.analytics;
import static org.cocos2dx.javascript.GameTestSupport.bridge;
import static org.cocos2dx.javascript.GameTestSupport.count;
import static org.cocos2dx.javascript.GameTestSupport.idle;
import static org.cocos2dx.javascript.GameTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.brirelio.ad.ads.FullScreenAdManager;
import com.brirelio.ad.ads.FullVideoAdManager;
import com.brirelio.ad.ads.InterstitialAdManager;
import com.brirelio.ad.listener.AdLoadListener;

import org.cocos2dx.javascript.ad.AdPreLoad;
import org.cocos2dx.javascript.ad.AdShow;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    private AppActivity app;

    @Before
    public void start() {
        app = startApp();
    }

    @Test
    public void interstitialShowsClosesAndPreloadsTheNext() {
        bridge("preLoadInterstitialAd", "");
        bridge("showInterstitialAd", "{\"type\":\"1\"}");

        List<String> log = adLog();
        // closed is the close line's index; the reload line has to come after it, so the next
        // interstitial is requested once this one closes.
        int closed = log.indexOf("插屏 onInterstitialClosed");
        assertEquals(1, count(log, "插屏 onInterstitialShow"));
        assertTrue(closed > 0);
        assertTrue(log.subList(closed, log.size()).contains("插屏 onInterstitialLoad! "));
    }

    @Test
    public void interstitialShownBeforeItsLoadStartsALoad() {
        // Both calls run before idle, so the show finds nothing cached: it logs that and sends a
        // second request beside the preload's, and no show follows.
        CocosBridge.JSCallNative("preLoadInterstitialAd", "");
        CocosBridge.JSCallNative("showInterstitialAd", "{\"type\":\"1\"}");
        idle();

        List<String> log = adLog();
        assertEquals(1, count(log, "插屏 未缓存"));
        assertEquals(2, count(log, "插屏 请求广告"));
        assertEquals(0, count(log, "插屏 onInterstitialShow"));
    }

    @Test
    public void adsShownBeforeAnyPreloadLoadOneWithoutALoadListener() {
        // New managers, as at the program's start: no preload has handed them a load listener.
        List<String> errors = new ArrayList<>();
        // errors takes the show errors of both managers; the final check expects none, even though
        // this load fails, since that failure is only logged.
        new InterstitialAdManager().showAd(app, errors::add);
        idle();
        assertEquals(1, count(adLog(), "插屏 onInterstitialLoadFail"));

        // Of two shows, one loads the video and the other plays it, whichever comes first.
        FullVideoAdManager videos = new FullVideoAdManager();
        // No preload precedes this show, so the first call has to load the video itself.
        videos.show(app, "full-video-slot", errors::add);
        idle();
        // This show finds the video that the first call loaded and plays it, so one show line is
        // logged in all.
        videos.show(app, "full-video-slot", errors::add);
        idle();
        assertEquals(1, count(adLog(), "全屏视频 展示的广告信息"));
        assertEquals(0, errors.size());
    }

    @Test
    public void fullScreenInterstitialAndFullVideoShow() {
        AdPreLoad.loadInterstitialFullAd(app);
        // Both preloads finish in this idle, before either show runs.
        AdPreLoad.loadFullVideoAd(app);
        idle();
        AdShow.showInterstitialFullAd(app, "4");
        AdShow.showFullVideoAd(app);
        idle();

        List<String> events = analytics();
        // The first analytics line for the interstitial show event must carry the price and the
        // scene 4 passed to showInterstitialFullAd.
        String shown = events.stream().filter(line -> line.contains("track ad_intersitial")).findFirst().get();
        assertTrue(shown, shown.contains("\"ad_price\":2.5") && shown.contains("\"ad_scene\":\"4\""));
        assertEquals(1, count(adLog(), "全屏视频 展示的广告信息"));
        assertEquals(1, count(adLog(), "全屏视频 onFullVideoAdClosed"));
    }

    @Test
    public void fullScreenAdsShownBeforeTheirLoadStartALoad() {
        // No idle separates preload and show: the interstitial logs not cached and requests again,
        // the video logs not cached but loads only once, and nothing is tracked.
        AdPreLoad.loadInterstitialFullAd(app);
        AdShow.showInterstitialFullAd(app, "4");
        AdPreLoad.loadFullVideoAd(app);
        AdShow.showFullVideoAd(app);
        idle();

        List<String> log = adLog();
        assertEquals(1, count(log, "插全屏 未缓存"));
        assertEquals(2, count(log, "插全屏 请求广告"));
        assertEquals(1, count(log, "全屏广告 未缓存"));
        assertEquals(1, count(log, "全屏视频 onFullVideoAdLoad"));
        assertEquals(0, count(analytics(), "track ad_intersitial"));
    }

    @Test
    public void aFailedFullScreenInterstitialLoadReachesItsListener() {
        List<String> errors = new ArrayList<>();
        FullScreenAdManager.getInstance().preload(app, "", "user", new AdLoadListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError(String message) {
                errors.add(message);
            }
        });
        idle();

        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).contains("40001"));
    }

    @Test
    public void nativeAdShowsInItsContainerHidesAndReloads() {
        bridge("preLoadNativeAd", "");
        bridge("showNativeAd", "{\"type\":\"1\"}");
        assertEquals(1, app.nativeContainer.getChildCount());

        // The ad loaded after the first show takes the place of the first.
        bridge("showNativeAd", "{\"type\":\"1\"}");
        assertEquals(1, app.nativeContainer.getChildCount());

        bridge("hideNativeAd", "");
        assertEquals(0, app.nativeContainer.getChildCount());

        // The second of two shows in a row finds no ad loaded and requests one.
        CocosBridge.JSCallNative("showNativeAd", "{\"type\":\"1\"}");
        CocosBridge.JSCallNative("showNativeAd", "{\"type\":\"1\"}");
        idle();
        assertEquals(1, count(adLog(), "------模板广告 mTtNativeAd == null"));
    }

    @Test
    public void closingTheGameEndsANativeAdLoadInFlight() {
        // Its onCreate makes it the app that the bridge acts on, so the preload goes to its
        // container; destroying it before idle releases the native manager while the load is in
        // flight.
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        CocosBridge.JSCallNative("preLoadNativeAd", "");
        game.destroy();
        idle();

        assertEquals(0, count(adLog(), "模板广告加载成功"));
    }

    @Test
    public void bannerShowsInItsContainerAndHides() {
        bridge("showBannerAd", "");
        assertEquals(1, app.bannerContainer.getChildCount());

        // Already on screen, so AdShow attaches it nowhere else.
        FrameLayout other = new FrameLayout(app);
        AdShow.showBannerAd(other);
        assertEquals(0, other.getChildCount());

        bridge("hideBannerAd", "");
        assertEquals(0, app.bannerContainer.getChildCount());
    }

    @Test
    public void aLoadedBannerNotYetShownIsAttached() {
        FrameLayout offscreen = new FrameLayout(app);
        AdPreLoad.loadBannerAd(app, offscreen);
        idle();

        // Still in the container that it loaded into: AdShow moves it.
        FrameLayout target = new FrameLayout(app);
        AdShow.showBannerAd(target);
        // A view has one parent, so attaching the banner to target had to take it out of offscreen
        // first.
        assertEquals(0, offscreen.getChildCount());
        assertEquals(1, target.getChildCount());
    }
}
