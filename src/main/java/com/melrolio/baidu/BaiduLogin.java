/*
 * Adapts BDGameSDK to the SNSLogin contract. The constructor initializes the SDK from BaiduConfig,
 * and only a successful init registers the account-change and session-invalid listeners. login,
 * account switches and session re-login all report through mAccountResponse, which stores the uid
 * and token in MelrolioNetManager and calls onLogin. Activity resume, pause and destroy are
 * forwarded to the SDK.
 */
package com.melrolio.baidu;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.melrolio.R;
import com.melrolio.framework.net.MelrolioNetManager;
import com.melrolio.framework.util.MelrolioLog;
import com.melrolio.gameframework.GameFramework;
import com.melrolio.gameframework.SNSLogin;

public class BaiduLogin extends SNSLogin {

	public BaiduLogin(Activity ctx) {
		super(14, ctx);
		// Init starts during construction, so BaiduConfig must already hold its final values.
		doInit();
	}
	
	@Override
	protected void onActivityResume() {
		super.onActivityResume();
		BDGameSDK.onResume(activity);
	}
	
	@Override
	protected void onActivityStop() {
		super.onActivityStop();
	}
	@Override
	protected void onActivityPause() {
		super.onActivityPause();
		BDGameSDK.onPause(activity);
	}
	
	@Override
	protected void onActivityDestroy() {
		super.onActivityDestroy();
		BDGameSDK.destroy();
	}

	IResponse<Void> mAccountResponse = new IResponse<Void>() {

		@Override
		public void onResponse(int resultCode, String resultDesc, Void extraData) {
			MelrolioLog.i("Baidu: change account, the resultCode is " + resultCode
					+ ", resultDesc:" + resultDesc);
			switch (resultCode) {
			// 登录成功
				case 0:
					 String userId = BDGameSDK.getLoginUid();
					 String accessToken = BDGameSDK.getLoginAccessToken();
					// Uid and token are stored before onLogin is called.
					MelrolioNetManager.setGCName(userId);
					MelrolioNetManager.setGCToken(accessToken);
					BaiduLogin.this.onLogin(null,
							GameFramework.getString(R.string.SNS_LOGIN_SUCCESS));
					// Static one-shot flag: the float view is shown on the first success only, not
					// on later logins or account switches.
					if(BaiduConfig.showFloatView) {
						BaiduConfig.showFloatView = false;
						BDGameSDK.showFloatView(activity);
						MelrolioLog.i("BDGameSDK.showFloatView:");
					}
					break;
				// 登录失败
				case -20:
					
				// 用户取消登录
				case -21:
					// Reached for -21 and, through the empty -20 case above, for -20; default
					// reports the same, so every non-zero code ends as Canceled with the cancel
					// message.
					BaiduLogin.this.onLogin(LoginResult.Canceled,
							GameFramework.getString(R.string.SNS_LOGIN_CANCEL));
					break;
				default:
					BaiduLogin.this.onLogin(LoginResult.Canceled,
							GameFramework.getString(R.string.SNS_LOGIN_CANCEL));
					break;
			}
		}
	};

	protected final void initServer(String serverId) {
		
	}

	@Override
	protected final void logout() {
		// 调用SDK的注销功能
		BDGameSDK.logout();
	}

	@Override
	protected final void showLogin(boolean fake) {
		// Logs out before logging in again; fake is passed to login, which does not use it.
		logout();
		login(fake);
	}

	
	private void doInit() {
		BDGameSDKSetting setting = new BDGameSDKSetting();
		setting.setAppID(BaiduConfig.appId);
		setting.setAppKey(BaiduConfig.appKey);
		setting.setDomain(BaiduConfig.domain);
		setting.setOrientation(BaiduConfig.orientation);
		BDGameSDK.init(this.activity, setting,
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						switch (resultCode) {
						// Listeners are registered only on this success branch; a failed init
						// leaves none set and shows a long toast.
						case 0:
							BDGameSDK.getAnnouncementInfo(activity);
							BDGameSDK.setSuspendWindowChangeAccountListener(mAccountResponse);
							BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

								@Override
								public void onResponse(int resultCode,
										String resultDesc, Void extraData) {
									if (resultCode == 0) { // session校验成功，可以让用户继续登录
										BDGameSDK.login(mAccountResponse);
									}
								}
							});
							MelrolioLog.i("Baidu: init successfully");
							break;
						default:
							Toast.makeText(activity, "启动失败", Toast.LENGTH_LONG).show();
							MelrolioLog.i("Baidu: init failed");	
							break;
						}
					}
				});
	}

	@Override
	protected void onLoginToPassport() {

	}

    @Override
    protected final void login(boolean fake) {
        MelrolioLog.i("Baidu: login");
        BDGameSDK.login(mAccountResponse);
    }

	@Override
	protected void onExit() {
		super.onExit();
	}

	@Override
	protected boolean exit() {
		return super.exit();
	}
}
