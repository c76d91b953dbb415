package com.solsatra.android.GAND.GloftZRHP;

import com.solsatra.android.GAND.GloftZRHP.GLiveHTML.GLLiveActivity;

/** The Live portal as Game.launchGLLive opens it; launched stays set until it closes. */
public class GLiveMain extends GLLiveActivity
{
    public static boolean launched;

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        launched = false;
    }
}
