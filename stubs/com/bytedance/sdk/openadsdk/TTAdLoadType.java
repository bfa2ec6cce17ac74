// Stand-in for the ad network's SDK, which can't be had here.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    /**
     * Only PRELOAD here; the SDK's enum has more values.
     */
    PRELOAD
}
