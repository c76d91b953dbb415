package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;

/** SKELETON: filled by the Live issue. */
public class GLiveMain extends Activity
{
    public static boolean launched;
}
