package com.solsatra.android.GAND.GloftZRHP.PushNotification;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.solsatra.android.GAND.GloftZRHP.Game;

/**
 * Push messages: registers the game with the platform's push service, and hands the intent of a
 * tapped notification to the running game.
 */
public class C2DMAndroidUtils
{
    static final String SENDER = "push@studio.example";

    public static void Init(Activity activity)
    {
        try
        {
            Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
            register.setPackage("com.google.android.gsf");
            register.putExtra("app", PendingIntent.getBroadcast(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            register.putExtra("sender", SENDER);
            activity.startService(register);
        }
        catch (Exception e)
        {
            Log.w("C2DM", "Push registration not sent: " + e);
        }
    }

    public static void onNewIntent(Intent intent)
    {
        if (Game.activity != null)
            Game.activity.setIntent(intent);
    }
}
