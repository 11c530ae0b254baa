// Stand-in for the app-log analytics SDK's config (obfuscated name m; the SDK isn't served).
// It keeps what the SDK is started with, so that a_2.c can log it.
package com.bytedance.applog;

public class m {
    final String appKey;
    final String channel;
    int uriConfig;
    boolean logEnabled;

    public m(String appKey, String channel) {
        this.appKey = appKey;
        this.channel = channel;
    }

    public void d0(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void a0(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }
}
