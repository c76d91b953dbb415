package com.solsatra.android.GAND.GloftZRHP;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Returning true from onConsoleMessage marks every console message of the promotion page as
 * handled, so WebView does not log it.
 */
final class AdWebChromeClient extends WebChromeClient
{
    AdWebChromeClient(IGPFreemiumActivity activity)
    {
        this.activity = activity;
    }

    public final boolean onConsoleMessage(ConsoleMessage consoleMessage)
    {
        return true;
    }

    final IGPFreemiumActivity activity;
}
