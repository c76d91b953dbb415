/*
 * Relays the outcome of an asynchronous Graph request to the engine through a single callback.
 * Success passes the raw response text. Every failure kind goes through fail, which logs the
 * exception and reports false with an empty string.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.util.Log;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/** The answer to sendGraph's GET goes to the engine as it is; a failure is logged and reported. */
class GraphRequestListener implements AsyncFacebookRunner.RequestListener
{
    public void onComplete(String response, Object state)
    {
        // The first argument is 1, as in SendRequestTask's callbacks, and the response text is
        // passed on unchanged.
        Game.nativeFacebookCallback(1, true, response);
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
