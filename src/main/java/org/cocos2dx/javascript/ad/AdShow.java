/*
 * Displays ads that AdPreLoad loaded, reports each display to AnalyticsTracker and, for reward
 * video, reports results back to the JavaScript layer through CocosBridge. Prices arrive as
 * numeric strings and are scaled before reporting. The reward flow shares AppActivity.adNum with
 * AppActivity: the value picks which stored slot to show and preload, and goes up by one each time
 * a reward ad closes. The splash ad finishes its activity and starts AppActivity through a
 * completion callback.
 */
package org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.ViewGroup;

import com.brirelio.ad.ads.BannerAdManager;
import com.brirelio.ad.ads.FullScreenAdManager;
import com.brirelio.ad.ads.FullVideoAdManager;
import com.brirelio.ad.ads.InterstitialAdManager;
import com.brirelio.ad.ads.RewardAdManager;
import com.brirelio.ad.ads.SplashAdManager;
import com.brirelio.ad.ads.TemplateAdManager;
import com.brirelio.ad.listener.AdShowListener;
import com.brirelio.ad.listener.FullVideoAdEventListener;
import com.brirelio.ad.listener.NativeAdEventListener;
import com.brirelio.ad.listener.RewardInteractionCallback;
import com.brirelio.ad.listener.SplashAdListener;
import com.brirelio.ad.analytics.AnalyticsParams;
import com.brirelio.ad.analytics.AnalyticsTracker;
import com.brirelio.ad.util.AdLogger;
import com.elnenia.qxxx.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.CocosBridge;
import org.cocos2dx.javascript.utils.DeviceUtils;
import org.cocos2dx.javascript.utils.SPUtils;
import org.json.JSONObject;

public class AdShow {

    /**
     * Maps the type code sent from JavaScript to the scene label used as ad_scene. Codes 1, 2 and
     * 5 share one label, any other code gives an empty string, and a null type throws
     * NullPointerException in the switch.
     */
    public static String getScene(String type) {
        switch (type) {
            case "1":
            case "2":
            case "5":
                return "红包";
            case "3":
                return "提现";
            case "4":
                return "转盘";
            case "6":
                return "抽奖";
            case "7":
                return "抽奖提现";
            case "8":
                return "以小搏大";
            default:
                return "";
        }
    }

    /**
     * Only attaches the banner to the container. Loading and reloading after close happen in
     * AdPreLoad.loadBannerAd.
     */
    public static void showBannerAd(ViewGroup bannerContainer) {
        BannerAdManager.getInstance().attachBanner(bannerContainer);
    }

