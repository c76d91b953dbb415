/*
 * WebChromeClient that reports every console message as handled by returning true, which keeps
 * WebView from passing it to its default logging.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ConsoleSilencingChromeClient extends WebChromeClient {

    ConsoleSilencingChromeClient(Activity activity) {
        this.activity = activity;
    }

    public final boolean onConsoleMessage(ConsoleMessage consolemessage) {
        return true;
    }

    final Activity activity;
}
