/*
 * Main Cocos2d-x activity of the game. onCreate sets static network and log options and stacks two
 * transparent overlays above the GL view: a looping loading animation, then a full-screen welcome
 * image. It hands these to GameFramework, configures the Baidu SDK and installs BaiduLogin as the
 * SNS login. Lifecycle callbacks forward to GameFramework's SNS hooks and keep
 * BattleShipReceiver.mActivityActive true while resumed and false once paused, and the Back key
 * goes to the SDK's exit flow.
 */
package com.melrolio.BattleShip;

import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.OnGameExitListener;
import com.melrolio.BattleShip.baidu.R;
import com.melrolio.baidu.BaiduConfig;
import com.melrolio.baidu.BaiduLogin;
import com.melrolio.billing.baidu.BillingService;
import com.melrolio.framework.net.MelrolioNetManager;
import com.melrolio.framework.util.MelrolioLog;
import com.melrolio.gameframework.GameFramework;
import com.melrolio.util.MelrolioFont;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BattleShip extends Cocos2dxActivity {
    /**
     * Platform codes; this file only uses PLATFORM_GOOGLE_PLAY, stored into
     * MelrolioNetManager.mPlatformCode in onCreate.
     */
    public static final int PLATFORM_UNKNOW					= 0; 
    public static final int PLATFORM_GOOGLE_PLAY        	= 1001; 
    public static final int PLATFORM_AMAZON_APPSTORE    	= 1002; 
    public static final int PLATFORM_CMCC               	= 1020; 
    public static final int PLATFORM_KAKU               	= 1024;
    
    private GameFramework mGameFramework =  new GameFramework();
    /**
     * Holds the GL view built in onCreateView, the same object returned to Cocos2dxActivity.
     */
    private Cocos2dxGLSurfaceView mGLSurfaceViewBak = null;

    protected void onCreate(Bundle savedInstanceState) {
        // These static options are set before super.onCreate, so they already hold when
        // Cocos2dxActivity's own setup runs.
        MelrolioNetManager.mPlatformCode = PLATFORM_GOOGLE_PLAY;
        MelrolioNetManager.mEnableCloseSocket = true;
        MelrolioLog.mLevel = 0;
        
        // Must come before super.onCreate, where Cocos2dxActivity installs its content; Android
        // refuses window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        MelrolioFont.loadFromAsset(this,
        					    "fonts/OptimusPrinceps.ttf",
        					    "OptimusPrinceps.ttf",
        						"fonts/OptimusPrinceps.ttf",
        						"OptimusPrinceps");

        BattleShipReceiver.mActivityClass = BattleShip.class;
        BattleShipReceiver.mReceiverClass = BattleShipReceiver.class;
        
        // 获取到主Activity的Layout
        FrameLayout layout = (FrameLayout)findViewById(android.R.id.content).getRootView();
        // 添加一层透明Layout，用于显示加载动画
        RelativeLayout rl = new RelativeLayout(this);
        // addContentView stacks rl above the content already built by super.onCreate, so this
        // layer draws over the game view.
        addContentView(rl,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        // 根据设备分辨率，调整启动图片的显示尺寸
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        ImageView iv = new ImageView(this);
        // The animation box is a fifth of each screen side, e.g. 1920x1080 gives 384x216,
        // centered; CENTER_INSIDE keeps each frame's aspect ratio inside it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth / 5, screenHeight / 5);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(iv, lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Each frame shows for 50 ms; with loading_01 to loading_08 back to back that is eight
        // frames and a 400 ms cycle.
        int frameInterval = 50;
        AnimationDrawable ad = new AnimationDrawable();
        // 加载动画的各帧资源是连续的
        for(int i = R.drawable.loading_01; i <= R.drawable.loading_08; i++) {
   			ad.addFrame(getResources().getDrawable(i), frameInterval);
        }
   		// Loops until stopped; ad is handed to mGameFramework below, so stopping it is left to
   		// that object.
   		ad.setOneShot(false);
   		iv.setImageDrawable(ad);
   		ad.start();
   		
    	// 再添加一层透明Layout，用于显示欢迎图片
   		RelativeLayout rlw = new RelativeLayout(this);
        // Added after rl, so the welcome layer lies on top of the loading animation; set as a
        // background, the image is stretched to fill the view.
        addContentView(rlw,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView welcome = new ImageView(this);
        welcome.setBackgroundDrawable(getResources().getDrawable(R.drawable.welcome));
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rlw.addView(welcome, rlp);
        
        // Receives the root layout, the loading layer with its image and animation, and the
        // welcome image; showLaunchPIC in onResume and onPause is called on this same instance.
        mGameFramework.setMainActivityAndLayout(this, layout, rl, iv, ad, welcome);
        GameFramework.ClearLocalNotify();
        // Set true here and in onResume, cleared in onPause.
        BattleShipReceiver.mActivityActive = true;
        
        com.melrolio.billing.BillingService.create(BillingService.class);
        
        // These overwrite BaiduConfig's defaults and must come before new BaiduLogin, whose
        // constructor reads them at once in doInit.
        BaiduConfig.domain = BDGameSDKSetting.Domain.RELEASE;
    	BaiduConfig.orientation = BDGameSDKSetting.Orientation.LANDSCAPE;
    	BaiduConfig.appId = 7120816;
    	BaiduConfig.appKey = "YOUR_BAIDU_APP_KEY";
  		GameFramework.setSNSLogin(new BaiduLogin(this));
                     
   		GameFramework.SNSOnActivityCreate();
   		GameFramework.SNSSetInGame(false);
   		GameFramework.SNSSetCanSelectServer(true);
   		MelrolioLog.i("BattleShip.onCreate");
    }

    protected void onDestroy() {
        MelrolioLog.i("BattleShip.onDestroy");
        GameFramework.SNSOnActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        MelrolioLog.i("BattleShip.onStart");
        super.onStart();
        GameFramework.SNSOnActivityStart();
    }

    @Override
    protected void onStop() {
        MelrolioLog.i("BattleShip.onStop");
        super.onStop();
        GameFramework.SNSOnActivityStop();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {    	
        // EGL config: 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil buffer.
        mGLSurfaceViewBak = new Cocos2dxGLSurfaceView(this);
        mGLSurfaceViewBak.setEGLConfigChooser(8, 8, 8, 8, 16, 0);

        return mGLSurfaceViewBak;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGameFramework.hideSystemUI();
        BattleShipReceiver.mActivityActive = true;
        GameFramework.ClearLocalNotify();
        GameFramework.SNSOnActivityResume();
        // Passed false and then true, so each resume ends with a true call; onPause passes false.
        mGameFramework.showLaunchPIC(false);
        mGameFramework.showLaunchPIC(true);
        
        // 全屏启动
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	
        MelrolioLog.i("BattleShip.onResume");
    }
    
    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause and the SNS pause hook run.
        BattleShipReceiver.mActivityActive = false;    	
		mGameFramework.showLaunchPIC(false);
        super.onPause(); 
		
        GameFramework.SNSOnActivityPause();
        MelrolioLog.i("BattleShip.onPause");
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig); 
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){  
            // 横屏
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){  
            // 竖屏
        }
        if(newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {  
            // 硬键盘已隐藏
        } else if( newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {  
            // 硬键盘未隐藏
        }   
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the Back ACTION_DOWN is consumed; its ACTION_UP and every other key go on to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // BDGameSDK calls the listener back; only inside onGameExit is the float view closed
            // and HCOMMAND_END_GAME sent.
            BDGameSDK.gameExit(this, new OnGameExitListener() {

                @Override
                public void onGameExit() {
                	BDGameSDK.closeFloatView(BattleShip.this);
                	MelrolioLog.i("BDGameSDK.closeFloatView:");
                    GameFramework.getInstance().onCommand(GameFramework.HCOMMAND_END_GAME);
                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
