// Stand-in for the ad network's SDK, which can't be had here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public void requestPermissionIfNecessary(Context context) {
        // The stand-in uses no network or storage, so it needs no permission.
    }

    public String getSDKVersion() {
        // A fixed string, not the SDK's real version number.
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
