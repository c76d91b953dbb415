package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;

/** SKELETON: filled by the welcome screen issue. */
public class SplashScreenActivity extends Activity
{
    void handleSplashResult(int code, String game) { }
}
