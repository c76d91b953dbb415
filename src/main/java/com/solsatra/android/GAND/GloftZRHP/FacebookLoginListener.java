package com.solsatra.android.GAND.GloftZRHP;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/** SKELETON: filled by the Facebook issue. */
final class FacebookLoginListener implements Facebook.DialogListener
{
    public void onComplete(Bundle values) { }
    public void onFacebookError(FacebookError e) { }
    public void onError(DialogError e) { }
    public void onCancel() { }
}
