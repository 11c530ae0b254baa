/*
 * Preloads one native express ad through the mediation SDK, renders it into a container the caller
 * supplies, and then preloads the next one. requestAd stores the activity, slot id, container and
 * state callback in the shared instance. It loads now, or once configCallback fires.
 * loadTemplateAd fills nativeAds and sets adLoaded. renderAd consumes the first loaded ad. If none
 * is ready it starts a load and sets reloadFlag. Otherwise it renders on the UI thread and, on
 * success, sizes the view to the screen, adds it to the container and calls requestAd again.
 * release destroys the SDK objects and clears stored references.
 */
package com.brirelio.ad.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.brirelio.ad.listener.AdStateCallback;
import com.brirelio.ad.listener.NativeAdEventListener;
import com.brirelio.ad.util.AdLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板广告管理器
 */
public class TemplateAdManager {

    Activity activity;
    String slotId;
    AdStateCallback callback;
    List<GMNativeAd> nativeAds;
    /**
     * Static ad currently bound to a view; renderAd destroys the previous one before replacing it,
     * and release destroys it too.
     */
    static GMNativeAd currentAd;
    /**
     * True only between a load that returned at least one ad and the next renderAd, which clears
     * it whether or not it renders.
     */
    private boolean adLoaded;

    /**
     * Set to 1 while renderAd waits on a load it started because nothing was ready. renderAd keeps
     * taking the load path while it is 1, and a successful load or render sets it back to 0.
     */
    int reloadFlag = 0;

    private ViewGroup container;
    /**
     * Each loadTemplateAd destroys the old loader and creates another, so at most one loader
     * object is held.
     */
    private GMUnifiedNativeAd unifiedNativeAd;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, 40 dp is 110,
     * plus 0.5 truncates to 110; 13 dp is 35.75, plus 0.5 gives 36.25, so 36. A null context
     * yields 0.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Created lazily on first call through the holder class; JVM class initialization makes that
     * creation happen once.
     */
    public static TemplateAdManager getInstance() {
        return TemplateAdManagerHolder.instance;
    }

    private static class TemplateAdManagerHolder {
        private static final TemplateAdManager instance = new TemplateAdManager();
    }

    /**
     * Always starts from a fresh loader, so results of this load replace nativeAds rather than
     * adding to them.
     */
    private void loadTemplateAd(Activity activity, String slotId, ViewGroup container, AdStateCallback callback) {
        AdLogger.log("模板广告预加载");
        //销毁现有广告（避免重复加载）
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
            unifiedNativeAd = null;
        }
        unifiedNativeAd = new GMUnifiedNativeAd(activity, slotId);

        // Logo size and placement handed to the GDT option: 40 by 13 dp in the bottom-right
        // corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(activity, 40), dpToPx(activity, 13), Gravity.BOTTOM | Gravity.RIGHT);

        GMAdSlotGDTOption.Builder builder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(layoutParams);

