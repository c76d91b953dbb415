package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;

/** SKELETON: filled by the game data issue. */
public class MyVideoView extends Activity
{
    public static int isVideoCompleted() { return 0; }
}
