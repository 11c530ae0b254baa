/*
 * Starts WeChat OAuth login through a WeChat API object that is created lazily and registered with
 * the app id. login first checks that WeChat is installed. It then stores the login state and the
 * caller's callback in static fields of WXCustomEntryActivity before it sends a SendAuth request.
 */
package org.cocos2dx.javascript.wxapi;

import android.content.Context;

import com.elnenia.qxxx.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.utils.ToastUtil;

public class WXHolderHelp {

    private static IWXAPI api;
    public static final int STATE_BINDING = 3;
    public static final int STATE_LOGIN = 4;

    /**
     * Created once from the first context's app id string and reused afterwards; contexts passed
     * later only reach the shared instance.
     */
    private static IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_appid), true);
            api.registerApp(context.getString(R.string.wx_appid));
        }
        return api;
    }

    public static boolean isWXAppInstalled(Context context) {
        return getApi(context).isWXAppInstalled();
    }

    public static void login(Context context, ISWXSuccessCallBack mSuccessCallBack) {
        // When WeChat is missing, nothing is stored and no request is sent.
        if (!getApi(context).isWXAppInstalled()) {
            ToastUtil.showShortToast(context, "微信没有安装！");
            return;
        } else {
            ToastUtil.showShortToast(context, "启动微信中！");
        }
        WXCustomEntryActivity.state = STATE_LOGIN;
        WXCustomEntryActivity.mSuccessCallBack = mSuccessCallBack;
        SendAuth.Req req = new SendAuth.Req();
        // Asks for authorization to read the user's profile information.
        req.scope = "snsapi_userinfo";
        // WeChat echoes this value back in the auth response.
        req.state = "wechat_sdk_demo_test";
        getApi(context).sendReq(req);
    }

}
