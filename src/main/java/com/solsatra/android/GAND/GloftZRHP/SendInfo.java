package com.solsatra.android.GAND.GloftZRHP;

import android.content.Context;

/**
 * Holds the context that the game's info is sent from.
 */
public class SendInfo
{
    static Context context;

    public static void setContext(Context c)
    {
        context = c;
    }
}
