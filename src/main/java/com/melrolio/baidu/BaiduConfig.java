/*
 * Static SDK settings that BaiduLogin.doInit copies into a BDGameSDKSetting; BattleShip.onCreate
 * overwrites them first.
 */
package com.melrolio.baidu;

import com.baidu.gamesdk.BDGameSDKSetting;

public class BaiduConfig {

	// 线上版本的环境是RELEASE
	public static BDGameSDKSetting.Domain domain = BDGameSDKSetting.Domain.RELEASE;
	/**
	 * Cleared on the first successful login, so the float view appears once.
	 */
	public static boolean showFloatView = true;
	// 游戏支持的横竖屏类型
	public static BDGameSDKSetting.Orientation orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
	// 游戏ID
	public static int appId = 7120816;

	// 游戏key
	public static String appKey = "YOUR_BAIDU_APP_KEY";

}
