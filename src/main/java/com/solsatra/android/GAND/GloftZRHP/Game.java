/*
 * Runs the game as a full-screen Android activity around a native library. onCreate builds a
 * RelativeLayout holding the GL surface view and the ad banner, registers screen and call-state
 * listeners, hands device details to native code, and prepares the wake lock, billing and push
 * helpers. The static methods work on state held in static fields such as activity, layout,
 * adServer, audioManager and wifiManager, most of which onCreate sets, so they depend on an
 * instance having been created. Lifecycle and input callbacks forward sensor, key, pause and sound
 * events to native methods, and onResume and onStop take and drop the sensor listener and
 * WifiManager in pairs. A Facebook session is persisted in private preferences, and Graph results
 * go back to the engine through nativeFacebookCallback.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.Base64Coder;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.Device;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftZRHP.GLiveHTML.EmptyTrophyNotifyListener;
import com.solsatra.android.GAND.GloftZRHP.GLiveHTML.GLLiveActivity;
import com.solsatra.android.GAND.GloftZRHP.PushNotification.C2DMAndroidUtils;
import com.solsatra.android.GAND.GloftZRHP.iab.InAppBilling;
import com.solsatra.android.GAND.GloftZRHP.installer.GameInstaller;
import com.solsatra.glot.PortingJNI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the legacy SensorListener interface, so readings arrive as an int sensor id plus a
 * float array in onSensorChanged, and accuracy changes arrive in onAccuracyChanged.
 */
public class Game extends Activity implements SensorListener
{
  private static final int STATE_ENABLED = 1;
  /**
   * Static and shared by all instances: onResume sets it when platformMode is not 2, and onStop
   * and releaseSensors clear it, so enableWifi does nothing between a stop and the next resume.
   */
  private static WifiManager wifiManager = null;

  private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
  /**
   * Preference keys under which SaveAuth stores the session token and its expiry time, and from
   * which LoadAuth reads them back.
   */
  private static final String ACCESS_TOKEN_KEY = "access_token";
  private static final String EXPIRES_IN_KEY = "expires_in";
  /**
   * Name of the private preferences file holding the Facebook session; ClearAuth wipes every key
   * in it.
   */
  private static final String SESSION_PREFS_NAME = "facebook-session"; 

  /**
   * Rebuilt on every posting call to facebookGLSocialLib_sendGraph as manufacturer and model
   * joined by an underscore, with all spaces removed.
   */
  static String deviceName;
  
  static
  {
	  // Runs once when the class is initialised, before any native method declared here can be
	  // called; if the library cannot be loaded, an UnsatisfiedLinkError stops class
	  // initialisation.
	  System.loadLibrary( "ZooRescue" );
  }  
  
  /**
   * Registered for call-state events in onCreate and unregistered in releaseSensors, which
   * onDestroy calls before it nulls this field.
   */
  private PhoneStateListener phoneListener = new PhoneStateHandler(this);
  /**
   * Created in onCreate without being acquired; keepScreenOn is the only code here that acquires
   * or releases it.
   */
  static PowerManager.WakeLock wakeLock;
  public static RelativeLayout layout;
  
  /**
   * Created in onCreate with a third argument chosen from screen size; the banner and free-cash
   * helpers all go through it, so they need onCreate to have run.
   */
  public static AdServer adServer;
  
  public static AudioManager audioManager;
  /**
   * The most recently created instance, set in onCreate and nulled in Exit; static helpers that
   * need a Context, preferences or the window go through it.
   */
  public static Game activity;

  // Connect timeout for the tracking request, in milliseconds.
  private static int connectTimeout = 1500;
  /**
   * Non-null only between onResume and the next onStop or releaseSensors.
   */
  private SensorManager sensorManager;
  /**
   * Key code from the latest onKeyDown; onKeyUp reports this code rather than the one it receives.
   */
  int lastKeyCode;
  /**
   * Written by onAccuracyChanged; while false, onSensorChanged drops all readings instead of
   * passing them to native code.
   */
  private boolean sensorReliable = false;  
  /**
   * While true, keepScreenOn(false) leaves the wake lock held and returns false.
   */
  public static boolean suppressWakeRelease = false;  
  
  /**
   * Language indexes last passed to launchGLLive, launchIGP and launchWelcomeScr, each stored
   * after a negative value has been clamped to 0.
   */
  public static int    glLiveLanguage         = 0;  
  public static int	 igpLanguage  			= 0;
  public static int	 welcomeLanguage    	= 0;
  /**
   * Set to 1 by launchIGP when it starts the IGP activity; nothing in this class resets it.
   */
  public static int	 igpActive  			= 0;
  public static int	 unusedCounter  		= 0;
  /**
   * Set to 1 by launchWelcomeScr so the welcome screen opens at most once per process; while it is
   * 1, onPause skips the native pause and the surface pause.
   */
  public static int	 welcomeShown       	= 0;
  /**
   * Set by launchWelcomeScr after it has already suspended sound, so the next onPause skips
   * nativeSuspendSound once and resets this to 0.
   */
  public static int	 pendingSuspend     	= 0;

  /**
   * Full paths of the .ark files in the SD folder; null until BuildArkFileList first runs, then
   * replaced on every rebuild.
   */
  public static ArrayList<String> arkFiles = null;
  
  /**
   * onResume fetches a WifiManager and calls System.gc only when this is not 2; no code in this
   * class changes it from 0.
   */
  static int platformMode = 0;
  public static boolean unusedFlag = false;
  /**
   * Created in onCreate and shared statically so that CallOnWindowsFocusChanged and the lifecycle
   * callbacks can reach the surface.
   */
  static GLSurfaceView glView = null;
  public static TelephonyManager telephonyManager = null;
  public static String manufacturer = "";
  public static String model = "";
  public static String product = "";
  public static String versionName = "";
  /**
   * Set at the start of onPause and cleared at the start of onResume.
   */
  public static boolean paused = false;
  /**
   * Set whenever volume up or down is pressed; no code in this class clears it.
   */
  public static boolean volumeKeyPressed = false;
  /**
   * Set by onKeyDown and cleared by onKeyUp, so each run of presses produces at most one native
   * key-up.
   */
  public static boolean keyDownPending = false;
  public static boolean initialized = true;
  public static boolean reservedFlag = false;

  /**
   * Compressed texture family found by GetPhoneInfo, using the codes 1 to 4 commented there; it
   * stays 0 when no checked extension is present or the query fails.
   */
  public static int textureFormat = 0;
  /**
   * These fields are filled by GetPhoneInfo and returned by the Get getters below, which report
   * these defaults until GetPhoneInfo has run.
   */
  public static String phoneManufacturer = "";
  public static String phoneModel = "";
  public static String cpuName = ""; 
  public static float bogoMips = 0.0f;
  /**
   * Holds the raw number from the cpufreq max file, which the kernel reports in kHz.
   */
  public static float cpuMaxFreq = 0.0f;
  public static String gpuName = ""; 
  
  /**
   * One client is shared by every Facebook helper; the async runner wraps this same instance, so a
   * token loaded or saved here also applies to runner requests.
   */
  static Facebook facebook = new Facebook(FACEBOOK_APP_ID);
  private static AsyncFacebookRunner facebookRunner = new AsyncFacebookRunner(facebook);
  
  /**
   * Every call in this class passes event ID 1, together with a success flag and either a small
   * JSON body or empty text.
   */
  static native void nativeFacebookCallback(int eventID, boolean param1, String jsonResponse);  
  
