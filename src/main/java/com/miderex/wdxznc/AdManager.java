/*
 * Loads and shows one rewarded video ad at a time and reports each outcome to the game through
 * SDKWrapper.isVideoSuccess. loadAd builds a new ad loader for the given activity and stores the
 * loaded ad. Its callbacks also set adReady. showRewardVideo plays the ad only when both are
 * present and attaches a listener. That listener reports the result and, after a close or a skip,
 * starts the next load. The singleton holds this state, so the activity that owns the game shares
 * it across calls and must call loadAd before showing.
 */
package com.miderex.wdxznc;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.service.SDKWrapper;

public class AdManager {

    /**
     * Eagerly created single instance, so every caller reads and writes the same ad and flags.
     */
    private static AdManager instance = new AdManager();
    private TTAdNative adNative;
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Set from the reward verification result and read on close to decide whether to send FALSE.
     * Reset to false after each close.
     */
    private boolean rewardEarned;
    /**
     * Marks that a load or cache callback has fired. It is not cleared on close, so it can stay
     * true while rewardVideoAd is null.
     */
    private boolean adReady = false;

    private AdManager() {}

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Reports TRUE only after a verified reward, scheduled on a Handler rather than sent at once.
     */
    private void grantRewardDelayed() {
        // The no-argument Handler binds to the calling thread's Looper, so this needs a thread
        // that has one. The delay passed is 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.w("AdManager", "关闭按钮0.5s后发奖励");
                // onAdClose sends no FALSE once the reward is earned, so the game gets TRUE alone.
                SDKWrapper.shared().isVideoSuccess(Boolean.TRUE);
            }
        }, 1000);
    }

    public void releaseAd() {
        // Drops the ad and its loader; adReady is left as is, but showing still needs a non-null ad.
        if (rewardVideoAd != null) {
            rewardVideoAd = null;
        }
        adNative = null;
    }

    /**
     * Each call replaces adNative with a new loader bound to this activity. Results arrive later
     * through the listener, not as a return value.
     */
    public void loadAd(final Activity activity) {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  // 奖励的数量
                .setExpressViewAcceptedSize(500,500)
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(1)
                .build();

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.w("AdManager", "视频广告出现错误--------->" + message + "------->" + code);
                Toast.makeText(activity, "视频广告出现错误,请稍后再试！", Toast.LENGTH_SHORT).show();
                // Clears only the flag. A previously stored ad object stays, but showRewardVideo
                // then refuses it because adReady is false.
                adReady = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.w("AdManager", "onRewardVideoAdLoad: 广告加载完成的回调==========");
                // The only place the ad object is stored. The cache callbacks below never supply
                // it.
                rewardVideoAd = ad;
                adReady = true;
            }

            @Override
            public void onRewardVideoCached() {
                // Only raises the flag, so showing still depends on onRewardVideoAdLoad having
                // stored an ad.
                adReady = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                adReady = true;
            }
        });
    }

    /**
     * Sends FALSE right away when nothing is ready. Otherwise the outcome arrives later from the
     * listener: TRUE via grantRewardDelayed, FALSE on error, skip, or close without a verified
     * reward.
     */
    public void showRewardVideo(final Activity activity) {
        Log.w("AdManager", "showRewardVideo: 播放视频广告 ==========" + adReady);

        // Both checks are needed. After a close, adReady can still be true with a null ad. A cache
        // callback can set the flag before any ad object exists.
        if (rewardVideoAd != null && adReady) {

            // The listener captures activity so that closing or skipping reloads against the same
            // activity.
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.w("AdManager", "视频广告展示");
                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onAdClose() {
                    Log.w("AdManager", "onAdClose: 视频广告关闭====");
                    rewardVideoAd = null;
                    if (!rewardEarned) {
                        SDKWrapper.shared().isVideoSuccess(Boolean.FALSE);
                    }
                    // Cleared so that the next ad's close judges only its own verification.
                    rewardEarned = false;
                    loadAd(activity); // preload next ad
                }

//                视频广告播放完成
                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {
                    // Unlike close and skip, no new load starts here, so the next show falls into
                    // the not-ready branch, which starts one.
                    adReady = false;
                    rewardVideoAd = null;
                    SDKWrapper.shared().isVideoSuccess(Boolean.FALSE);
                }

//                播放完成后奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    Log.w("AdManager", "onRewardVerify: 视频广告播放完成======");
                    // Recorded even when false, so onAdClose will send FALSE for an unverified
                    // view.
                    rewardEarned = rewardVerify;
                    if (rewardVerify) {
                        grantRewardDelayed(); // 调用延迟函数给予奖励
                    }
                }

                @Override
                public void onSkippedVideo() {
                    Log.w("AdManager", "视频广告跳过");
                    SDKWrapper.shared().isVideoSuccess(Boolean.FALSE);
                    rewardVideoAd = null;
                    loadAd(activity); // preload next ad
                }
            });
            rewardVideoAd.showRewardVideoAd(activity);
        } else {
            Toast.makeText(activity, "广告正在加载，请稍后重试", Toast.LENGTH_SHORT).show();
            SDKWrapper.shared().isVideoSuccess(Boolean.FALSE);
            // Starting a load here lets a later showRewardVideo call find an ad ready.
            loadAd(activity); // preload next ad
        }
    }
}
