/*
 * Keeps the newest instance in a static field so the bridge's static calls can reach it, and lays
 * two full-width containers over the game: native ads go in the centered one and banners in the
 * bottom one. Preload and show calls go through AdPreLoad and AdShow, while hides go straight to
 * the managers. The other calls store the reward slot config, open the calendar's insert screen,
 * start a WeChat login that answers the script, and pass ids and events to analytics. Each call
 * that reads app needs onCreate to have run first.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.brirelio.ad.ads.BannerAdManager;
import com.brirelio.ad.ads.TemplateAdManager;
import com.brirelio.ad.analytics.AnalyticsTracker;

import org.cocos2dx.javascript.ad.AdPreLoad;
import org.cocos2dx.javascript.ad.AdShow;
import org.cocos2dx.javascript.utils.SPUtils;
import org.cocos2dx.javascript.wxapi.WXHolderHelp;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * The game's activity. The JS bridge calls its static methods, which act on the running instance:
 * each event goes to the ad layer call of the same name.
 */
public class AppActivity extends Cocos2dxActivity {
    /** Reward videos closed so far; AdShow picks the reward slot by it. */
    public static int adNum = 0;

    /**
     * Replaced by each onCreate, so the static calls act on the instance created last.
     */
    private static AppActivity app;
    FrameLayout bannerContainer;
    FrameLayout nativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        // Two plain containers over the game's view: the banner at the bottom, the native ad in
        // the middle.
        bannerContainer = new FrameLayout(this);
        // The WRAP_CONTENT height sizes the container to the ad it holds rather than to the whole
        // screen.
        addContentView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        nativeContainer = new FrameLayout(this);
        addContentView(nativeContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onDestroy() {
        // Releasing the native ad here stops a load still in flight from reporting success, as
        // AdFormatsTest checks.
        TemplateAdManager.getInstance().release();
        super.onDestroy();
    }

    public static void preLoadRewardVideoAd(String adId) {
        AdPreLoad.loadRewardVideoAd(app, adId);
    }

    public static void showRewardVideoAd(String adId, String type) {
        AdShow.showRewardVideoAd(app, adId, type);
    }

    public static void preLoadInterstitialAd() {
        AdPreLoad.loadInterstitialAd(app);
    }

    public static void showInterstitialAd(String type) {
        AdShow.showInterstitialAd(app, type);
    }

    public static void preLoadNativeAd() {
        AdPreLoad.loadNativeAd(app, app.nativeContainer);
    }

    public static void showNativeAd(String type) {
        AdShow.showNativeAd(app, app.nativeContainer, type);
    }

    public static void hideNativeAd() {
        TemplateAdManager.getInstance().hideAd(app.nativeContainer);
    }

    /**
     * Banners have no separate show: loading puts the banner straight into bannerContainer.
     */
    public static void showBannerAd() {
        AdPreLoad.loadBannerAd(app, app.bannerContainer);
    }

    public static void hideBannerAd() {
        BannerAdManager.getInstance().clearContainer(app.bannerContainer);
    }

    public static void appExit() {
        app.finish();
    }

    /**
     * Keeps the two reward slots that AdShow.showRewardVideoAd reads.
     */
    public static void adConfig(String json) {
        // A key missing from the json gives null, and writing null through SharedPreferences
        // removes that key.
        com.alibaba.fastjson.JSONObject config = JSON.parseObject(json);
        SPUtils.writeSP(app, "ad_pos_a", config.getString("ad_pos_a"));
        SPUtils.writeSP(app, "ad_pos_b", config.getString("ad_pos_b"));
    }

    /**
     * Times are epoch milliseconds, as the calendar extras expect; the insert screen lets the user
     * confirm or edit the event.
     */
    public static void addCalendar(String title, String description, long startTime, long endTime) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        app.startActivity(intent);
    }

    public static void wxLogin() {
        // The auth code reaches the script as wxLoginCallback, with a body such as {"code":"abc"}.
        WXHolderHelp.login(app, code -> CocosBridge.nativeCallJS(app, "wxLoginCallback",
                new JSONObject(Collections.singletonMap("code", code)).toString()));
    }

    public static void setDistinctId(String distinctId) {
        AnalyticsTracker.setDistinctId(distinctId);
    }

    public static void playDot(String dot, String json) {
        try {
            // Malformed json is only printed and the event isn't tracked; "{}" tracks it with no
            // properties.
            AnalyticsTracker.track(dot, new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
