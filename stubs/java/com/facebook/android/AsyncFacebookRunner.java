/*
 * Stand-in for the Facebook SDK's background request runner (sign-in service, not here): runs the
 * session's blocking request on its own thread and hands the outcome to the listener.
 */
package com.facebook.android;

import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public class AsyncFacebookRunner
{
    public interface RequestListener
    {
        void onComplete(String response, Object state);
        void onIOException(IOException e, Object state);
        void onFileNotFoundException(FileNotFoundException e, Object state);
        void onMalformedURLException(MalformedURLException e, Object state);
        void onFacebookError(FacebookError e, Object state);
    }

    private final Facebook facebook;

    public AsyncFacebookRunner(Facebook facebook)
    {
        this.facebook = facebook;
    }

    public void request(String graphPath, Bundle parameters, RequestListener listener)
    {
        request(graphPath, parameters, "GET", listener, null);
    }

    public void request(final String graphPath, final Bundle parameters, final String httpMethod,
            final RequestListener listener, final Object state)
    {
        new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    listener.onComplete(facebook.request(graphPath, parameters, httpMethod), state);
                }
                catch (IOException e)
                {
                    // Every IOException in this stub reaches onIOException, FileNotFoundException
                    // and MalformedURLException included, unlike the SDK, which sends those two to
                    // their own callbacks.
                    listener.onIOException(e, state);
                }
            }
        }.start();
    }
}
