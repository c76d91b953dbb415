package com.solsatra.android.GAND.GloftZRHP;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The welcome page's client: the page signals its end by going to "exit:" followed by its result
 * code ("exit:" alone gives 0), and the screen then posts that code to handleSplashResult.
 */
final class SplashWebViewClient extends WebViewClient
{
    SplashWebViewClient(SplashScreenActivity activity)
    {
        this.activity = activity;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.startsWith("exit:"))
        {
            int code = 0;
            try
            {
                code = Integer.parseInt(url.substring("exit:".length()));
            }
            catch (NumberFormatException ex) { }
            view.post(new SplashTaskRunnable(activity, code));
            return true;
        }
        return false;
    }

    final SplashScreenActivity activity;
}
