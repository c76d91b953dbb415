/*
 * Stand-in for the Facebook SDK's background request runner (sign-in service, not here). SKELETON: filled by the Facebook issue.
 */
package com.facebook.android;

import android.os.Bundle;

public class AsyncFacebookRunner
{
    public interface RequestListener
    {
        void onComplete(String response, Object state);
        void onIOException(java.io.IOException e, Object state);
        void onFileNotFoundException(java.io.FileNotFoundException e, Object state);
        void onMalformedURLException(java.net.MalformedURLException e, Object state);
        void onFacebookError(FacebookError e, Object state);
    }

    public AsyncFacebookRunner(Facebook facebook) { }
    public void request(String graphPath, Bundle parameters, RequestListener listener) { }
    public void request(String graphPath, Bundle parameters, String httpMethod, RequestListener listener, Object state) { }
}
