package com.solsatra.android.GAND.GloftZRHP;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/** The outcome of sendGraph's POST: success or failure (logged) goes to the engine. */
final class FeedRequestListener implements AsyncFacebookRunner.RequestListener
{
    public void onComplete(String response, Object state)
    {
        Game.nativeFacebookCallback(1, true, "");
    }

    public void onIOException(IOException e, Object state)
    {
        fail(e);
    }

    public void onFileNotFoundException(FileNotFoundException e, Object state)
    {
        fail(e);
    }

    public void onMalformedURLException(MalformedURLException e, Object state)
    {
        fail(e);
    }

    public void onFacebookError(FacebookError e, Object state)
    {
        fail(e);
    }

    private static void fail(Throwable e)
    {
        Log.e("Facebook", "Request failed", e);
        Game.nativeFacebookCallback(1, false, "");
    }
}
