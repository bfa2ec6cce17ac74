/*
 * Game activity that requests the ad SDK's permissions and preloads a rewarded video when created.
 * It drops the ad manager's references when destroyed and asks for confirmation before quitting on
 * a back press.
 */
package com.miderex.wdxznc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.service.AppActivity;

public class MainActivity extends AppActivity {

    private void initAdSdk() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(this);
        Log.w("MainActivity", "initSDK: SDK Veision is ======" + ttAdManager.getSDKVersion());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdSdk();
        // Runs after initAdSdk, and passes this activity as the context for the loader and for
        // later reloads.
        AdManager.getInstance().loadAd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared singleton's ad and loader so it no longer refers to this activity.
        AdManager.getInstance().releaseAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.w("MainActivity", "用户点击退出按钮");

        // A repeat count of zero ignores auto-repeats from a held back key, so only one dialog
        // opens per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            new AlertDialog.Builder(this).setTitle("注意").setMessage("您确定退出游戏吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    // Kills the whole process after finish instead of leaving it to the system.
                    System.exit(0);
                }
            }).create().show();
        }
        // Returns false for every key, back included, and never calls the superclass handler.
        return false;
    }
}
