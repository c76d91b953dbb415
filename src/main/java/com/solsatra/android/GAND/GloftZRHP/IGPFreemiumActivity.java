/*
 * Shows a full-screen, language-localized ad window whose WebView loads a URL built from device
 * and locale data. onCreate reads the language, orientation and game code from the launching
 * intent, or falls back to the static languageIndex in landscape. It then measures the screen,
 * configures the WebView and calls showAd, which scales a layout designed for 800x480 (or 480x800)
 * and adds the background, web view and close button. Most state is static, so the views and flags
 * are shared with other code and outlive one instance. The back key steps back through page
 * history while canGoBack is set and otherwise calls closeAd, which clears the flags, notifies the
 * native side through Game and finishes the activity.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solsatra.android.GAND.GloftZRHP.GLUtils.Device;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.Encrypter;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.SUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class IGPFreemiumActivity extends Activity {

	/**
	 * Set to true at the end of onCreate and back to false in closeAd.
	 */
	public static boolean adShown = false;
	/**
	 * Read by onKeyUp: while true, back navigates the web view's history instead of closing the
	 * ad.
	 */
	public static boolean canGoBack = false;

	/**
	 * Language used when the intent has no extras; showAd overwrites it with the index in effect,
	 * so a later launch without extras reuses the last language.
	 */
	public static int languageIndex = 0;

	/**
	 * Mirrors window focus through onWindowFocusChanged and is forced to true when showAd starts.
	 */
	public static boolean hasFocus = false;

	public static WebView webView;
	public static RelativeLayout rootLayout;
	public static RelativeLayout backgroundLayout;
	public static ImageButton closeButton;

	/**
	 * Ratios of the real screen to the design size, set in showAd; every margin and size there is
	 * a design-unit number multiplied by one of these.
	 */
	static float scaleWidth;
	static float scaleHeight;
	/**
	 * Defaults only; onCreate replaces both with the display's size before showAd reads them.
	 */
	static int baseWidth = 800;
	static int baseHeight = 480;

	/**
	 * The capitalized placeholders are substituted in showAd; VERSION occurs twice and
	 * String.replace substitutes every occurrence.
	 */
	public static String adUrlTemplate = "http://ads.publisher.example/redir/freemium/hdfreemium.php?from=GAME_CODE&country=COUNTRY_DETECTED&lg=LANG&udid=UDIDPHONE&ver=VERSION&d=DEVICE&f=FIRMWARE&game_ver=VERSION&type=android&rewards=1";
	public static String currentUrl = "";
	public static String signalBackUrl = "http://signal-back.com";
	public static String gameInfoUrl = "http://ads.publisher.example/redir/android/index.php?page=gameinformation";
	public static String redirUrlPrefix = "http://ads.publisher.example/redir/?from=";

	public static String extraUrl = null;

	/**
	 * These arrays and languageCodes are parallel, ten entries each: one index selects the code,
	 * loading text and window art for one language.
	 */
	public static int[] loadingTextIds = { R.string.IGP_LOADING_EN, R.string.IGP_LOADING_FR, R.string.IGP_LOADING_DE,
			R.string.IGP_LOADING_IT, R.string.IGP_LOADING_SP, R.string.IGP_LOADING_JP, R.string.IGP_LOADING_KR,
			R.string.IGP_LOADING_CN, R.string.IGP_LOADING_BR, R.string.IGP_LOADING_RU };
	public static int[] windowDrawableIds = { R.drawable.window_en, R.drawable.window_fr, R.drawable.window_de,
			R.drawable.window_it, R.drawable.window_sp, R.drawable.window_jp, R.drawable.window_kr, R.drawable.window_cn,
			R.drawable.window_br, R.drawable.window_ru };
	public static int[] portraitWindowDrawableIds = { R.drawable.window_portrait_en, R.drawable.window_portrait_fr,
			R.drawable.window_portrait_de, R.drawable.window_portrait_it, R.drawable.window_portrait_sp,
			R.drawable.window_portrait_jp, R.drawable.window_portrait_kr, R.drawable.window_portrait_cn,
			R.drawable.window_portrait_br, R.drawable.window_portrait_ru };
	public static String[] languageCodes = { "EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR", "RU" };

	private Display display;

	boolean isPortrait = false;

	public IGPFreemiumActivity() {
		SUtils.setContext(this);
	}

	/** Also opens the Live portal's videos: without a video app the link opens as a web page. */
	public static void openLink(Activity activity, String url) {
		Intent newActivityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Any URL that no installed app can view falls back to a watch?v= web page, not only video
		// links; "vnd.youtube:abc" becomes watch?v=abc, and other URLs are appended unchanged.
		if (activity.getPackageManager().queryIntentActivities(newActivityIntent,
				PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
			newActivityIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://www.youtube.com/watch?v=" + url.replace("vnd.youtube:", "")));
		}
		activity.startActivity(newActivityIntent);
	}

	/**
	 * Splits at '?' and encrypts the query into signedUrl, then issues a GET for the url argument
	 * and joins the body's lines with their line breaks dropped. A URL without '?' makes
	 * urlParams[1] throw; that or any network failure is caught and null is returned.
	 */
	private static String getHttpResponse(String url) {
		BufferedReader reader = null;
		String result = null;
		try {
			String signedUrl = "";

			// Encrypt url parameters
			String urlParams[] = url.split("[?]");
			String crypted = Encrypter.crypt(urlParams[1]);
			signedUrl = urlParams[0] + "?data=" + crypted + "&enc=1&type=android";

			// Fetch the url
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			HttpResponse response = client.execute(request);
			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer stringBuffer = new StringBuffer("");
			String line = "";
			while ((line = reader.readLine()) != null) {
				stringBuffer.append(line);
			}
			reader.close();
			result = stringBuffer.toString();
		} catch (Exception e) {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e2) {
				}
			}
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
		return result;
	}

	public static native void nativeInit();

	/**
	 ** Called when the activity is first created.
	 **/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get an Display object to access screen parameters
		if (Game.activity != null) {
			// Without a running Game activity, the ad closes at once and onCreate returns before
			// any view is created.
			display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		} else {
			closeAd();
			return;
		}

		int g_languageIndex = 0;

		String gamecode = "TEST";
		Intent intent = getIntent();
		
		if (intent.getExtras() != null) {
			// getInt yields 0 when "language" is absent; values outside 0..9 fall back to 0, the
			// first language.
			g_languageIndex = intent.getExtras().getInt("language");
			
			if (g_languageIndex < 0 || g_languageIndex > 9) {
				g_languageIndex = 0;
			}
			isPortrait = intent.getExtras().getBoolean("isPortrait");
			gamecode = intent.getExtras().getString("gamecode");
			// The game code is "TEST" when there are no extras and "ZRHP" when the extras lack it.
			if (gamecode == null)
				gamecode = "ZRHP";
			if (isPortrait) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				baseHeight = display.getHeight();
				baseWidth = display.getWidth();
			} else {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				baseHeight = display.getHeight();
				baseWidth = display.getWidth();
				// Landscape forces width to be the longer side whatever the display reports, so a
				// reported 480x800 becomes 800x480.
				if (baseWidth < baseHeight) {
					int temp = baseWidth;
					baseWidth = baseHeight;
					baseHeight = temp;
				}
			}
		} else {
			// Without extras, the static languageIndex is reused and landscape is forced.
			g_languageIndex = languageIndex;
			isPortrait = false;
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			baseHeight = display.getHeight();
			baseWidth = display.getWidth();
			if (baseWidth < baseHeight) {
				int temp = baseWidth;
				baseWidth = baseHeight;
				baseHeight = temp;
			}
		}

		// Initialize layouts
		rootLayout = new RelativeLayout(this);
		webView = new WebView(this);
		backgroundLayout = new RelativeLayout(this);
		closeButton = new ImageButton(this);

		// ------------------------------------------
		// Setup webview
		// -------------
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setWebViewClient(new AdWebViewClient(this));
		webView.setWebChromeClient(new ConsoleSilencingChromeClient(this));
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setBackgroundColor(Color.TRANSPARENT);

		// ------------------------------------------
		// Display the main view
		// ---------------------
		setContentView(rootLayout);

		// Second range check on the index before showAd uses it to read the language arrays.
		g_languageIndex = g_languageIndex < 0 || g_languageIndex > languageCodes.length ? 0 : g_languageIndex;
		showAd(g_languageIndex, gamecode);
		adShown = true;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The parameter shadows the static field, so the class name is needed to store it.
		IGPFreemiumActivity.hasFocus = hasFocus;
	}

	/**
	 ** Handler for keydown events
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// Tracking the menu key's down event lets the system deliver onKeyLongPress for it;
			// returning true consumes the press.
			event.startTracking();
			return true;
		}
		return false;
	}

	/**
	 ** Handler for keyup events
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is acted on at key-up and then reported as unhandled; every other key's release is
		// claimed as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (canGoBack) {
				webView.goBack();
			} else
				closeAd();
			return false;
		}
		return true;
	}

	/**
	 ** Handler for longpress events
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// Long presses of menu, volume and camera are left unhandled; the long press of any other
		// key is consumed.
		if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_CAMERA) {
			return false;
		}
		return true;
	}

	/**
	 ** Lays out the ad window and loads the ad url
	 **/
	private void showAd(int calledLanguage, String gamecode) {
		// Stored statically so a later launch without extras keeps this language.
		languageIndex = calledLanguage;
		hasFocus = true;

		// ------------------------------------------
		// Get device info
		// ---------------
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		String uniqueDeviceId = Device.getDeviceId();
		String detectedCountry = Locale.getDefault().getCountry();
		String deviceModel = Build.MANUFACTURER + "_" + Build.MODEL; // "DEVICE"
		String deviceFirmware = Build.VERSION.RELEASE; // "FIRMWARE"
		// Example: index 1, game code "ZRHP" and country "FR" give from=ZRHP&country=FR&lg=FR.
		// Spaces are then removed everywhere, so manufacturer "Maker" with model "Model 2" yields
		// d=Maker_Model2.
		currentUrl = adUrlTemplate.replace("LANG", languageCodes[languageIndex]).replace("GAME_CODE", gamecode)
				.replace("COUNTRY_DETECTED", detectedCountry).replace("UDIDPHONE", uniqueDeviceId)
				.replace("DEVICE", deviceModel).replace("FIRMWARE", deviceFirmware)
				.replace("VERSION", "1.0.5").replaceAll(" ", "");

		String urlParts[] = currentUrl.split("[?]");

		// Reduce the usable height on Honeycomb and Kindle devices
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB
				|| Build.VERSION.SDK_INT == Build.VERSION_CODES.HONEYCOMB_MR1)
			baseHeight -= 48;
		else {
			// Kindle detection matches the lower-cased manufacturer_model string; the Honeycomb
			// branch takes precedence.
			if (deviceModel.toLowerCase().contains("kindle")) {
				baseHeight -= 20;
			}
		}

		// The height reduction above happens first, so it is included in the scale. Example:
		// landscape 1280x720 gives scaleWidth 1280/800 = 1.6 and scaleHeight 720/480 = 1.5.
		scaleWidth = (float) baseWidth / (isPortrait ? 480 : 800);
		scaleHeight = (float) baseHeight / (isPortrait ? 800 : 480);
		if (isPortrait) {
			backgroundLayout.setBackgroundResource(portraitWindowDrawableIds[languageIndex]);
		} else
			backgroundLayout.setBackgroundResource(windowDrawableIds[languageIndex]);

		// ------------------------------------------
		// Create a background (the window that contains the webview)
		// --------------------------------------------------------------------------------
		RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(baseWidth
				- (int) (40 * scaleWidth), baseHeight - (int) (40 * scaleHeight));
		// The background is the screen less 40 design units each way, centered: at 1.6/1.5 that is
		// 1280-64 by 720-60, which is 1216x660.
		backgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rootLayout.addView(backgroundLayout, backgroundParams);

		// ------------------------------------------
		// Create webview and add it to the main view
		// ------------------------------------------
		RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(baseWidth, baseHeight);
		// The same scaled insets serve as both layout margins and inner padding; portrait adds 10
		// units on top and 3 at the bottom. At 1.6/1.5 in landscape: left 76, top 135, right 44,
		// bottom 52, each truncated to int.
		webViewParams.setMargins((int) (48 * scaleWidth), (int) ((90 + (isPortrait ? 10 : 0)) * scaleHeight),
				(int) (28 * scaleWidth), (int) ((35 + (isPortrait ? 3 : 0)) * scaleHeight));
		webView.setPadding((int) (48 * scaleWidth), (int) ((90 + (isPortrait ? 10 : 0)) * scaleHeight),
				(int) (28 * scaleWidth), (int) ((35 + (isPortrait ? 3 : 0)) * scaleHeight));
		webViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The width appended to the URL below is baseWidth minus the separately truncated left and
		// right insets: 1280-76-44 = 1160 in the example. The page therefore receives width=1160
		// before it loads.
		rootLayout.addView(webView, webViewParams);

		// ------------------------------------------
		// Calculate the webview width before
		// loading it
		// ------------------------------------------
		int webViewWidth = baseWidth - (int) (48 * scaleWidth)
				- (int) (28 * scaleWidth);

		// ------------------------------------------
		// Set the menu buttons
		// --------------------
		currentUrl += "&width=" + webViewWidth;
		// Close button
		closeButton.setBackgroundColor(Color.TRANSPARENT);
		closeButton.setImageResource(R.drawable.close_but);
		closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
		closeButton.setPadding(0, 0, 0, 0);
		closeButton.setId(9876);
		closeButton.setOnTouchListener(new CloseTouchListener(this));

		// The close button is 65x58 units in landscape or 52x50 in portrait, pinned top-right with
		// a top margin of 25 (33 in portrait) and a right margin of 30 (27 in portrait). At
		// 1.6/1.5 that is 104x87 pixels, with a top margin of 37 and a right margin of 48.
		RelativeLayout.LayoutParams goBackParams = new RelativeLayout.LayoutParams((int) ((52 + (isPortrait ? 0 : 13))
				* scaleWidth), (int) ((50 + (isPortrait ? 0 : 8)) * scaleHeight));
		goBackParams.setMargins((int) (0 * scaleWidth), (int) ((25 + (isPortrait ? 8 : 0)) * scaleHeight),
				(int) ((27 + (isPortrait ? 0 : 3)) * scaleWidth), (int) (0 * scaleHeight));
		goBackParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		goBackParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rootLayout.addView(closeButton, goBackParams);

		// ------------------------------------------
		// Go navigate to the current url
		// ------------------------------------------
		webView.loadUrl(currentUrl);
	}

	/**
	 ** Destroys the webview
	 **/
	public final void closeAd() {
		// Static state is reset and the native side notified before finish(); the view is removed
		// afterwards. Any exception, including rootLayout still being null when called early from
		// onCreate, is swallowed, so closing never throws.
		try {
			adShown = false;
			Game.igpActive = 0;
			Game.unusedCounter = 0;
			Game.nativeIGPClose();
			this.finish();
			rootLayout.removeView(webView);
		} catch (Exception e) {
		}
	}
}
