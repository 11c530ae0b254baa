package org.cocos2dx.javascript.wxapi;

/**
 * Receives the auth code of a successful WeChat login.
 */
public interface ISWXSuccessCallBack {
    /**
     * Called only for an OK SendAuth answer while state is STATE_LOGIN.
     */
    void onSuccess(String code);
}
