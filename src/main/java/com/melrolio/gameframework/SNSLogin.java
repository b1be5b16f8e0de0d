package com.melrolio.gameframework;

import android.app.Activity;
import android.widget.Toast;

/**
 * Base of the platform logins. GameFramework forwards the activity's lifecycle to the hooks.
 */
public abstract class SNSLogin {
	public enum LoginResult {
		Canceled
	}

	protected final int platform;
	protected final Activity activity;
	protected boolean mInGame;
	protected boolean mCanSelectServer;

	public SNSLogin(int platform, Activity activity) {
		this.platform = platform;
		this.activity = activity;
	}

	protected void onActivityCreate() {
	}

	protected void onActivityStart() {
	}

	protected void onActivityResume() {
	}

	protected void onActivityPause() {
	}

	protected void onActivityStop() {
	}

	protected void onActivityDestroy() {
	}

	protected abstract void login(boolean fake);

	protected abstract void showLogin(boolean fake);

	protected abstract void logout();

	protected abstract void onLoginToPassport();

	/**
	 * @param result null on success
	 */
	protected void onLogin(LoginResult result, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		if (result == null) {
			onLoginToPassport();
		}
	}

	protected void onExit() {
	}

	/**
	 * @return true when the platform handles the exit itself
	 */
	protected boolean exit() {
		return false;
	}
}