        // Image width is the screen width in pixels, which is 0 when the activity is null or
        // finishing; one ad is requested.
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(builder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(1)
                .setImageAdSize(getScreenWidth(activity), 0)
                .setAdCount(1)
                .build();

        unifiedNativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                AdLogger.log("模板广告加载成功 onAdLoaded");
                // An empty result only logs: adLoaded, nativeAds and reloadFlag stay as they were,
                // and the callback is not told.
                if (list == null || list.isEmpty()) {
                    AdLogger.log("模板广告 on FeedAdLoaded: ad is null!");
                } else {
                    adLoaded = true;
                    if (nativeAds != null) {
                        nativeAds.clear();
                        nativeAds = null;
                    }
                    // A new list holds copies of the SDK's references, so later clear or remove
                    // calls here act on this list, not the one passed in.
                    nativeAds = new ArrayList<>();
                    AdLogger.log("-----模板广告加载成功  广告数量：" + list.size());
                    nativeAds.addAll(list);

                    if (nativeAds.size() > 0) {
                        // Here callback is this method's parameter, which requestAd and
                        // configCallback pass from the stored field.
                        callback.onAdReady();
                    }

                    // Clears the pending-reload mark that renderAd set, once ads have arrived.
                    if (reloadFlag == 1) {
                        if (nativeAds.size() > 0) {
                            AdLogger.log("-----模板广告 reLoad" + nativeAds.size());
                            reloadFlag = 0;
                        } else {
                            loadTemplateAd(activity, slotId, container, callback);
                        }
                    }
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                // nativeAds is left as it was but adLoaded is cleared, so renderAd tries another
                // load rather than using older ads.
                adLoaded = false;
                AdLogger.log("模板广告加载失败 onAdLoadedFail: " + adError.code + ", " + adError.message);
                callback.onAdError("模板广告加载失败 errCode: " + adError.code + ", errMsg: " + adError.message);
                if (unifiedNativeAd != null) {
                    AdLogger.log("模板广告加载失败 feed adLoadInfos: " + unifiedNativeAd.getAdLoadInfoList().toString());
                }
            }
        });

    }

    /**
     * An Android view can have only one parent, so this removes it from any current parent before
     * it is added elsewhere.
     */
    public static void detachView(View v) {
        if (v != null) {
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(v);
            }
        }
    }

    /**
     * Clears activity and container but not slotId, callback or the flags. requestAd must run
     * again before renderAd, which uses the stored activity.
     */
    public void release() {
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
            unifiedNativeAd = null;
        }
        nativeAds = null;
        activity = null;
        container = null;
        // Unregistering means a later config event no longer calls loadTemplateAd with the cleared
        // fields.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    private final GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLogger.log("load ad 在config 回调中加载广告");
            // Reads the fields set by the latest requestAd, not values captured at registration.
            loadTemplateAd(activity, slotId, container, callback);
        }
    };


    /**
     * Returns 0 when there is no usable activity; otherwise returns the display width in pixels
     * from its window manager.
     */
    public int getScreenWidth(Activity activity) {
        int screenWidth = 0;
        if (activity == null || activity.isFinishing()) {
            return screenWidth;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * Removes every child of the given container, not only the ad view.
     */
    public void hideAd(ViewGroup container) {
        AdLogger.log("模板广告 hideAd");
        if (container != null) {
            container.removeAllViews();
        }
    }

    /**
     * Fields are stored first because configCallback and renderAd's reload path read them later.
     */
    public void requestAd(Activity activity, String slotId, ViewGroup container, AdStateCallback callback) {
        this.activity = activity;
        this.slotId = slotId;
        this.container = container;
        this.callback = callback;

        //先判断有没有config拿到
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLogger.log("模板 load ad 当前config配置存在，直接加载广告");
            loadTemplateAd(activity, slotId, container, callback);
        } else {
            //监听config加载成功回调
            AdLogger.log("模板 load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }

    }

    public void renderAd(final ViewGroup container, final NativeAdEventListener listener) {
        // Any of these sends renderAd down the load path: no fresh load, a reload still pending,
        // or an empty or missing ad list.
        if (!adLoaded || reloadFlag == 1 || nativeAds == null || nativeAds.size() <= 0) {
            adLoaded = false;
            AdLogger.log("------模板广告 mTtNativeAd == null");
            // Uses renderAd's container with the stored activity, slot id and callback. Nothing
            // here renders the result, so showing it takes another renderAd call after onAdReady.
            loadTemplateAd(activity, slotId, container, callback);
            reloadFlag = 1;
        } else {
            // Cleared now so the same batch is not rendered twice; the next renderAd loads unless
            // a new load has completed first.
            adLoaded = false;
            if (currentAd != null) {
                currentAd.destroy();
            }
            // Only the first ad is used, which matches the load's ad count of 1.
            currentAd = nativeAds.get(0);
            AdLogger.log("------模板广告 mTtNativeAd != null");
            AdLogger.log("------模板广告 setNativeAdListener");
            // Listener binding, dislike wiring and render all run on the activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //绑定native广告回调
                    currentAd.setNativeAdListener(new GMNativeExpressAdListener() {

                        @Override
                        public void onAdClick() {
                            AdLogger.log("模板广告被点击 onAdClick");
                            // listener is renderAd's final parameter, captured here; each render
                            // binds a new listener to the new ad.
                            listener.onAdClick();
                        }

                        @Override
                        public void onAdShow() {
                            AdLogger.log("模板广告 onAdShow");
                            listener.onAdShow();
                        }

                        @Override
                        public void onRenderFail(@Nullable View view, @Nullable String msg, int code) {
                            AdLogger.log("模板广告渲染失败 onRenderFail   code=" + code + ",msg=" + msg);
                            listener.onRenderError("模板广告加载渲染失败 errCode: " + code + ", errMsg: " + msg);
                        }

                        @Override
                        public void onRenderSuccess(float width, float height) {
                            if (currentAd != null && currentAd.getExpressView() != null) {
                                //拿到ecpm值
                                GMAdEcpmInfo showEcpm = currentAd.getShowEcpm();
                                AdLogger.log("模板广告 onRenderSuccess展示的广告信息 ：adNetworkPlatformName: "
                                        + showEcpm.getAdNetworkPlatformName()
                                        + "   adNetworkRitId：" + showEcpm.getAdNetworkRitId()
                                        + "   preEcpm: " + showEcpm.getPreEcpm());
                                listener.onShowEcpm(showEcpm.getAdNetworkPlatformName(), showEcpm.getAdNetworkRitId(), showEcpm.getPreEcpm());


                                //广告渲染成功后设置布局展示广告
                                if (container != null) {
                                    int feedWidth;
                                    int feedHeight;
                                    View adView = currentAd.getExpressView();
                                    // MATCH_PARENT is -1 and WRAP_CONTENT is -2, so when the SDK
                                    // reports exactly these, they are kept as layout params. Any
                                    // other size is scaled to the screen width and keeps its
                                    // aspect ratio.
                                    if (width == ViewGroup.LayoutParams.MATCH_PARENT && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                                        feedWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                                        feedHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    } else {
                                        feedWidth = getScreenWidth(activity);
                                        // A 360 by 300 ad on a 1080-pixel screen gives 1080 * 300
                                        // / 360 = 900 pixels tall.
                                        feedHeight = (int) (feedWidth * height / width);
                                    }
                                    if (adView != null) {
                                        // Detaching and then clearing the container leaves exactly
                                        // one ad view in it and keeps addView from receiving a
                                        // view that already has a parent.
                                        detachView(adView);
                                        container.removeAllViews();
                                        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(feedWidth, feedHeight);
                                        container.addView(adView, flp);
                                    }
                                }
                            }
                            if (nativeAds != null) {
                                nativeAds.clear();
                            }
                            //加载一个新的广告，马上缓存下一条广告
                            requestAd(activity, slotId, container, callback);
                            // Set after requestAd, so a reload flagged earlier no longer forces
                            // renderAd down the load path.
                            reloadFlag = 0;
                        }
                    });

                    // The dislike dialog is wired only when the ad reports that it has one.
                    if (currentAd.hasDislike()) {
                        //native dislike对话框
                        currentAd.setDislikeCallback(activity, new GMDislikeCallback() {

                            @Override
                            public void onShow() {
                                AdLogger.log("模板广告 hasDislike onShow");
                            }

                            @Override
                            public void onSelected(int i, @Nullable String value) {
                                AdLogger.log("模板广告 hasDislike onSelected = " + value);
                                //隐藏广告
                                hideAd(container);
                                nativeAds.remove(currentAd);
                            }

                            @Override
                            public void onCancel() {
                                AdLogger.log("模板广告 hasDislike onCancel");
                            }

                            @Override
                            public void onRefuse() {
                                AdLogger.log("模板广告 hasDislike onRefuse");
                            }
                        });

                    }
                    // Starts SDK rendering; the outcome arrives through onRenderSuccess or
                    // onRenderFail on the listener set above.
                    currentAd.render();

                }
            });


        }
    }

}
