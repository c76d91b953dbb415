package com.solsatra.android.GAND.GloftZRHP;

import android.app.AlertDialog;

/** Shows a purchase notice over the game with its one button. */
final class IabNotificationTask implements Runnable
{
    IabNotificationTask(StringBuilder message, StringBuilder button)
    {
        this.message = message;
        this.button = button;
    }

    public void run()
    {
        new AlertDialog.Builder(Game.activity).setMessage(message).setPositiveButton(button, null).show();
    }

    final StringBuilder message;
    final StringBuilder button;
}
