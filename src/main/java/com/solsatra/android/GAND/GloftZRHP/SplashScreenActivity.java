package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The welcome screen: shows the welcome page in the game's language until the page signals its end
 * or the user backs out, then tells the engine and finishes.
 */
public class SplashScreenActivity extends Activity
{
    WebView webView;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_splash_screen);
        webView = (WebView) findViewById(R.id.splash_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SplashWebViewClient(this));
        webView.setWebChromeClient(new ConsoleSilencingChromeClient(this));

        String url = "http://ingameads.studio.example/redir/?from=" + "ZRHP" +
                "&op=" + "GAND" +
                "&ctg=" + "WELCOME" +
                "&ver=" + "1.0.5" +
                "&lg=" + IGPFreemiumActivity.languageCodes[getIntent().getIntExtra("language", 0)];
        webView.loadUrl(url);
    }

    /** The back key closes the screen as the page's end does, with code 0. */
    public void onBackPressed()
    {
        handleSplashResult(0, "ZRHP");
    }

    /** Hands the page's result code to the engine, tells it that the screen closed and finishes. */
    void handleSplashResult(int code, String game)
    {
        Game.splashScreenFunc(String.valueOf(code));
        Game.nativeWelcomeScreenClose();
        finish();
    }
}
