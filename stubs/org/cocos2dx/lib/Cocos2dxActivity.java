// Stand-in for the Cocos2d-x engine's activity (the engine isn't rebuilt): its content is one
// plain view standing for the game's GL view, and the main looper stands for the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    private final Handler glThread = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View glView = new View(this);
        glView.setBackgroundColor(Color.BLACK);
        setContentView(glView);
    }

    /**
     * Unlike Cocos2d-x, which queues the runnable on its GL render thread, this posts it to the
     * main thread.
     */
    public void runOnGLThread(Runnable runnable) {
        glThread.post(runnable);
    }
}
