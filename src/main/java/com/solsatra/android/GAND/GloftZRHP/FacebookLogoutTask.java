package com.solsatra.android.GAND.GloftZRHP;

/** Ends the session, forgets the stored one and tells the engine. */
final class FacebookLogoutTask implements Runnable
{
    public void run()
    {
        Game.facebook.logout();
        Game.ClearAuth();
        Game.nativeFacebookCallback(1, true, "{\"logout\":true}");
    }
}
