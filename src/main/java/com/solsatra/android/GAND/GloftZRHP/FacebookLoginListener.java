package com.solsatra.android.GAND.GloftZRHP;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/** The outcome of Game.Login's authorize: a new session is stored and reported as Login does. */
final class FacebookLoginListener implements Facebook.DialogListener
{
    public void onComplete(Bundle values)
    {
        Game.SaveAuth();
        Game.nativeFacebookCallback(1, true, "{\"login\":true}");
    }

    public void onFacebookError(FacebookError e)
    {
        Game.nativeFacebookCallback(1, false, "");
    }

    public void onError(DialogError e)
    {
        Game.nativeFacebookCallback(1, false, "");
    }

    public void onCancel()
    {
        Game.nativeFacebookCallback(1, false, "");
    }
}
