package com.solsatra.android.GAND.GloftZRHP;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * A ringing or active call suspends the game's sound; when the call ends the sound resumes if the
 * game is in front.
 */
final class PhoneStateHandler extends PhoneStateListener
{
    PhoneStateHandler(Game game)
    {
        this.game = game;
    }

    @Override
    public void onCallStateChanged(int state, String number)
    {
        if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK)
        {
            inCall = true;
            Game.nativeSuspendSound();
        }
        else if (state == TelephonyManager.CALL_STATE_IDLE && inCall)
        {
            inCall = false;
            if (!Game.paused)
                Game.nativeResumeSound();
        }
    }

    private boolean inCall = false;
    final Game game;
}
