package com.solsatra.android.GAND.GloftZRHP;

/** Game.facebookGLSocialLib_login posts this on the main looper: the sign-in starts UI. */
final class FacebookLoginTask implements Runnable
{
    public void run()
    {
        Game.Login();
    }
}
