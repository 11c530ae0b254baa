// Stand-in for the Cocos2d-x engine's JS bridge (the engine isn't rebuilt): no JS engine runs
// here, so the script that it is handed goes to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Unlike Cocos2d-x, which runs the script in its JS engine, this only logs it.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
