/*
 * Stand-in for the Facebook SDK's session object (sign-in service, not here). The session is kept
 * for real: the access token and its expiry (milliseconds since the epoch, 0 for none). There is
 * no sign-in service to reach, so authorize, dialogs and requests answer with an error.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;

public class Facebook
{
    public interface DialogListener
    {
        void onComplete(Bundle values);
        void onFacebookError(FacebookError e);
        void onError(DialogError e);
        void onCancel();
    }

    private String accessToken = null;
    private long accessExpires = 0;

    public Facebook(String appId) { }

    public void setAccessToken(String token)
    {
        accessToken = token;
    }

    public void setAccessExpires(long time)
    {
        accessExpires = time;
    }

    /** A token that never expires (expiry 0) or whose expiry is still ahead. */
    public boolean isSessionValid()
    {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public long getAccessExpires()
    {
        return accessExpires;
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener)
    {
        listener.onError(new DialogError("no sign-in service here: authorize"));
    }

    /** authorize starts no activity here, so there is no result to finish. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) { }

    public void logout()
    {
        accessToken = null;
        accessExpires = 0;
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener)
    {
        listener.onError(new DialogError("no sign-in service here: dialog " + action));
    }

    /** The blocking request: always fails, naming what it was asked. */
    public String request(String graphPath, Bundle params, String httpMethod) throws IOException
    {
        throw new IOException("no sign-in service here: " + httpMethod + " " + graphPath + " " + params);
    }
}
