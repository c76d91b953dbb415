/*
 * Stand-in for the Facebook SDK's session object (sign-in service, not here). SKELETON: filled by the Facebook issue.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Facebook
{
    public interface DialogListener
    {
        void onComplete(Bundle values);
        void onFacebookError(FacebookError e);
        void onError(DialogError e);
        void onCancel();
    }

    public Facebook(String appId) { }
    public void setAccessToken(String token) { }
    public void setAccessExpires(long time) { }
    public boolean isSessionValid() { return false; }
    public String getAccessToken() { return null; }
    public long getAccessExpires() { return 0; }
    public void authorize(Activity activity, String[] permissions, DialogListener listener) { }
    public void authorizeCallback(int requestCode, int resultCode, Intent data) { }
    public String request(String graphPath, Bundle params, String httpMethod) throws java.io.IOException { return null; }
}
