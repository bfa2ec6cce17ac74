/*
 * Starts the ad SDK once when the application process is created, before any activity runs. It
 * uses a configuration built here and a callback that only logs success or failure.
 */
package com.miderex.wdxznc;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class MyApplication extends Application {

    private void initAdSdk() {
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(true)
                        .appName("我的小镇农场")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String message) {
                        // Failure is only logged. AdManager still tries to load ads later, and
                        // onError will report those attempts.
                        Log.w("MyApplication", "fail: SDK 初始化失败" + message + "=====" + code);
                    }

                    @Override
                    public void success() {
                        Log.w("MyApplication", "success: SDK 初始化成功");
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so the SDK is set up before MainActivity.onCreate reads its ad
        // manager.
        initAdSdk();
    }

}
