/*
 * Static bridge from the game's code to the Android side. The main activity constructs the one
 * instance and registers the Application, the activity with its welcome view, and the platform
 * login before the other calls are used. The SNS methods forward lifecycle events and login
 * commands to that login. The notify methods schedule and clear local notifications through the
 * registered Application's context, and onCommand ends the game.
 */
package com.melrolio.gameframework;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrolio.app.Application;

public class GameFramework {
	public static final int HCOMMAND_END_GAME = 1;

	private static GameFramework mInstance;
	private static Application mApplication;
	private static SNSLogin mSNSLogin;

	private Activity mActivity;
	private ImageView mWelcomeView;

	/**
	 * The main activity creates the one instance.
	 */
	public GameFramework() {
		// Each construction replaces the instance that getInstance returns.
		mInstance = this;
	}

	public static GameFramework getInstance() {
		return mInstance;
	}

	public static void setApplication(Application application) {
		mApplication = application;
	}

	public static String getString(int resId) {
		return mApplication.getString(resId);
	}

	/**
	 * Only the activity and the welcome view are used: the loading layer stays as the activity
	 * built it.
	 */
	public void setMainActivityAndLayout(Activity activity, FrameLayout layout, RelativeLayout loadingLayer,
			ImageView loadingView, AnimationDrawable loadingAnimation, ImageView welcomeView) {
		mActivity = activity;
		mWelcomeView = welcomeView;
	}

	public void showLaunchPIC(boolean show) {
		mWelcomeView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void hideSystemUI() {
		// Immersive sticky mode: bars swiped into view hide again by themselves, and the layout
		// flags keep the content sized as if the bars were hidden.
		mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	public void onCommand(int command) {
		if (command == HCOMMAND_END_GAME) {
			// Only this caller checks for null; every SNS method below throws NullPointerException
			// if setSNSLogin has not run.
			if (mSNSLogin != null) {
				mSNSLogin.onExit();
			}
			mActivity.finish();
		}
	}

	public static void setSNSLogin(SNSLogin login) {
		mSNSLogin = login;
	}

	public static void SNSOnActivityCreate() {
		mSNSLogin.onActivityCreate();
	}

	public static void SNSOnActivityStart() {
		mSNSLogin.onActivityStart();
	}

	public static void SNSOnActivityResume() {
		mSNSLogin.onActivityResume();
	}

	public static void SNSOnActivityPause() {
		mSNSLogin.onActivityPause();
	}

	public static void SNSOnActivityStop() {
		mSNSLogin.onActivityStop();
	}

	public static void SNSOnActivityDestroy() {
		mSNSLogin.onActivityDestroy();
	}

	public static void SNSSetInGame(boolean inGame) {
		// The fields are protected and reachable here because SNSLogin shares this package.
		mSNSLogin.mInGame = inGame;
	}

	public static void SNSSetCanSelectServer(boolean canSelect) {
		mSNSLogin.mCanSelectServer = canSelect;
	}

	// The game's calls to log in, switch account and log out.
	public static void SNSLogin(boolean fake) {
		mSNSLogin.login(fake);
	}

	public static void SNSShowLogin(boolean fake) {
		mSNSLogin.showLogin(fake);
	}

	public static void SNSLogout() {
		mSNSLogin.logout();
	}

	/**
	 * Shows message after delay seconds, through LocalNotifyReceiver.mReceiverClass.
	 */
	public static void AddLocalNotify(int delay, String message) {
		Context context = mApplication.getContext();
		// Explicit intent to LocalNotifyReceiver.mReceiverClass, which must be set before the
		// first call.
		Intent intent = new Intent(context, LocalNotifyReceiver.mReceiverClass)
				.putExtra(LocalNotifyReceiver.EXTRA_MESSAGE, message);
		// The request code is the message's hash, so scheduling the same text again updates the
		// same PendingIntent. AlarmManager.set with an equal PendingIntent replaces the earlier
		// alarm, so each message pends at most once.
		PendingIntent operation = PendingIntent.getBroadcast(context, message.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Long multiplication keeps large delays from int overflow: 60 gives 60000 ms after the
		// wall-clock now, and RTC_WAKEUP wakes the device.
		context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + delay * 1000L, operation);
	}

	public static void ClearLocalNotify() {
		// Removes shown notifications only; alarms already set still fire.
		mApplication.getContext().getSystemService(NotificationManager.class).cancelAll();
	}
}
