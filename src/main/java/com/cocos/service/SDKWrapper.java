/*
 * Routes script calls by funcId: only SHOW_REWARD_VIDEO is handled, by asking AdManager on the UI
 * thread of the screen last given to setActivity, while other ids are logged and dropped.
 * isVideoSuccess sends the outcome back by evaluating a script call through the engine bridge. One
 * shared instance holds the screen, so setActivity has to run before any show request.
 */
package com.cocos.service;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.miderex.wdxznc.AdManager;

/**
 * Runs the script's native calls on the current screen and hands their results back to the script.
 */
public class SDKWrapper implements JsInterface {

    /**
     * funcId of the script call that shows a reward video.
     */
    public static final int SHOW_REWARD_VIDEO = 1;

    /**
     * Created when the class loads, so shared() never returns null.
     */
    private static SDKWrapper instance = new SDKWrapper();
    private Activity activity;

    private SDKWrapper() {}

    public static SDKWrapper shared() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(int funcId, String data) {
        if (funcId != SHOW_REWARD_VIDEO) {
            Log.w("SDKWrapper", "unknown funcId " + funcId + ", data " + data);
            return;
        }
        // Script calls come on the engine's thread; AdManager's toast and handler need the UI thread.
        final Activity target = activity;
        target.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showRewardVideo(target);
            }
        });
    }

    public void isVideoSuccess(Boolean success) {
        // Concatenation turns the Boolean into true or false, giving window.isVideoSuccess(true);
        // and a null Boolean would give (null).
        CocosJavascriptJavaBridge.evalString("window.isVideoSuccess(" + success + ");");
    }
}
