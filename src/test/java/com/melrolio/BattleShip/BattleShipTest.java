/*
 * Robolectric tests that start the BattleShip activity on the Baidu SDK stub and check the launch
 * layout, application start and logging, lifecycle forwarding, login, logout, account switch,
 * session check, failure toasts and the back key. Each test goes through start, which clears
 * static state in the stub and net manager, and reads the player's name back through uid().
 */
package com.melrolio.BattleShip;

import static org.junit.Assert.*;

import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.gamesdk.BDGameSDK;
import com.melrolio.baidu.BaiduConfig;
import com.melrolio.framework.net.MelrolioNetManager;
import com.melrolio.framework.util.MelrolioLog;
import com.melrolio.gameframework.GameFramework;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BattleShipTest {
    /** Resets what lives on between tests, then starts the game as Android does. */
    static ActivityController<BattleShip> start(int initCode) {
        BaiduConfig.showFloatView = true;
        BDGameSDK.mInitCode = initCode;
        BDGameSDK.mLoginCode = 0;
        // The stub's not-paid answer, undoing any billing test's setting.
        BDGameSDK.mPayCode = -31;
        BDGameSDK.mFloatViewShown = false;
        BDGameSDK.mChangeAccountListener = BDGameSDK.mSessionInvalidListener = null;
        // Clears the uid and token but not the stub's account counter, so each login in a run gets
        // a new uid and tests compare ids instead of fixed values.
        BDGameSDK.logout();
        MelrolioNetManager.setGCName(null);
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(BattleShip.class).setup();
    }

    static String uid() {
        return MelrolioNetManager.GetInstance().GetUIDForSocket();
    }

    @Test
    public void launchShowsLoadingUnderWelcomeAndInstallsBaiduLogin() {
        BattleShip activity = start(0).get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Content children in order: engine frame, loading layer, welcome layer; the last added
        // draws on top, so welcome covers loading.
        FrameLayout engine = (FrameLayout) content.getChildAt(0);
        assertTrue(engine.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        ImageView loading = (ImageView) ((RelativeLayout) content.getChildAt(1)).getChildAt(0);
        AnimationDrawable ad = (AnimationDrawable) loading.getDrawable();
        // Eight frames of 50 ms make a 400 ms loop that repeats because it is not one-shot.
        assertEquals(8, ad.getNumberOfFrames());
        for (int i = 0; i < 8; i++) {
            assertEquals(50, ad.getDuration(i));
        }
        assertFalse(ad.isOneShot());
        assertTrue(ad.isRunning());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) loading.getLayoutParams();
        // Integer division by five: a 1080-pixel-wide display gives 216.
        assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth() / 5, lp.width);
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight() / 5, lp.height);
        assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        View welcome = ((RelativeLayout) content.getChildAt(2)).getChildAt(0);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        // Set only when init succeeded and registered the switch-account listener.
        assertNotNull(BDGameSDK.mChangeAccountListener);
    }

    @Test
    public void appStartHandsFrameworkTheAppAndLogs() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Application);
        assertSame(app, com.melrolio.app.Application.mApp);
        assertSame(app, BDGameSDK.mApplication);
        assertEquals("登录成功", GameFramework.getString(com.melrolio.R.string.SNS_LOGIN_SUCCESS));
        // 15 is TRIM_MEMORY_RUNNING_CRITICAL, echoed in the log line.
        app.onTrimMemory(15);
        app.onLowMemory();
        // With no arguments "100%" is logged as is; String.format would throw on the lone '%'.
        MelrolioLog.i("SDK text 100%"); // formatted only when given arguments
        // Each message ends in ';', so the contains checks match message ends such as "100%;".
        String logs = ShadowLog.getLogs().stream().map(l -> l.msg + ";").reduce("", String::concat);
        assertTrue(logs, logs.contains("App onCreate;") && logs.contains("App onTrimMemory 15;")
                && logs.contains("App onLowMemory;") && logs.contains("100%;"));
    }

    @Test
    public void resumePauseDestroyReachOverlaysAndSdk() {
        ActivityController<BattleShip> controller = start(0);
        BattleShip activity = controller.get();
        View welcome = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(2)).getChildAt(0);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        assertTrue(BDGameSDK.mResumed);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        controller.pause();
        // Pausing hides the welcome picture.
        assertNotEquals(View.VISIBLE, welcome.getVisibility());
        assertFalse(BDGameSDK.mResumed);
        controller.stop().destroy();
        assertTrue(BDGameSDK.mDestroyed);
    }

    @Test
    public void loginThroughGameCallFillsNetManagerAndShowsFloatViewOnce() {
        start(0);
        GameFramework.SNSLogin(false);
        assertNotNull(BDGameSDK.getLoginUid());
        assertEquals(BDGameSDK.getLoginUid(), uid());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BDGameSDK.mFloatViewShown);
        // Closed here so the later check shows that an account switch does not show it again.
        BDGameSDK.closeFloatView(null);
        String first = uid();
        GameFramework.SNSLogout();
        assertNull(BDGameSDK.getLoginUid());
        // The float window's account switch answers through the listener that init registered.
        BDGameSDK.login(BDGameSDK.mChangeAccountListener);
        // The stub gave the new login the next uid, and the socket name follows it.
        assertNotEquals(first, uid());
        assertFalse(BDGameSDK.mFloatViewShown);
        // Switching account logs out first: a login that then fails leaves no account.
        BDGameSDK.mLoginCode = -21;
        GameFramework.SNSShowLogin(false);
        assertNull(BDGameSDK.getLoginUid());
    }

    @Test
    public void loginFailuresAndCancelToastCancel() {
        start(0);
        // Each code gives the cancel text; resetting toasts first keeps one code's toast from
        // passing for the next.
        for (int code : new int[] { -20, -21, -7 }) {
            ShadowToast.reset();
            BDGameSDK.mLoginCode = code;
            GameFramework.SNSLogin(false);
            assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        }
        // No failed login sets the name.
        assertNull(uid());
    }

    @Test
    public void failedInitToastsAndRegistersNoListener() {
        // -1 makes the stub's init fail.
        start(-1);
        assertEquals("启动失败", ShadowToast.getTextOfLatestToast());
        assertNull(BDGameSDK.mChangeAccountListener);
        assertNull(BDGameSDK.mSessionInvalidListener);
    }

    @Test
    public void sessionCheckLogsInAgainOnlyOnZero() {
        start(0);
        // Any code but 0 leaves the player logged out.
        BDGameSDK.mSessionInvalidListener.onResponse(1, "", null);
        assertNull(uid());
        BDGameSDK.mSessionInvalidListener.onResponse(0, "", null);
        assertEquals(BDGameSDK.getLoginUid(), uid());
        assertNotNull(uid());
    }

    @Test
    public void backKeyDownExitsThroughSdkOtherKeysGoOn() {
        BattleShip activity = start(0).get();
        BDGameSDK.showFloatView(activity);
        // Keys other than back are not consumed, so dispatch returns false.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Key up on back does nothing; only key down exits.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(BDGameSDK.mFloatViewShown);
        // The stub's gameExit calls the exit listener at once, which closes the float view and
        // finishes the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(BDGameSDK.mFloatViewShown);
        assertTrue(activity.isFinishing());
    }
}
