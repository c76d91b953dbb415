/*
 * Opens the app-request dialog with the caller's parameters and listens to it. Completion reports
 * success; any error or cancel reports failure. All outcomes pass an empty payload.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/** Shows the app-request dialog (on the UI thread) and tells the engine how it ended. */
final class SendRequestTask implements Runnable, Facebook.DialogListener
{
    SendRequestTask(Bundle params)
    {
        this.params = params;
    }

    public void run()
    {
        // This uses the shared Game.facebook and Game.activity, so both must be set before the
        // runnable runs.
        Game.facebook.dialog(Game.activity, "apprequests", params, this);
    }

    public void onComplete(Bundle values)
    {
        Game.nativeFacebookCallback(1, true, "");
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

    final Bundle params;
}
