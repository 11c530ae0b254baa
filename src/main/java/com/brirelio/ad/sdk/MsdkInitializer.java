/*
 * Builds the mediation ad SDK configuration and initializes the SDK once per process. buildConfig
 * fills user segment data from the caller's user id and channel plus fixed values. It sets the
 * package name as the app name, uses the device's android_id setting as the publisher device id,
 * and supplies a privacy config. initialize goes through init, whose static flag lets only the
 * first call reach GMMediationAdSdk.initialize.
 */
package com.brirelio.ad.sdk;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

public class MsdkInitializer {
    /**
     * Set only after the SDK initialize call returns and never reset, so the arguments of later
     * calls are ignored.
     */
    private static boolean initialized = false;

    public static GMAdConfig buildConfig(final Context context, String appId, String userId, String channel) {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId(userId);
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel(channel);
        userInfoForSegment.setSubChannel("msdk-sub-channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");

        Map<String, String> testCustomInfos = new HashMap<>();
        testCustomInfos.put("aaaa", "test111");
        testCustomInfos.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(testCustomInfos);

        // getAndroidId can return null, and that value is passed straight to setPublisherDid.
        return new GMAdConfig.Builder()
            .setAppId(appId)
            .setAppName(context.getPackageName())
            .setDebug(false)
            .setPublisherDid(getAndroidId(context))
            .setOpenAdnTest(false)
            .setConfigUserInfoForSegment(userInfoForSegment)
            .setPangleOption(new GMPangleOption.Builder()
                .setIsPaid(false)//pangle设置是否是付费用户
                .setTitleBarTheme(1) //pangle设置落地页主题
                .setAllowShowNotify(true) //pangle设置是否允许sdk展示通知栏提示
                .setAllowShowPageWhenScreenLock(true) //pangle设置是否在锁屏场景支持展示广告落地页
                .setDirectDownloadNetworkType(4, 3) //pangle设置允许直接下载的网络状态
                .setIsUseTextureView(true) //pangle设置视频播放器为textureview
                .setNeedClearTaskReset()
                .setKeywords("")
                .build())
            .setPrivacyConfig(new GMPrivacyConfig() {
                @Override
                public GMAdConstant.ADULT_STATE getAgeGroup() {
                    return GMAdConstant.ADULT_STATE.AGE_ADULT;
                }

                @Override
                public String getMacAddress() {
                    return "";
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return true;
                }
            })
            .build();
    }

    private static void init(Context context, String appId, String userId, String channel) {
        // If GMMediationAdSdk.initialize throws, initialized stays false and the next call tries
        // again.
        if (!initialized) {
            GMAdConfig config = buildConfig(context, appId, userId, channel);
            GMMediationAdSdk.initialize(context, config);
            initialized = true;
        }
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            // Reads the "android_id" key from the system settings table; any exception is printed
            // and the method returns null.
            androidId = Settings.System.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    public static void initialize(Context context, String appId, String userId, String channel) {
        // Public entry point; every call after the first successful one does nothing.
        init(context, appId, userId, channel);
    }

    public static void requestPermission(Context context) {
        // Does not check whether the SDK has been initialized; it only forwards the context to the
        // SDK.
        GMMediationAdSdk.requestPermissionIfNecessary(context);
    }
}
