package com.melrolio.framework.net;

/**
 * Client of the game's server. Holds the platform account that the socket logs in with.
 */
public class MelrolioNetManager {
	public static int mPlatformCode = 0;
	public static boolean mEnableCloseSocket = false;
	private static String mGCName;
	private static String mGCToken;
	private static final MelrolioNetManager mInstance = new MelrolioNetManager();

	public static MelrolioNetManager GetInstance() {
		return mInstance;
	}

	public static void setGCName(String name) {
		mGCName = name;
	}

	public static void setGCToken(String token) {
		mGCToken = token;
	}

	public String GetUIDForSocket() {
		return mGCName;
	}
}
