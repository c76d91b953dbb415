package com.solsatra.android.GAND.GloftZRHP;

/** SKELETON: filled by the Facebook issue. */
final class FacebookLoginTask implements Runnable
{
    public void run() { }
}
