/*
 * Each screen registers itself with the shared SDKWrapper in onCreate, so the screen created last
 * receives later show requests.
 */
package com.cocos.service;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the game's screen; hands the screen to SDKWrapper, so that script calls can show ads on it.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().setActivity(this);
    }
}
