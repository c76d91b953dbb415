package com.solsatra.android.GAND.GloftZRHP;

import com.solsatra.android.GAND.GloftZRHP.GLUtils.SUtils;

/**
 * Takes the engine's messages, such as "TAPOFFERS|...", and handles them on the UI thread.
 */
public class MessageHandler
{
    public static void handleMessage(String message)
    {
        SUtils.runOnUiThread(new TapjoyOffersRunnable(new MessageHandler(), message));
    }
}
