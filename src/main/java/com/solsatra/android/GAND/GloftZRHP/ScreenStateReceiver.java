package com.solsatra.android.GAND.GloftZRHP;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off suspends the game's sound; the user unlocking the screen resumes it if the game is in
 * front.
 */
final class ScreenStateReceiver extends BroadcastReceiver
{
    ScreenStateReceiver(Game game)
    {
        this.game = game;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()))
            Game.nativeSuspendSound();
        else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction()) && !Game.paused)
            Game.nativeResumeSound();
    }

    final Game game;
}
