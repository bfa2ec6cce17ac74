// Stand-in for the ad network's SDK, which can't be had here: no network, ads play locally.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Always succeeds at once; the SDK's init can report fail.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
