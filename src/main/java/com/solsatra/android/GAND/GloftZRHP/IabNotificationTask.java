package com.solsatra.android.GAND.GloftZRHP;

/** SKELETON: filled by the Live issue. */
final class IabNotificationTask implements Runnable
{
    IabNotificationTask(StringBuilder message, StringBuilder button)
    {
        this.message = message;
        this.button = button;
    }

    public void run() { }

    final StringBuilder message;
    final StringBuilder button;
}