    public static void showInterstitialAd(final Activity activity, String adScene) {
        InterstitialAdManager.getInstance().showAd(activity, new AdShowListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShown(String adSource, String adLevel, String ecpm) {
            }

            @Override
            public void onAdClosed() {
                // Preloads the next interstitial as soon as this one closes, so a later show has
                // an ad to use.
                AdPreLoad.loadInterstitialAd(activity);
            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "插屏")
                ));
            }
        });
    }

    public static void showInterstitialFullAd(final Activity activity, String adScene) {
        FullScreenAdManager.getInstance().showAd(activity, new AdShowListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShown(String adSource, String adLevel, String ecpm) {
                // The price string is scaled two ways. For example, "150000" gives ad_price 1.5
                // (divided by 100000) and ecpm 1500.0 (divided by 100). A null or non-numeric
                // string makes Float.parseFloat throw out of the callback.
                AnalyticsTracker.track("ad_intersitial", AnalyticsParams.of(
                        Pair.create("ad_price", Float.parseFloat(ecpm)/100000f),
                        Pair.create("ad_source", adSource),
                        Pair.create("channel", DeviceUtils.getChannelName(activity)),
                        Pair.create("ad_scene", adScene),
                        Pair.create("ecpm", Float.parseFloat(ecpm)/100f),
                        Pair.create("hierarchy", adLevel)));
                // Adds the same value as ad_price under income in AnalyticsTracker.accumulate.
                AnalyticsTracker.accumulate(AnalyticsParams.of(Pair.create("income", Float.parseFloat(ecpm)/100000f)));
            }

            @Override
            public void onAdClosed() {
                AdPreLoad.loadInterstitialFullAd(activity);
            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "插全屏")
                ));
            }
        });
    }

    public static void showNativeAd(final Activity activity, ViewGroup nativeContainer, String adScene) {
        // Renders into the container the ad requested by AdPreLoad.loadNativeAd, and reports only
        // errors.
        TemplateAdManager.getInstance().renderAd(nativeContainer, new NativeAdEventListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdShown(String adSource, String adLevel, String ecpm) {
            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "信息流")
                ));
            }
        });
    }

    public static void showRewardVideoAd(final AppActivity activity, String adId, String type) {
        String ad_id;
        // Below 15 closed reward ads the slot ID comes from ad_pos_a, and from 15 on from
        // ad_pos_b. For example, adNum 14 reads ad_pos_a and 15 reads ad_pos_b. Both keys default
        // to an empty string.
        if (AppActivity.adNum < 15) {
            ad_id = SPUtils.readSP(activity, "ad_pos_a", "");
        } else {
            ad_id = SPUtils.readSP(activity, "ad_pos_b", "");
        }
        AdLogger.log("cocos --ad_id---> " + ad_id + "---ad_num--->" + AppActivity.adNum);
        RewardAdManager.getInstance().showRewardAd(activity, ad_id, DeviceUtils.getMyUUID(activity),
                new RewardInteractionCallback() {
                    @Override
                    public void onAdShown(String adSource, String adLevel, String cpm) {
                        // 激励视频广告播放结果上报
                        AnalyticsTracker.track(
                                "ad_show",
                                AnalyticsParams.of(
                                        Pair.create("ad_price", Float.parseFloat(cpm)/100000f),
                                        Pair.create("ad_source", adSource),
                                        Pair.create("channel", DeviceUtils.getChannelName(activity)),
                                        Pair.create("ad_scene", getScene(type)),
                                        Pair.create("ecpm", Float.parseFloat(cpm)/100f),
                                        Pair.create("hierarchy", adLevel)));

                        // Each shown reward ad adds 1 to ad_show_total and its price to income.
                        AnalyticsTracker.accumulate(AnalyticsParams.of(
                                Pair.create("ad_show_total", 1)));
                        AnalyticsTracker.accumulate(AnalyticsParams.of(
                                Pair.create("income", Float.parseFloat(cpm)/100000f)));
                        try {
                            JSONObject s = new JSONObject();
                            // Truncates twice: "1234.9" becomes 1234 from intValue, then 12 by
                            // integer division. A value that does not parse throws
                            // NumberFormatException, which the catch below swallows, so JavaScript
                            // gets no videoShowCallback.
                            s.put("ecpm", (new Double(cpm)).intValue() / 100);
                            s.put("type", type);
                            // JavaScript gets the truncated ecpm and the caller's type so it can
                            // tell which reward scene was shown.
                            CocosBridge.nativeCallJS(activity, "videoShowCallback", s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The next ad is preloaded from the slot that the next show picks: adNum
                        // grows by one when this ad closes.
                        if (AppActivity.adNum + 1 < 15) {
                            // For example, with adNum at 14 this show used ad_pos_a, but the
                            // preload reads ad_pos_b, since 14 + 1 is not below 15.
                            String ad_id = SPUtils.readSP(activity, "ad_pos_a", "");
                            AdPreLoad.loadRewardVideoAd(activity, ad_id);
                        } else {
                            String ad_id = SPUtils.readSP(activity, "ad_pos_b", "");
                            AdPreLoad.loadRewardVideoAd(activity, ad_id);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        try {
                            JSONObject s = new JSONObject();
                            s.put("type", type);
                            CocosBridge.nativeCallJS(activity, "videoCloseCallback", s.toString());
                            // The increment comes after nativeCallJS inside the try, so an
                            // exception while notifying JavaScript skips it and leaves the next
                            // show on the same slot.
                            AppActivity.adNum++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNoReadyAd() {
                        try {
                            JSONObject s = new JSONObject();
                            s.put("type", type);
                            // Tells JavaScript no reward ad was ready, tagged with the same type,
                            // so the game can react instead of waiting for a close.
                            CocosBridge.nativeCallJS(activity, "videoNoReadyCallback", s.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdError(String message) {
                        // Unlike the other reward callbacks, this one sends an empty payload with
                        // no type.
                        CocosBridge.nativeCallJS(activity, "videoErrorCallback", "");
                        AnalyticsTracker.track(
                                "ad_error", AnalyticsParams.of(
                                        Pair.create("ad_error_msg", message),
                                        Pair.create("ad_type", "激励视频")));
                    }
                });
    }

    public static void showFullVideoAd(Activity activity) {
        // Shows using the same full_video_slot_id resource that AdPreLoad.loadFullVideoAd loads,
        // and starts no reload afterwards.
        FullVideoAdManager.getInstance().show(activity, activity.getString(R.string.full_video_slot_id), new FullVideoAdEventListener() {
            @Override
            public void onAdShown(String adSource, String adLevel, String ecpm) {

            }

            @Override
            public void onAdError(String message) {
                AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                        Pair.create("ad_error_msg", message),
                        Pair.create("ad_type", "全屏视频")
                ));
            }
        });
    }

    private static void gotoLogin(Activity activity, ViewGroup adContainer) {
        // Runs as the final callback given to SplashAdManager.show. It starts AppActivity, then
        // finishes the splash activity.
        activity.startActivity(new Intent(activity, AppActivity.class));
        activity.finish();
        // The container may be null, so it is cleared only when present.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    public static void showSplashAd(Activity activity, ViewGroup adContainer) {
        // Passes the main splash slot plus a fallback app ID and fallback slot, all from string
        // resources. The splash event's ad_scene is a fixed label, not a caller value.
        SplashAdManager.getInstance().show(activity, adContainer,
                activity.getString(R.string.splash_slot_id), activity.getString(R.string.splash_fallback_app_id),
                activity.getString(R.string.splash_fallback_slot_id),
                new SplashAdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdShown(String adSource, String adLevel, String ecpm) {
                        AnalyticsTracker.track("ad_splash", AnalyticsParams.of(
                                Pair.create("ad_price", Float.parseFloat(ecpm)/100000f),
                                Pair.create("ad_source", adSource),
                                Pair.create("channel", DeviceUtils.getChannelName(activity)),
                                Pair.create("ad_scene", "开屏"),
                                Pair.create("ecpm", Float.parseFloat(ecpm)/100f),
                                Pair.create("hierarchy", adLevel)));
                        AnalyticsTracker.accumulate(AnalyticsParams.of(Pair.create("income", Float.parseFloat(ecpm)/100000f)));
                    }

                    @Override
                    public void onAdError(String message) {
                        AnalyticsTracker.track("ad_error", AnalyticsParams.of(
                                Pair.create("ad_error_msg", message),
                                Pair.create("ad_type", "开屏")
                        ));
                    }
                },
                () -> gotoLogin(activity, adContainer));
    }
}
