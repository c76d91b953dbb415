package com.solsatra.android.GAND.GloftZRHP;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

/** SKELETON: filled by the Facebook issue. */
final class FeedRequestListener implements AsyncFacebookRunner.RequestListener
{
    public void onComplete(String response, Object state) { }
    public void onIOException(IOException e, Object state) { }
    public void onFileNotFoundException(FileNotFoundException e, Object state) { }
    public void onMalformedURLException(MalformedURLException e, Object state) { }
    public void onFacebookError(FacebookError e, Object state) { }
}
