/*
 * Drives MainActivity under Robolectric and checks the reward-video flow end to end: script calls
 * enter through JsBridge, reach AdManager via SDKWrapper, and the results show up in logs, toasts
 * and dialogs. Results meant for the script are read back as the messages
 * CocosJavascriptJavaBridge logs under its tag. The main looper is paused, so posted ad loads,
 * shows and delayed results run only when a test calls idle() or idleFor(). Where those calls sit
 * decides whether an ad is ready when a show request arrives.
 */
package com.miderex.wdxznc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.cocos.service.JsBridge;
import com.cocos.service.SDKWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so destroyScreen can tear down whatever screen a test started; stays null when a test
     * never calls start().
     */
    private ActivityController<MainActivity> screen;

    // The screen's first ad load stays queued on the main looper until idle().
    private MainActivity start() {
        screen = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        return screen.get();
    }

    @After
    public void destroyScreen() {
        // Skips a screen the test already destroyed itself, so it is not destroyed a second time.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.destroy();
        }
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> scriptLines() {
        return logs("CocosJavascriptJavaBridge");
    }

    /**
     * Runs every task on the paused main looper that is due now; tasks posted with a delay wait
     * for idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appStartInitialisesTheAdSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(List.of("success: SDK 初始化成功"), logs("MyApplication"));
    }

    @Test
    public void scriptCallPlaysThePreloadedVideoAndTheScriptGetsTrueOnlyForAVerifiedReward() throws Exception {
        start();
        // Lets the first load finish, so an ad is ready before the show request.
        idle();
        // The engine calls from its own thread.
        Thread engine = new Thread(() -> JsBridge.jsToJava(SDKWrapper.SHOW_REWARD_VIDEO, ""));
        // From a thread other than the UI thread, runOnUiThread posts the show, so nothing is
        // shown until the next idle().
        engine.start();
        engine.join();
        idle();
        assertTrue(logs("AdManager").contains("视频广告展示"));
        // Nothing has reached the script yet, because the result is sent with a delay of at most
        // one second.
        assertTrue(scriptLines().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("evalString: window.isVideoSuccess(true);"), scriptLines());
        // The next ad was loaded after the close.
        assertEquals(2, Collections.frequency(logs("AdManager"), "onRewardVideoAdLoad: 广告加载完成的回调=========="));
        // Without a connection the reward fails verification: FALSE alone.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // From the test's main thread runOnUiThread runs the show directly, and TTRewardVideoAd
        // reads the connection at show time, so the reward fails verification.
        JsBridge.jsToJava(SDKWrapper.SHOW_REWARD_VIDEO, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only one false is added, so a failed verification gives a single result, not a true
        // followed by a false.
        assertEquals(List.of("evalString: window.isVideoSuccess(true);",
                "evalString: window.isVideoSuccess(false);"), scriptLines());
    }

    @Test
    public void showRequestBeforeTheAdIsReadyToastsSendsFalseAndLoadsAgain() {
        start();
        // No idle() has run, so the first load is still queued and no ad exists; the false result
        // is sent without waiting.
        JsBridge.jsToJava(SDKWrapper.SHOW_REWARD_VIDEO, "");
        assertEquals("广告正在加载，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("evalString: window.isVideoSuccess(false);"), scriptLines());
        // Delivers the queued load, so the second request finds an ad and shows it.
        idle();
        JsBridge.jsToJava(SDKWrapper.SHOW_REWARD_VIDEO, "");
        assertTrue(logs("AdManager").contains("视频广告展示"));
    }

    @Test
    public void unknownFuncIdDoesNothing() {
        start();
        idle();
        // 99 is no funcId that SDKWrapper handles, so it only logs a warning.
        JsBridge.jsToJava(99, "x");
        idle();
        // A null toast also shows that the first load succeeded, since a load error would have
        // toasted.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(scriptLines().isEmpty());
        assertFalse(logs("AdManager").contains("视频广告展示"));
    }

    @Test
    public void loadErrorToastsAndLeavesNoAdToShow() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The connection is removed before start, so the first load ends in onError instead of an
        // ad.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        idle();
        assertEquals("视频广告出现错误,请稍后再试！", ShadowToast.getTextOfLatestToast());
        JsBridge.jsToJava(SDKWrapper.SHOW_REWARD_VIDEO, "");
        assertEquals("广告正在加载，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksToQuitAndCancelKeepsTheGame() {
        MainActivity activity = start();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A repeat count of 1 marks a held key, and this press must not open the dialog; only the
        // repeat-0 press below does.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(down, 0, 1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, down));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button cancels: the dialog closes and the screen must stay unfinished.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destroyedScreenReleasesTheAd() {
        MainActivity activity = start();
        idle();
        // Destroyed without any idle() afterwards, the screen must drop its loaded ad, so the
        // later show toasts as if still loading.
        screen.destroy();
        AdManager.getInstance().showRewardVideo(activity);
        assertEquals("广告正在加载，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
