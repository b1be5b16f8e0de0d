// Stand-in for the Baidu game SDK (sign-in and payment service), which is not rebuilt: no server,
// no dialogs. init and login answer with the codes below (0 unless set); pay answers -31, not paid,
// unless a test's own call sets mPayCode. The player confirms the exit dialog at once.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;
import com.baidu.platformsdk.PayOrderInfo;
import java.util.UUID;

public class BDGameSDK {
    public static int mInitCode = 0, mLoginCode = 0, mPayCode = -31;
    public static Application mApplication;
    public static IResponse<Void> mChangeAccountListener, mSessionInvalidListener;
    public static PayOrderInfo mLastOrder;
    public static boolean mFloatViewShown, mResumed, mDestroyed;
    private static int mAccounts;
    private static String mUid, mToken;

    public static void initApplication(Application app) { mApplication = app; }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        mDestroyed = false;
        response.onResponse(mInitCode, "init " + mInitCode, null);
    }

    public static void login(IResponse<Void> response) {
        if (mLoginCode == 0) {
            mUid = String.valueOf(10000 + ++mAccounts);
            mToken = UUID.randomUUID().toString();
        }
        response.onResponse(mLoginCode, "login " + mLoginCode, null);
    }

    public static void logout() { mUid = mToken = null; }
    public static String getLoginUid() { return mUid; }
    public static String getLoginAccessToken() { return mToken; }
    public static void showFloatView(Activity activity) { mFloatViewShown = true; }
    public static void closeFloatView(Activity activity) { mFloatViewShown = false; }
    public static void gameExit(Activity activity, OnGameExitListener listener) { listener.onGameExit(); }

    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        mLastOrder = order;
        response.onResponse(mPayCode, "pay " + mPayCode, order);
    }

    public static void onResume(Activity activity) { mResumed = true; }
    public static void onPause(Activity activity) { mResumed = false; }
    public static void destroy() { mDestroyed = true; }
    public static void getAnnouncementInfo(Activity activity) { }
    public static void setSuspendWindowChangeAccountListener(IResponse<Void> l) { mChangeAccountListener = l; }
    public static void setSessionInvalidListener(IResponse<Void> l) { mSessionInvalidListener = l; }
}
