package com.solsatra.android.GAND.GloftZRHP.PushNotification;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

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
        Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
        register.setPackage("com.google.android.gsf");
        register.putExtra("app", PendingIntent.getBroadcast(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        register.putExtra("sender", SENDER);
        activity.startService(register);
    }

    public static void onNewIntent(Intent intent)
    {
        Game.activity.setIntent(intent);
    }
}