  /**
   * Passes accelerometer and orientation readings to native code as three axes, values 0 to 2, and
   * drops them while sensorReliable is false.
   */
  public void onSensorChanged(int sensor, float [] values)
  {
	  synchronized (this) 
	  {
	      if (sensor == SensorManager.SENSOR_ACCELEROMETER && sensorReliable)
	    	 nativeAccelerator(values[0], values[1], values[2]);
	      else if (sensor == SensorManager.SENSOR_ORIENTATION && sensorReliable)
	    	 nativeOrientation(values[0], values[1], values[2]);
	  }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // Set before anything else, so that SUtils calls made later in this method, and by helpers it
    // starts, already have a context.
    SUtils.setContext(this);

    if(!isTaskRoot()) {
        // Another instance was launched into an existing task: finish quietly
        final String intentAction = getIntent().getAction();
        // Only a MAIN launch is dropped here; any other intent reaching a non-root instance goes
        // on through the normal setup.
        if(intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
    }
    
    super.onCreate(savedInstanceState);
    // Lower-cased once here, so getManufacture and the model checks can match lower-case
    // substrings.
    Game.manufacturer = android.os.Build.MANUFACTURER.toLowerCase();
    Game.model = android.os.Build.MODEL.toLowerCase();
    Game.product = android.os.Build.PRODUCT.toLowerCase();
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Window flags and features are set before setContentView below; Android throws if
    // requestWindowFeature is called after content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    activity = this;
    // Stays null when the package manager cannot find this package; see getVersionName.
    versionName = getVersionName(this, getClass());
    Game.audioManager = ((AudioManager)getSystemService(Context.AUDIO_SERVICE));
    
    // isTablet is set right after construction, from the same screen-size test that the ad setup
    // below uses.
    glView = new GameGLSurfaceView(this);
    
    ((GameGLSurfaceView) glView).isTablet = getIsTablet(this);
   
    // Screen off, screen on and user-present broadcasts go to screenReceiver; onDestroy
    // unregisters it.
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_USER_PRESENT);        
    registerReceiver(this.screenReceiver, filter);
    // Reads GameRenderer's context and screen size fields. A phone smaller than 1024 by 580, or
    // with width 1184, or with height 720, 768, 800 or 600, gets -1 as the third AdServer
    // argument, and other phones and all tablets get -2. For example 854x480 gives -1, 1280x720
    // gives -1 through the height list, and 1280x752 gives -2.
    if (!getIsTablet(GameRenderer.context) )
    {
      if ((GameRenderer.screenWidth < 1024) && (GameRenderer.screenHeight < 580) || (GameRenderer.screenWidth == 1184) || (GameRenderer.screenHeight == 720) || (GameRenderer.screenHeight == 768) || (GameRenderer.screenHeight == 800) || (GameRenderer.screenHeight == 600))
        adServer = new AdServer(this, 3, -1);
      else
        adServer = new AdServer(this, 3, -2);
    }
    else
    {
      adServer = new AdServer(this, 3, -2);
    }
    
    
    layout = new RelativeLayout(this);
    // The GL view fills the parent and is centred both ways; the banner is added to the same
    // layout by setupAds afterwards, so it is drawn above the surface.
    RelativeLayout.LayoutParams glParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
    glParams.addRule(RelativeLayout.CENTER_VERTICAL);
    glParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layout.addView(glView, glParams);

    setContentView(layout);
    // Runs after setContentView so that the banner attaches to a layout already on screen.
    adServer.setupAds(layout);
    
    PortingJNI.Init(this);
    telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
    // releaseSensors clears it with LISTEN_NONE.
    telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    // The device ID can be null, for example on devices without telephony, and is passed through
    // unchanged as the last native argument.
    String phone = telephonyManager.getDeviceId();
    String device = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
    String version = android.os.Build.VERSION.RELEASE;
    // Native code receives manufacturer_model, the platform string Android from getDeviceInfo(1),
    // the OS release and the telephony device ID.
    nativeGetInfo(device, getDeviceInfo(1), version, phone);
    // Makes the hardware volume keys, which onKeyDown leaves to the system, adjust the music
    // stream that getMasterVolume and setMasterVolume use.
    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    PowerManager pm = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);
    // Only created here; it stays unheld until keepScreenOn(true) is called.
    wakeLock = pm.newWakeLock( PowerManager.FULL_WAKE_LOCK // Keeps the screen and backlight on.
        | PowerManager.ON_AFTER_RELEASE // Keeps the screen on a little longer after release.
        , "Game");
    // The billing, push and SendInfo helpers all get this activity; they are set up last, once the
    // layout and the native side are ready.
    InAppBilling.init(this);
    C2DMAndroidUtils.Init(this);
    SendInfo.setContext(activity);
  }

  public static Game getActivityContext()
  {
    // Returns null before the first onCreate and after Exit.
    return activity;
  }

  public static void splashScreenFunc(String result)
  {
    nativeSplashScreenFunc(result);
  }

  /**
   * Does nothing while IGPFreemiumActivity.adShown is true. Otherwise it clamps a negative
   * language to 0, records it, sets igpActive, suspends native sound and starts the IGP activity
   * from GameRenderer.context; with manufacturer code 5 the activity is also kept out of recents.
   */
  public static void launchIGP(int lang)
  { 
  	if (lang<0){lang = 0;};
  	
  	Game.igpLanguage = lang;
  	if(!IGPFreemiumActivity.adShown)
  	{
  		Intent splashAct = new Intent(GameRenderer.context, IGPFreemiumActivity.class);
  		
  		if ((getManufacture() == 5)) 
  		{
  			splashAct.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
  		}
  		
  		splashAct.putExtra("language",lang);
  		splashAct.putExtra("isPortrait",false);
  		igpActive = 1;
  		
        // Stop sounds before leaving the game
        Game.nativeSuspendSound(); 
          
  		GameRenderer.context.startActivity(splashAct);
  	} 
  }

  /**
   * Opens the system chooser for a plain-text share with a fixed subject and body.
   */
  public static void launchShare()
  {
      Intent sendIntent = new Intent(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
      sendIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
      GameRenderer.context.startActivity(Intent.createChooser(sendIntent, "Share via"));
  }

  /**
   * Runs only while welcomeShown is not 1, so the welcome activity starts at most once per
   * process; sound is suspended before any other step.
   */
  public static void launchWelcomeScr(int lang) 
  { 
  	if(welcomeShown != 1)
  	{
        // Stop sounds before leaving the game
        Game.nativeSuspendSound(); 
          
  		if (lang<0){lang = 0;};
  		Game.welcomeLanguage = lang;
  		Intent splashAct = new Intent(GameRenderer.context, SplashScreenActivity.class);
  		splashAct.putExtra("language",lang);
  		welcomeShown = 1;
        // Because sound was already suspended above, the next onPause uses this flag to skip a
        // second suspend.
        pendingSuspend = 1;
  		GameRenderer.context.startActivity(splashAct);
  	}
  }
  
  public static void showFreeCash()
  {
	  // checkCapping is called only while cappingEnabled is true; otherwise the call does nothing.
	  if (adServer.cappingEnabled)
		  adServer.checkCapping();
	  
  }
  
  public static void loadFreeCash(int lang)
  {
	  // The language is stored on adServer before the request, so the request uses it.
	  adServer.languageIndex = lang;
	  adServer.requestFreecash();
  }
  
  public static boolean checkFreeCashReady()
  {
	  // Reports the adServer capping flag as the readiness of free cash.
	  return adServer.cappingEnabled;
  }

  public static void GLLiveLogout()
  {
    GLLiveActivity.setMPLogout();
  }  
  
  public static void showGLLiveWelcome()
  {
	  // Shows the welcome popup on the shared game layout, using the current activity.
	  GLLiveActivity.popupWelcomeUser(activity, layout);
  }

  public void onBackPressed()
  {
    // Finishes the activity directly instead of calling the superclass.
    finish();
  }

  private static native void nativeOrientation(float x, float y, float z);
  private static native void nativeAccelerator(float x, float y, float z);

  private static native int nativeCanInterrupt();
  private static native void nativeOnKeyDown(int keyCode);
  private static native void nativeOnKeyUp(int keyCode);
  public static native void nativeIGPClose();
  public static native void nativeWelcomeScreenClose();  
  public static native void nativeResumeSound();
  public static native void nativeSuspendSound();  
  
  /**
   * Maps the lower-case Build fields to an integer code by testing manufacturer substrings in a
   * fixed order, with model or product substrings refining the code for some makers; it returns 0
   * when nothing matches. The first match wins. Elsewhere code 5 adds the no-recents flag and
   * sends the app home through a HOME intent, and code 11 turns off long-press handling.
   */
  public static int getManufacture()
  {
	    if (manufacturer.indexOf("motorola") != -1)
	    {
	      // Within this maker the invert-touch models are tested first, so they give 7 even before
	      // the model test for 8; the remaining models give 1.
	      if (isNeedInvertTouchZone())
	        return 7;
	      else if (model.indexOf("mb525") != -1)
	        return 8;
	      else
	        return 1;
	    }

	    if (manufacturer.indexOf("samsung") != -1)
	      return 2;

	    if (manufacturer.indexOf("htc") != -1)
	    {
	      // The model and the product must both match to give 6; a match on only one of them gives
	      // 3.
	      if ((model.indexOf("t-mobile g2") != -1) && (product.indexOf("htc_vision") != -1))
	        return 6;
	      else
	        return 3;
	    }

	    if (manufacturer.indexOf("sony") != -1)
	      return 4;

	    if (manufacturer.indexOf("sharp") != -1)
	      return 5;    
	    
	    if (manufacturer.indexOf("amazon") != -1)
	      return 9;    
	        
	    if (manufacturer.indexOf("lg") != -1)
	    {
	    	// The model substring decides between 11 and 10.
	    	if (model.indexOf("p920") != -1)
	    		return 11;
	    	else
	    		return 10;
	    }
	    
	    return 0;
	  }  
  
  public static boolean isNeedInvertTouchZone()
  {
    // True when the lower-case model contains any of the three listed substrings.
    return (Game.model.indexOf("droid2") != -1) || (Game.model.indexOf("milestone2") != -1) || (Game.model.indexOf("motoa953") != -1);
  }

  public static boolean isNeedUsedTouchZone()
  {
    // Adds one more model substring to the invert-touch set.
    return (Game.isNeedInvertTouchZone()) || (Game.model.indexOf("mb525") != -1);
  }

  public static boolean isNeedGcOnFrame()
  {
    return false;
  }  

  public static int DisablePlaylist()
  {
    // Returns 1 when the lower-case model contains any of the four listed substrings, and 0
    // otherwise.
    return (Game.model.indexOf("sgh-t959") == -1) && (Game.model.indexOf("gt-i9000") == -1) && (Game.model.indexOf("sc-02b") == -1)
        && (Game.model.indexOf("shw-m110s") == -1) ? 0 : 1;
  }
  
  public static float GetPhoneCPUFreq()
  {
    // Returns 0 until GetPhoneInfo has read the cpufreq max file.
    return cpuMaxFreq;
  }

  public static String GetPhoneCPUName()
  {
    return cpuName;
  }
  
  public static int GetTextureFormat()
  {
    return textureFormat;
  }

  public static String GetPhoneManufacturer()
  {
    return phoneManufacturer;
  }

  public static String GetPhoneModel()
  {
    return phoneModel;
  }

  public static String GetPhoneGPUName()
  {
    return gpuName;
  }

  /**
   * Gathers GPU, texture-format and CPU details into the static fields above. glGetString needs a
   * current OpenGL ES context, so this must run on the GL thread; without one the extension string
   * is null, and the first try block leaves textureFormat unchanged.
   */
  public static void GetPhoneInfo()
  {
    try
    {
      String extensions = GLES10.glGetString(GLES10.GL_EXTENSIONS);
       
      // Formats are checked in order, so a GPU listing several formats gets the first one found;
      // for example PVRTC together with ETC1 gives 1.
      if (extensions.indexOf("GL_IMG_texture_compression_pvrtc", 0) >= 0)
      {
        textureFormat = 1; // PVRTC
      }
      else
      if (extensions.indexOf("GL_AMD_compressed_ATC_texture", 0) >= 0)
      {
        textureFormat = 2; // ATC
      }
      else
      if (extensions.indexOf("GL_EXT_texture_compression_dxt1", 0) >= 0)
      {
        textureFormat = 3; // DXT1
      }
      else
      if (extensions.indexOf("GL_OES_compressed_ETC1_RGB8_texture", 0) >= 0)
      {
        textureFormat = 4; // ETC1
      }      
    }
    catch (Exception e)
    {
    }
   
    // Taken from Build as given, not lower-cased like the fields set in onCreate.
    phoneManufacturer = Build.MANUFACTURER;
    phoneModel = Build.MODEL;

    gpuName = GLES10.glGetString(GLES10.GL_RENDERER);

    try
    {
      // Lines that start with Processor or BogoMIPS set the fields from the text after the first
      // colon, trimmed, and later matching lines overwrite earlier ones. For example the line
      // BogoMIPS : 1024.00 gives 1024.0.
      FileReader fileReader = new FileReader(new File("/proc/cpuinfo"));
      LineNumberReader reader = new LineNumberReader(fileReader);
      while (true)
      {
        String line = reader.readLine();
        if (line == null)
        {
          reader.close();
          fileReader.close();
          break;
        }  
        if (line.indexOf("Processor") == 0)
        {
          cpuName = line.substring(line.indexOf(":") + 1).trim();
        }
        else if (line.indexOf("BogoMIPS") == 0)
        {
          bogoMips = Float.parseFloat(line.substring(line.indexOf(":") + 1).trim());
        }
      }
    }
    catch (IOException e)
    {
    }
   
    try
    {
      FileReader fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
      LineNumberReader reader = new LineNumberReader(fileReader);
      reader.close();
      fileReader.close();      
    }
    catch (IOException e)
    {
    }
   
    try
    {
      FileReader fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"));
      LineNumberReader reader = new LineNumberReader(fileReader);
      reader.close();
      fileReader.close();
    }
    catch (IOException e)
    {
    }
   
    try
    {
      FileReader fileReader = new FileReader(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
      LineNumberReader reader = new LineNumberReader(fileReader);
      // Parses only the first line; for example 1200000 becomes 1200000.0, in kHz.
      cpuMaxFreq = Float.parseFloat(reader.readLine().trim());
      reader.close();
      fileReader.close();
    }
    catch (IOException e)
    {
    }
    
    try
    {
        FileReader fileReader = new FileReader(new File("/proc/meminfo"));
        LineNumberReader reader = new LineNumberReader(fileReader);
        while (reader.readLine() != null)
        {
        }
        reader.close();
        fileReader.close();
      }
      catch (IOException e)
      {
      }
  }
  
  /**
   * Returns the free space on the partition holding the app's files directory in whole MiB,
   * rounded down. Both factors are longs, so the product does not overflow int; for example 3000
   * free blocks of 4096 bytes is 12288000 bytes, which gives 11.
   */
  public static long GetFreeSpace()
  {
	  StatFs stat = new StatFs(Game.getActivityContext().getApplicationContext().getFilesDir().getAbsolutePath());
	  long freeBlocks = stat.getFreeBlocks();
	  long blockSize = stat.getBlockSize();
	  long freeBytes = freeBlocks * blockSize;
	  return freeBytes / 1048576L;      
  }
  
  public static String GetGLLiveUsername()
  {
	  return GLLiveActivity.getUsername();
  }
  
  public static String GetGLLivePassword()
  {
	  return GLLiveActivity.getPassword();
  }  

  /**
   * Maps the ISO 639-2 three-letter language code to an engine index: eng 0, fra 1, deu 2, spa 3,
   * ita 4, por or bra 5, jpn 6, kor 7. Any other language falls back to 0; for example an Italian
   * locale gives ita, which gives 4.
   */
  public static int GetPhoneLanguage()
  {
    String language = Locale.getDefault().getISO3Language();
    if (language.equals("eng"))
      return 0;
    if (language.equals("fra"))
      return 1;
    if (language.equals("deu"))
      return 2;
    if (language.equals("ita"))
      return 4;
    if (language.equals("spa"))
      return 3;
    if (language.equals("kor"))
      return 7;
    else if (language.equals("jpn"))
      return 6;
    else if ((language.equals("bra")) || (language.equals("por")))
      return 5;
	  
    return 0;
  }  
  
  /**
   * Builds the list on first use only, then returns the path at filePos; an index out of range,
   * negative or too large, returns the empty string. For example, with two files, filePos 2 gives
   * an empty string.
   */
  public static String GetArkFilename(int filePos)
  {
	  String result = "";
	  
	  if (Game.arkFiles == null)
	  {
		 BuildArkFileList();  
	  }	  
	  
	  int i = 0;
	  int maxArkFiles = Game.arkFiles.size();
	  
	  for (i=0; i<maxArkFiles; i++)
	  {
	      if (i == filePos)
	        result = Game.arkFiles.get(i); 	    
	  }
	  
	  return result;
  }
  
  public static int GetNumArkFiles()
  {	  
	  // Rebuilds the list on every call, so new or removed files show up here and in later
	  // GetArkFilename calls.
	  BuildArkFileList();  
	  return arkFiles.size();
  }  
  
  /**
   * Lists the SD folder's .ark files without recursion. A missing folder leaves the list empty.
   */
  public static void BuildArkFileList()
  {
	  // The list is replaced before the scan, so stale entries from a previous build never
	  // survive.
	  Game.arkFiles = new ArrayList<String>();
	  String folder = Game.getSDFolder() + "/";
	  
	  File f = new File(folder);
	  if (f.isDirectory())
	  {
	      // File.listFiles gives no ordering guarantee, so the indexes used by GetArkFilename
	      // follow whatever order the file system returns.
	      File files[] = f.listFiles();
	      int count = files.length;
	      for (int i = 0; i < count; i++)
	      {
	        File arkFile = files[i];
	        // The suffix test is case-sensitive, so a name ending in .ARK is skipped; entries are
	        // stored as the folder, a slash and the name.
	        if (arkFile.getName().endsWith(".ark"))
	          arkFiles.add(folder + arkFile.getName());
	      }
	  }
  }

  public static void CallOnWindowsFocusChanged(boolean hasFocus)
  {
    // Forwards focus changes to the shared GL view, and needs onCreate to have created it.
    glView.onWindowFocusChanged(hasFocus);
  }

  public static int CreateDirectory(String path)
  {
    // mkdirs also creates missing parent folders; the result comes from the existence check below,
    // so a folder that already existed still gives 1.
    new File(path).mkdirs();
    return DirectoryExists(path);
  }

  public static int DirectoryExists(String path)
  {
    // Returns 1 only for an existing directory; a plain file at the path, or any exception, gives
    // 0.
    int result = 0;
    try
    {
      File f = new File(path);
      if (f.isDirectory() && f.exists())
        result = 1;
    }
    catch (Exception e)
    {
    }
    return result;
  }
  
  public static void Exit()
  {    
    activity = null;    
    // Kills the process at once, so no later lifecycle callbacks such as onPause or onDestroy run,
    // and the Java code after this call never executes.
    android.os.Process.killProcess(android.os.Process.myPid());
  }
  
  public static void Pause()
  { 
    Intent i=new Intent(Intent.ACTION_MAIN);
    i.addCategory(Intent.CATEGORY_HOME);
    // Starts the home screen, which leaves the game in the background without finishing it.
    GameRenderer.context.startActivity(i);
  }  
  
  private static native void nativeSplashScreenFunc(String result);
  
  public static void sendAppToBackground()
  {
	  // Manufacturer code 5 goes home through a HOME intent; all others use moveTaskToBack(true),
	  // which moves the whole task back even when this activity is not its root.
	  if ((getManufacture() == 5))
	  {
		Intent i=new Intent(Intent.ACTION_MAIN);
	    i.addCategory(Intent.CATEGORY_HOME);
	    GameRenderer.context.startActivity(i);
	  }
	  else
	  {
		activity.moveTaskToBack(true); 		  
	  }
  }
  
  /**
   * Undoes what onResume and onCreate register: the sensor listener, the WifiManager reference and
   * the call-state listener. Any exception from the telephony call is ignored.
   */
  private void releaseSensors()
  {
      if (sensorManager != null)
      {
          sensorManager.unregisterListener(this);
          sensorManager = null;
      }
      wifiManager = null;
      try
      {
          if (telephonyManager != null)
              telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
      }
      catch (Exception e) {}
  }

  private void showTrophy(int trophyId)
  {
	  EmptyTrophyNotifyListener listener = new EmptyTrophyNotifyListener();
	  // Does the same as notifyTrophy, but from an instance instead of the static activity field.
	  GLLiveActivity.popupTrophy(this, layout, trophyId, listener);
  }

  public static void hideAds()
  {
	adServer.hideBanner(layout);
  }

  public static void showAds(int language)
  {
	adServer.languageIndex = language;
	// The language is set before the banner is shown, so the banner uses it.
	adServer.showBanner(layout);
  }

  protected void onDestroy()
  {
    try
    {
      // When onCreate returned early on the non-root path, the receiver was never registered, and
      // unregisterReceiver throws IllegalArgumentException, which is caught here.
      unregisterReceiver(this.screenReceiver);
    }
    catch(IllegalArgumentException e)
    {
    }

    releaseSensors();
    // Cleared only after releaseSensors has used it to unregister.
    phoneListener = null;
    super.onDestroy();
  }
  
  static void ClearAuth()
  {
    // Wipes every key in the session file; commit writes synchronously before returning.
    SharedPreferences saved = activity.getSharedPreferences(SESSION_PREFS_NAME, Activity.MODE_PRIVATE);
    SharedPreferences.Editor editor = saved.edit();
    editor.clear();
    editor.commit();   
  }
  
  private static boolean LoadAuth()
  {
	  SharedPreferences saved = activity.getSharedPreferences(SESSION_PREFS_NAME, Activity.MODE_PRIVATE);
	  // Missing keys give a null token and an expiry of 0, and isSessionValid then returns false.
	  facebook.setAccessToken(saved.getString(ACCESS_TOKEN_KEY, null));
	  facebook.setAccessExpires(saved.getLong(EXPIRES_IN_KEY, 0));
	  return facebook.isSessionValid();   
  }  
  
  static boolean SaveAuth()
  {
	  SharedPreferences saved = activity.getSharedPreferences(SESSION_PREFS_NAME, Activity.MODE_PRIVATE);
	  SharedPreferences.Editor editor = saved.edit();
	  editor.putString(ACCESS_TOKEN_KEY, facebook.getAccessToken());
	  editor.putLong(EXPIRES_IN_KEY, facebook.getAccessExpires());
	  // Returns whether the write to storage succeeded.
	  return editor.commit();  
  }  
  
  /**
   * Reloads the saved session and, when it is valid, reports a logged-in state to the engine
   * before returning true; otherwise it reports nothing and returns false.
   */
  public static boolean IsAlive() 
  {
	  if (LoadAuth())
	  {
		  Log.i("Facebook", "Loaded session.");
          nativeFacebookCallback(1, true, "{\"login\":true}");
          return true;    		  
	  }
    
      return false;
  }  
  
  public static void Login()
  {
    // Without a valid saved session it starts the authorize flow, whose result arrives through
    // onActivityResult and authorizeCallback; with a valid session it reports the login to the
    // engine at once.
    if (!LoadAuth())
    {
        String[] permissions = new String[]{"publish_stream", "publish_actions", "read_friendlists"};    
        facebook.authorize(activity, permissions, new FacebookLoginListener());
    }
    else
    {    	
    	nativeFacebookCallback(1, true, "{\"login\":true}");
    }
  } 
  
  public static String getGameReviewURL()
  {
	    // Builds the review link from fixed from and op values, the version constant, the
	    // upper-case language, the country, the device name without spaces, the OS release and the
	    // device ID; for example the language en becomes EN.
	    String deviceName = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
	    deviceName = deviceName.replaceAll(" ", "");
	    String deviceOSVer = android.os.Build.VERSION.RELEASE;
	  
	    String deviceId = Device.getDeviceId();    
	    Locale locale = Locale.getDefault();
	    String country = locale.getCountry();
	    String language = locale.getLanguage();
	    language=language.toUpperCase();
	  
	    String fromStr = "ZRHP";
	    String optStr = "GAND";
	    
	    String gameReviewUrl = "http://ingameads.studio.example/redir/?" +
	    						"from=" + fromStr + "&op=" + optStr +
					    		"&t=review" +
					    		"&game=" + fromStr +
					    		"&ctg=GAME_REVIEW";
	    
	    gameReviewUrl+= "&ver=" + "1.0.5";
	    gameReviewUrl+= "&lg=" + language;
	    gameReviewUrl+= "&country=" + country;
	    
	    gameReviewUrl+= "&d=" + deviceName;
	    gameReviewUrl+= "&f=" + deviceOSVer ; 
	    gameReviewUrl += "&udid=" + deviceId; 
	    gameReviewUrl += "&ctg=GAME_REVIEW"; 
	    
	    return gameReviewUrl;
	  
  } 

  public static void launchGameReview()
  {
    // Opens the review link through openBrowser, which ignores an empty link.
    openBrowser(getGameReviewURL());
  }

  public static long GetCurrentTime()
  {
    // Wall-clock time in milliseconds since the epoch, so it can jump when the user changes the
    // clock.
    return System.currentTimeMillis();
  }

  private static int hasSDCard()
  {
    String state = Environment.getExternalStorageState();
    return !Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ? 1 : 0;
  }

  /**
   * Returns true only when this call changed the lock state. Asking to keep the screen on while
   * the lock is already held returns false, and asking to release while suppressWakeRelease is set
   * leaves the lock held and returns false.
   */
  public static boolean keepScreenOn(boolean keepOn)
  {
	    if (keepOn && !wakeLock.isHeld())
	    {
	      if(Game.wakeLock == null)
	    	  return false;
	      wakeLock.acquire();
	      return true;
	    }

	    if ((!keepOn) && (wakeLock.isHeld()))
	    {
	      if ((Game.wakeLock != null) && (!suppressWakeRelease))
	      {
	        wakeLock.release();
	        return true;
	      }
	    }

	    return false;      
  }
  
  // Sensor accuracy method  
  public void onAccuracyChanged(int sensor, int accuracy) {
      // One flag serves both sensors, so the latest accuracy report from either sensor decides
      // whether readings from both are forwarded.
      if ( (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) || (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM) ) 
          sensorReliable = true;    
      else
          sensorReliable = false;
  }  
  
  public static native void nativeInit();
  
  protected void onNewIntent(Intent intent)
  {
	  // The new intent goes to the push helper only; setIntent is not called, so getIntent still
	  // returns the launch intent.
	  C2DMAndroidUtils.onNewIntent(intent);
  }  
  
  public void onActivityResult(int requestCode, int resultCode, Intent data) 
  {
      super.onActivityResult(requestCode, resultCode, data);
      // Request 100 is the installer started by launchInstaller; any result other than 1 kills the
      // process through Exit, so nothing below runs in that case.
      if ((requestCode == 100) && (resultCode != 1))
      {
    	  Exit();
      }
      
      // Request 1 comes from launchGLLive_new; the stored credentials are passed to native code
      // once that screen closes.
      if (requestCode == 1) 
	  {
    	  nativeExitGLLive(GLLiveActivity.getUsername(activity), GLLiveActivity.getPassword(activity));
	  }
                                
      // Every result, including those for requests 1 and 200, is also offered to the Facebook
      // client, which handles the authorize result started by Login.
      facebook.authorizeCallback(requestCode, resultCode, data);
  } 
  
  private static native void nativeExitGLLive(String username, String password);
  public static native void nativeGetInfo(String deviceInfo, String platform, String version, String macAddress);
  
  public static String getSDFolder()
  {
	  // Reads the SDFolder preference from the installer's preference file; callers add their own
	  // slash before file names.
	  String SDFolder = SUtils.getPreferenceString("SDFolder", GameInstaller.mPreferencesName);
	  String Path = SDFolder;
	  
	  if (SDFolder == "")
	  {
		  SDFolder = "/sdcard/solsatra/games/GloftZRHP";
		  Path = "/sdcard/solsatra/games/GloftZRHP";
	  }  

	  return Path;
  }
  
  public static String getOBBFolder()
  {
    return "";
  }

  /**
   * Returns the versionName of the package that owns cls, or null when the package manager cannot
   * find it.
   */
  public static String getVersionName(Context context, Class cls)
  {
    String version = null;
    try
    {
      ComponentName component = new ComponentName(context, cls);
      version = context.getPackageManager().getPackageInfo(component.getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }
    return version;
  }

  public static void enableWifi(int enabled)
  {
	  try
	  {
		  // A null manager, before onResume or after onStop, makes this a no-op; exceptions such
		  // as a missing permission are ignored.
		  if(wifiManager != null)
		  {	  		  
			if(enabled != 0)			  
			  wifiManager.setWifiEnabled(true);
			else
			  wifiManager.setWifiEnabled(false);
		  }
	  }
	  catch(Exception e)
	  {
	      
	  }
  }

  public static int isWifiEnabled()
  {
    // Returns 1 or 0 from the WifiManager that onResume obtained.
    return wifiManager.isWifiEnabled() ? 1 : 0;
  }
  
  public static void facebookGLSocialLib_postToFriendsWall(String friendId, String message, String link, String name,  String picture, String caption)
  {
        Bundle params = new Bundle();
        params.putString("message", message);
        params.putString("link", link);
        params.putString("name", name);
        params.putString("picture", picture);
        params.putString("caption", caption);
        // Posts to the friend's feed path; the outcome goes to the engine through postToFeed.
        postToFeed(friendId + "/feed", params);
  }
  
  public static void facebookGLSocialLib_postToWall(String message, String link, String title,  String picture, String description)
  {
        Bundle params = new Bundle();
        params.putString("message", message);
        params.putString("link", link);
        params.putString("title", title);
        params.putString("picture", picture);
        params.putString("description", description);
        // A fixed caption is always added to wall posts made here.
        params.putString("caption", "by Example Studio"); 
        postToFeed("me/feed", params);
  }
  
  /** Posts params on a wall's feed and tells the engine whether it went through. */
  static void postToFeed(String feed, Bundle params)
  {
        try 
        {
        // The request runs on the calling thread and blocks until a response arrives or an
        // exception is thrown.
        String response = facebook.request(feed, params, "POST");	
        // A null, empty or false body counts as failure; any other text counts as success.
        if (response == null || response.equals("") || response.equals("false")) {
        	nativeFacebookCallback(1, false, "");
        } else {
          nativeFacebookCallback(1, true, "");
        }    
      } catch (Exception e) {    	  
        e.printStackTrace();
        nativeFacebookCallback(1, false, "");                
      }
  }  
  
  public static void facebookGLSocialLib_sendRequest(String toUsers, String message, String notificationText)
  {
        Bundle params = new Bundle();
        try {
        	params.putString("to", toUsers);
            params.putString("notification_text", notificationText);
            params.putString("message", message);
            // The request dialog is run on the UI thread; a failure while building the parameters
            // is reported to the engine as a failed event.
            SUtils.runOnUiThread(new SendRequestTask(params));
        } catch (Exception e) {
            e.printStackTrace();
            nativeFacebookCallback(1, false, "");                
          }     
  }
  
  public static String facebookGLSocialLib_getAccessToken()
  {
    // Returns the in-memory token, which is null until a session has been loaded or authorized.
    return facebook != null ? facebook.getAccessToken() : "";
  }
  
  public static void facebookGLSocialLib_setAppId(String appId)
  {
	  // Only checks the given ID against the built-in one and throws on a mismatch; it never
	  // changes the client's ID.
	  if (!appId.equals(FACEBOOK_APP_ID))
	      throw new IllegalArgumentException("Mismatch Facebook App ID. Please check your configuration.");
  }

  /**
   * Splits param into a Graph path and query pairs, adding the current token as access_token. For
   * example me/friends?fields=name&limit=10 gives the path me/friends with fields=name and
   * limit=10, and a param without a question mark is used whole as the path.
   */
  public static void facebookGLSocialLib_sendGraph(int post, String param)
  {
	  String access_token = facebook.getAccessToken();
	  Bundle params = new Bundle();
      params.putString("access_token", access_token);	  
	  String method = "";
	  if (param.contains("?")) 
	  {
	      int newpos = param.indexOf('?');
	      method = param.substring(0, newpos);
	      String subParams = param.substring(newpos + 1, param.length());
	      if (subParams.contains("&")) 
	      {
	          String[] pairs = TextUtils.split(subParams, "&");
	          for (String pair : pairs) 
	          {
	              // In the multi-pair case, pieces without an equals sign are skipped.
	              if (pair.contains("=")) 
	              {
	                  String[] keyValue = TextUtils.split(pair, "=");
	                  params.putString(keyValue[0], keyValue[1]);
	              }
	          }
	      } else {
	          // A single pair is split at its first equals sign, so me?fields=id gives fields=id.
	          int equalpos = subParams.indexOf('=');
	          params.putString(subParams.substring(0, equalpos),
	              subParams.substring(equalpos + 1, subParams.length()));
	      }
	  } else {
	      method = param;
	  }	  
	  // post 0 issues a GET; any other value POSTs the request and then sends a tracking ping.
	  if (post == 0)
	  {
		  // The GET goes through the async runner, and GraphRequestListener receives the result on
		  // the runner's own thread.
		  facebookRunner.request(method, params, new GraphRequestListener());		  
	  }	else
	  {	
		  // The POST result goes to FeedRequestListener asynchronously, while the request built
		  // below runs on the calling thread afterwards.
		  facebookRunner.request(method, params, "POST", new FeedRequestListener(), null);				  
		  
		  try
		  {
			    deviceName = android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL;
			    deviceName = deviceName.replaceAll(" ", "");
			    String deviceOSVer = android.os.Build.VERSION.RELEASE;
			    
			    String deviceId = Device.getDeviceId();    
			    Locale locale = Locale.getDefault();
			    String country = locale.getCountry();
			    String language = locale.getLanguage();
			    language=language.toUpperCase();	    
			    
			    String fromStr = "ZRHP";
			    String optStr = "GAND";
			    
			    String urlStr = "http://ingameads.studio.example/redir/?" +
						    		"from=" + fromStr +
						    		"&op=" + optStr +
						    		"&pp=1" +
						    		"&t=" + "facebook" +
						    		"&game=" + fromStr;
			    
			    urlStr+= "&ver=" + "1.0.5";
			    urlStr+= "&lg=" + language;
			    urlStr+= "&country=" + country;
			    urlStr+= "&d=" + deviceName;
			    urlStr+= "&f=" + deviceOSVer ; 
			    urlStr += "&udid=" + deviceId; 		  
			    urlStr += "&ctg=FBOOK";
				  
				// The query values are appended as they are, without URL encoding.
				URL url = new URL(urlStr);  
			    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		        urlConnection.setConnectTimeout(connectTimeout);
	  	        urlConnection.setRequestMethod("GET");
	  	        urlConnection.setRequestProperty("Connection", "close");
	  	        // getResponseCode sends the request and waits for the status; the body is never
	  	        // read, and any exception is ignored, so callers never see a failure here.
	  	        urlConnection.getResponseCode();
	  	        urlConnection.disconnect();
		  }
		  catch (Exception e)
		  {
		  
		  }  	  
	  }
  }  
  
  public static boolean facebookGLSocialLib_isLoggedIn()
  {
	  // Checks only the in-memory session; unlike IsAlive it does not reload saved preferences.
	  return facebook != null && facebook.isSessionValid();  
  }  
  
  public static boolean facebookGLSocialLib_isAlive() 
  {
	  return IsAlive();
  }
  
  public static void facebookGLSocialLib_login(int isApp)
  {
	  // Posting to the main looper lets this be called from a thread without a looper; the login
	  // itself runs later on the UI thread.
	  Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new FacebookLoginTask());
  }
  
  public static void facebookGLSocialLib_logout(int isApp)
  {
	      // Runs the logout on the main looper.
	      Handler handler = new Handler(Looper.getMainLooper());
	      handler.post(new FacebookLogoutTask());		
  }
  
  public static void launchGLLive_new(int create)
  {
	  Intent intent = new Intent( GameRenderer.context, GLLiveActivity.class);		  
	  // Uses request code 1, so onActivityResult passes the stored credentials to native code when
	  // this screen closes; createaccount is true only when create is exactly 1.
	  intent.putExtra("gginame", "51621");
	  intent.putExtra("trophies", "");
	  boolean isCreate = create == 1; 
	  intent.putExtra("createaccount", isCreate);
	  activity.startActivityForResult(intent, 1);  	  
  }  

  public static void launchGLLive(int lang)
  { 
  	// Negative languages are clamped to 0; manufacturer code 5 also keeps this screen out of
  	// recents.
  	if (lang<0){lang = 0;};
  	
  	Game.glLiveLanguage = lang;
  	Intent glLiveIntent = new Intent( GameRenderer.context, GLiveMain.class);
	
	if ((getManufacture() == 5)) 
		glLiveIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
  	
  	glLiveIntent.putExtra("language", lang);
  	glLiveIntent.putExtra("gginame", "26001");
  	
	GameRenderer.context.startActivity(glLiveIntent);
	// The flag is set right after startActivity returns, not when the new activity actually
	// starts.
	GLiveMain.launched = true;
  }  

  public static void launchCustomerSupport()
  {
      String deviceId = null;
      try
      {
        // Falls back from the device ID to the Wi-Fi MAC address and then to ANDROID_ID;
        // exceptions in any of these lookups are ignored.
        deviceId = Device.getDeviceId();
        
        if(deviceId == null)
        {
          WifiManager wifiMan = (WifiManager)activity.getSystemService(Context.WIFI_SERVICE);
          WifiInfo wifiInf = wifiMan.getConnectionInfo();
          deviceId = wifiInf.getMacAddress();
        }

        if(deviceId == null)
          deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

      }
      catch(Exception ex)
      {
      }
      
      String op = "GAND";
      if (op.equals("KT"))
    	  op = "KTOH";
      else if (op.equals("SKT"))
    	  op = "SKTS";
	  // The opref value is the upper-cased ID, Base64-encoded through Base64Coder.
	  String url = "http://ingameads.studio.example/redir/?from=" + 
			  "ZRHP" +
	   		  "&op=" + op +
	   		  "&ctg=" + "SUPPORT" + 
	   		  "&opref=" + Base64Coder.encodeString(deviceId.toUpperCase());
       
       openBrowser(url);       
  }
  
  public static String getDeviceInfo(int infoType)
  {
    String info = "-";
    // Codes 0 to 5 and 7 return Build fields, the platform name or the Wi-Fi MAC; any other code,
    // 6 included, returns a dash. For example 1 gives Android.
    switch (infoType)
    {
    case 0:
      info = android.os.Build.MODEL;
      break;
    case 1:
      info = "Android";
      break;
    case 2:
      info = android.os.Build.VERSION.RELEASE;
      break;
    case 3:
      info = android.os.Build.BRAND;
      break;
    case 4:
      info = android.os.Build.DEVICE;
      break;
    case 5:
      info = android.os.Build.BOARD;
      break;
    case 7:
      info = ((WifiManager)getActivityContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getMacAddress();   
    }

    return info;
  }
  
  public static int isConnected()
  {
    // Returns 0 when there is no active network, and otherwise 1 only if that network is connected
    // or connecting.
    ConnectivityManager cm = (ConnectivityManager)getActivityContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm.getActiveNetworkInfo() == null)
      return 0;
    return cm.getActiveNetworkInfo().isConnectedOrConnecting() ? 1 : 0;
  }

  private static boolean getIsTablet(Context ctx)
  {
      // Only API level 9 and above is tested; below that the result is always false.
      boolean atLeastGingerbread = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
      int screenSize = ctx.getResources().getConfiguration().screenLayout;

      if (atLeastGingerbread)
      {
          // True only for size classes above LARGE, such as XLARGE; a large seven-inch layout
          // gives false.
          if((screenSize & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE)
              return true;
      }

      return false;
  }
  
  public static String getNetworkCountryISO()
  {
	    // XPlayer.getDevice is called first, and the country code then comes from Device.
	    XPlayer.getDevice();
	    return Device.getNetworkCountryIso();
  }

  public static void openBrowser(String url)
  {
    // A null or empty URL is ignored; a failure to start a viewer, for example with no browser
    // installed, is only printed.
    if ((url != null) && (url.length() > 0))
    {
      try
      {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        GameRenderer.context.startActivity(intent);
      }
      catch (Exception e)
      {
    	  e.printStackTrace();
      }
    }
  }

  /**
   * Discards the message; nothing is logged.
   */
  public static void PrintDebug(String s)
  {
  }

  public static float getMasterVolume()
  {
	  // The music stream, as set by setVolumeControlStream in onCreate; the result ranges from 0.0
	  // to 1.0.
	  return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }

  public static void setMasterVolume(float volume)
  {
	  // The fraction is scaled by the stream maximum and truncated, so with a maximum of 15, 0.5
	  // gives 7; flags 0 means no volume panel is shown.
	  audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volume), 0);
  }

  /**
   * Created during construction, before onCreate registers it, and holds this activity.
   */
  private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
  // Shows a trophy popup over the game layout
  public static void notifyTrophy(int trophyid)
  {
	  GLLiveActivity.popupTrophy(activity, layout, trophyid, new EmptyTrophyNotifyListener());
  }
  
  private static void copyFile(InputStream in, OutputStream out) throws IOException 
  {
    // Copies in chunks of 1024 bytes until read returns -1; closing both streams is left to the
    // caller.
    byte[] buffer = new byte[1024];
    int read;
    while((read = in.read(buffer)) != -1)
      out.write(buffer, 0, read);
  }
  
  public static void ExtractAssets() 
  {
      // Copies every file under the extract asset folder into the SD folder, but only when no file
      // of that name exists there yet, so a changed asset never replaces an earlier copy.
      AssetManager assetManager = activity.getResources().getAssets();
      
      // The fixed external files directory is created here, while the copies themselves go to
      // getSDFolder.
      File externalFilesDir = new File("/mnt/sdcard/Android/data/com.solsatra.android.GAND.GloftZRHP/files");
      externalFilesDir.mkdirs();
      String[] files = null;
      String pathToExtractFrom = "extract";
      
      try {
          files = assetManager.list(pathToExtractFrom);
      } catch (Exception e) {
      }
      boolean fileExists = true;
      for(int i = 0; i < files.length; i++) {
          // Extract the asset only if it does not already exist.
          fileExists = FileExists(getSDFolder() + "/" + files[i]);
          if(!fileExists) {
              // The streams are closed either way; a failed copy is removed, so that the next start copies it again.
              try (InputStream in = assetManager.open(pathToExtractFrom+"/"+files[i]);
                   OutputStream out = new FileOutputStream(getSDFolder() + "/" + files[i])) {
 
                  copyFile(in, out);
                  out.flush();
              } catch(Exception e) {
                  new File(getSDFolder() + "/" + files[i]).delete();
              }       
          }
      }
  }
  
  /**
   * Returns true for any existing path, file or directory, and false on an exception.
   */
  private static boolean FileExists(String path)
  {
	    try
	    {
	      File f = new File(path);
	      return f.exists();
	    }
	    catch (Exception e)
	    {
	    }
	    return false;
  }

  /**
   * Picks a message from the result code: 4 is success, -4 is cancelled and any other negative
   * code is failure. The language comes from the upper-case two-letter locale code, and unknown
   * languages fall back to English.
   */
  public static void ShowSktIABNotification(int resultCode)
  {
      StringBuilder message = new StringBuilder();
      StringBuilder button = new StringBuilder();

      String languageStr = Locale.getDefault().getLanguage().toUpperCase();

      if(resultCode == 4)
      {
    	  if(languageStr.equals("KO"))
    		  message.append("거래 성공");
          else if(languageStr.equals("FR"))
        	  message.append("Transaction réussie");
          else if(languageStr.equals("DE"))
        	  message.append("Kauf ausgeführt");
          else if(languageStr.equals("ES"))
        	  message.append("Transacción realizada");
          else if(languageStr.equals("IT"))
        	  message.append("Transazione riuscita");
          else if(languageStr.equals("PT"))
        	  message.append("Transação realizada com sucesso");
          else if(languageStr.equals("JA"))
          {
        	  message.append("購入しました");
          }
          else if(languageStr.equals("ZH"))
        	  message.append("交易成功");
          else if(languageStr.equals("RU"))
        	  message.append("Транзакция успешна");
          else
        	  message.append("Transaction successful");
      }
      else if(resultCode == -4)
      {
    	  if(languageStr.equals("KO"))
    		  message.append("거래 취소됨");
          else if(languageStr.equals("FR"))
        	  message.append("Transaction annulée");
          else if(languageStr.equals("DE"))
        	  message.append("Kauf abgebrochen");
          else if(languageStr.equals("ES"))
        	  message.append("Transacción cancelada");
          else if(languageStr.equals("IT"))
        	  message.append("Transazione annullata");
          else if(languageStr.equals("PT"))
        	  message.append("Transação cancelada");
          else if(languageStr.equals("JA"))
        	  message.append("購入を|キャンセル|しました");
          else if(languageStr.equals("ZH"))
        	  message.append("交易取消");
          else if(languageStr.equals("RU"))
        	  message.append("Отмена транзакции");
          else
        	  message.append("Transaction canceled");
      }
      else if(resultCode < 0)
      {
    	  if(languageStr.equals("KO"))
    		  message.append("거래 실패");
          else if(languageStr.equals("FR"))
        	  message.append("Transaction échouée");
          else if(languageStr.equals("DE"))
        	  message.append("Kauf fehlgeschlagen");
          else if(languageStr.equals("ES"))
        	  message.append("Transacción fallida");
          else if(languageStr.equals("IT"))
        	  message.append("Transazione non riuscita");
          else if(languageStr.equals("PT"))
        	  message.append("Falha na transação");
          else if(languageStr.equals("JA"))
        	  message.append("購入できません|でした");
          else if(languageStr.equals("ZH"))
        	  message.append("交易失败");
          else if(languageStr.equals("RU"))
        	  message.append("Транзакция не удалась");
          else
        	  message.append("Transaction failed");
      }

      // An empty message means the code had no text, for example 0 or 3, so no notification is
      // shown.
      if(!message.toString().equals(""))
      {
    	  if(languageStr.equals("KO"))
    		  button.append("확인");
          else if(languageStr.equals("FR"))
        	  button.append("OK");
          else if(languageStr.equals("DE"))
        	  button.append("OK");
          else if(languageStr.equals("ES"))
        	  button.append("Aceptar");
          else if(languageStr.equals("IT"))
        	  button.append("OK");
          else if(languageStr.equals("PT"))
        	  button.append("OK");
          else if(languageStr.equals("JA"))
        	  button.append("OK");
          else if(languageStr.equals("ZH"))
        	  button.append("确认");
          else if(languageStr.equals("RU"))
        	  button.append("OK");
          else
        	  button.append("OK");
          
    	  // The message and button text are shown on the UI thread by IabNotificationTask.
    	  SUtils.runOnUiThread(new IabNotificationTask(message, button));          
      }
  }  
  
  private boolean launchInstaller()
  {
    // Starts the installer by class name with request code 100, whose result onActivityResult
    // checks; it returns true only when the start call succeeded.
    if(!GameInstaller.sbStarted)
      try
      {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".installer.GameInstaller");
        startActivityForResult(intent, 100);
        return true;
      }
      catch(Exception e) {}
    return false;
  }

  private boolean playIntroVideo()
  {
    // The preference is cleared before the launch, so even if the video activity fails to start,
    // it will not be tried again on later starts.
    if(SUtils.getPreferenceBoolean("shouldPlayVideo", true, "SHOULD_PLAY_VIDEO") && MyVideoView.isVideoCompleted() == 0)
	{
      SUtils.setPreference("shouldPlayVideo", false, "SHOULD_PLAY_VIDEO");
      try
      {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".MyVideoView");
        intent.putExtra("video_name", "android.resource://com.solsatra.android.GAND.GloftZRHP/raw/intro_zoo");
        // Request code 200 has no case of its own in onActivityResult.
        startActivityForResult(intent, 200);
        return true;
      }
      catch(Exception e) {}
    }
    return false;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = true;
    // Volume and camera keys return false so the system handles them; every other key goes to
    // native code and is consumed.
    this.lastKeyCode = keyCode;
    keyDownPending = true;
    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
      volumeKeyPressed = true;
    if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_CAMERA)
    {
      // startTracking lets a long press on menu or search reach onKeyLongPress.
      if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH)
        event.startTracking();
      nativeOnKeyDown(keyCode);
    }
    else
    {
      handled = false;
    }
    return handled;
  }

  public boolean onKeyLongPress(int keyCode, KeyEvent event)
  {
    // Consumes long presses on all keys except volume and camera, and on manufacturer code 11 it
    // consumes none.
    return getManufacture() != 11 && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_CAMERA;
  }

  public boolean onKeyUp(int keyCode, KeyEvent event)
  {
    boolean handled = false;
    // Report the key that was last pressed
    if (lastKeyCode != keyCode)
      keyCode = lastKeyCode;
    // Only the first key-up after a run of presses reaches native code. For example down A, down
    // B, up A sends up B, and the later up B sends nothing.
    if (keyDownPending)
    {
      keyDownPending = false;
      if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_CAMERA)
      {
        nativeOnKeyUp(keyCode);
        handled = true;
      }
    }
    return handled;
  }

  protected void onPause()
  {
    paused = true;
    // Wait until the native side can be interrupted
    while (nativeCanInterrupt() == 0)
    {
      try
      {
        Thread.sleep(20L);
      }
      catch (Exception e)
      {
      }
    }
    // A welcome launch already suspended sound, so this pause skips it once and clears the flag.
    if (pendingSuspend == 0)
      nativeSuspendSound();
    else
      pendingSuspend = 0;
    // Native pause and glView.onPause() run only while IGPFreemiumActivity.adShown is set and the
    // welcome screen has not been shown.
    if (IGPFreemiumActivity.adShown && welcomeShown != 1)
      GameGLSurfaceView.nativePause();
    if (IGPFreemiumActivity.adShown && welcomeShown != 1)
      glView.onPause();
    super.onPause();
  }

  protected void onRestart()
  {
    super.onRestart();
  }

  protected void onResume()
  {
    // SUtils gets this context again on each resume, so helpers use the live activity.
    paused = false;
    SUtils.setContext(this);
    super.onResume();
    // The surface resumes after super.onResume, which must be called first.
    glView.onResume();
    sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
    // Both sensors are registered with one bitmask at game rate; onStop unregisters them.
    sensorManager.registerListener(this, SensorManager.SENSOR_ACCELEROMETER | SensorManager.SENSOR_ORIENTATION, SensorManager.SENSOR_DELAY_GAME);
    if (platformMode != 2)
    {
      if (wifiManager == null)
        wifiManager = (WifiManager)getSystemService(Context.WIFI_SERVICE);
      System.gc();
    }
  }

  public boolean onSearchRequested()
  {
    return false;
  }

  protected void onStart()
  {
    super.onStart();
    // Short-circuit evaluation means at most one of the installer and the intro video starts per
    // call; the flag is set when neither starts and the installer was not yet marked as started.
    if(!launchInstaller() && !playIntroVideo() && !GameInstaller.sbStarted)
      GameInstaller.sbStarted = true;
  }

  protected void onStop()
  {
    // The sensor listener and WifiManager are released on every stop; onResume gets both again.
    if (sensorManager != null)
    {
      sensorManager.unregisterListener(this);
      sensorManager = null;
    }
    // Cleared on every stop, so enableWifi does nothing until onResume fetches the manager again.
    wifiManager = null;
    super.onStop();
  }
}
