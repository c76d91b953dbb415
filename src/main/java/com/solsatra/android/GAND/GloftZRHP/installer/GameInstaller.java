package com.solsatra.android.GAND.GloftZRHP.installer;

import android.app.Activity;

/** SKELETON: filled by the game data issue. */
public class GameInstaller extends Activity
{
    public static boolean sbStarted = false;
    public static String mPreferencesName = "GameInstaller";
}
