/*
 * Passes calls both ways between the game's JavaScript layer and native code. nativeCallJS builds
 * a call to window NativeCaller with a function name and a JSON payload, then runs it on the GL
 * thread. JSCallNative takes an event name from JavaScript, pulls fields out of its JSON payload
 * where needed and dispatches to static AppActivity methods.
 */
package org.cocos2dx.javascript;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirelio.ad.util.AdLogger;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosBridge {

    public static void nativeCallJS(final AppActivity appActivity, String funcName, String paramJson) {
        // Both arguments are escaped and wrapped in single quotes. For example, videoShowCallback
        // with {"type":"1"} gives window["NativeCaller"]('videoShowCallback','{"type":"1"}');. A
        // null argument is formatted by String.format as the text null inside the quotes.
        final String param = String.format("window[\"NativeCaller\"]('%s','%s');", escapeJs(funcName), escapeJs(paramJson));
        AdLogger.log("nativeCallJS --> " + param);
        // The script is queued to the GL thread, so this method returns before it runs.
        appActivity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(param));
    }

    // makes a value safe inside a single-quoted JS string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, because escaping quotes first would then double the
        // backslash just added before each quote. For example, a\b's becomes a\\b\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void JSCallNative(String event, String json) {
        AdLogger.log("JSCallNative --> " + event + "--" + json);
        // Unknown events fall to default and are ignored, and a null event makes the string switch
        // throw NullPointerException.
        switch (event) {
            case "preLoadRewardVideoAd":
                // The payload is parsed inside each case, and a missing ad_id key gives null from
                // getString.
                AppActivity.preLoadRewardVideoAd(JSON.parseObject(json).getString("ad_id"));
                break;
            case "showRewardVideoAd":
                // The same json is parsed twice here, once for each field.
                AppActivity.showRewardVideoAd(JSON.parseObject(json).getString("ad_id"), JSON.parseObject(json).getString("type"));
                break;
            case "preLoadInterstitialAd":
                AppActivity.preLoadInterstitialAd();
                break;
            case "showInterstitialAd":
                AppActivity.showInterstitialAd(JSON.parseObject(json).getString("type"));
                break;
            case "preLoadNativeAd":
                AppActivity.preLoadNativeAd();
                break;
            case "showNativeAd":
                AppActivity.showNativeAd(JSON.parseObject(json).getString("type"));
                break;
            case "hideNativeAd":
                AppActivity.hideNativeAd();
                break;
            case "showBannerAd":
                AppActivity.showBannerAd();
                break;
            case "hideBannerAd":
                AppActivity.hideBannerAd();
                break;
            case "appExit":
                AppActivity.appExit();
                break;
            case "adConfig":
                // adConfig and distinctId get the raw json string unparsed.
                AppActivity.adConfig(json);
                break;
            case "addCalendar":
                JSONObject calendarParam = JSON.parseObject(json);
                AppActivity.addCalendar(calendarParam.getString("title"), calendarParam.getString("description"),
                        calendarParam.getLongValue("startTime"), calendarParam.getLongValue("endTime"));
                break;
            case "wxLogin":
                AppActivity.wxLogin();
                break;
            case "distinctId":
                AppActivity.setDistinctId(json);
                break;
            case "playDot":
                // playDot gets both the extracted dot field and the whole raw payload.
                AppActivity.playDot(JSON.parseObject(json).getString("dot"), json);
                break;
            default:
                break;
        }
    }
}
