/*
 * Process-level entry point: before the superclass runs it publishes this instance through
 * com.melrolio.app.Application.mApp, then hands the framework a com.melrolio.app.Application
 * object and initializes BDGameSDK with this context. The other lifecycle callbacks only log and
 * then defer to the superclass.
 */
package com.melrolio.BattleShip;

import android.annotation.SuppressLint;
import android.content.res.Configuration;

import com.baidu.gamesdk.BDGameSDK;
import com.melrolio.framework.util.MelrolioLog;
import com.melrolio.gameframework.GameFramework;

public class Application extends android.app.Application {
    @SuppressLint("NewApi")
    public void onCreate() {
        com.melrolio.app.Application.mApp = this;

        super.onCreate();
        GameFramework.setApplication(new com.melrolio.app.Application());
        BDGameSDK.initApplication(this);
        MelrolioLog.i("App onCreate");
    }

    public void onTerminate() {
        MelrolioLog.i("App onTerminate");
        super.onTerminate();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        MelrolioLog.i("App onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    public void onLowMemory() {
        MelrolioLog.i("App onLowMemory");
        super.onLowMemory();
    }

    @SuppressLint("NewApi")
    public void onTrimMemory(int level) {
        // The %1$d placeholder is filled with the trim level.
        MelrolioLog.i("App onTrimMemory %1$d", level);
        super.onTrimMemory(level);
    }

}
