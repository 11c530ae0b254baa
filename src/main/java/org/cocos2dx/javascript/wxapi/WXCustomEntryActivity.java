/*
 * Each intent, whether on first creation or when the running activity receives a new one, is
 * handed to the WeChat API, which calls onReq or onResp; both end the activity.
 */
package org.cocos2dx.javascript.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnenia.qxxx.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer activity (declared as the package's .wxapi.WXEntryActivity): WXHolderHelp sets
 * what the next answer is for, and a successful login hands its code to mSuccessCallBack.
 */
public class WXCustomEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared with WXHolderHelp.STATE_LOGIN; only while it matches does a successful auth answer
     * reach the callback.
     */
    public static int state;
    public static ISWXSuccessCallBack mSuccessCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent once the activity is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_appid), true).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // All four must hold: an auth answer, no error, a login in progress and a callback set.
        // Any other answer only closes the activity.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && state == WXHolderHelp.STATE_LOGIN && mSuccessCallBack != null) {
            mSuccessCallBack.onSuccess(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
