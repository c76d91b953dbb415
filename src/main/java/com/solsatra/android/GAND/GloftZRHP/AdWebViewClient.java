package com.solsatra.android.GAND.GloftZRHP;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The promotion page's client: shows the loading text of the ad's language while a page loads,
 * sends store, video and redirect links out, and closes the ad when the page goes to signalBackUrl.
 */
final class AdWebViewClient extends WebViewClient
{
    AdWebViewClient(IGPFreemiumActivity activity)
    {
        this.activity = activity;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        if (loadingDialog == null)
            loadingDialog = ProgressDialog.show(activity, null,
                    activity.getString(IGPFreemiumActivity.loadingTextIds[IGPFreemiumActivity.languageIndex]));
    }

    public final void onPageFinished(WebView view, String url)
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        IGPFreemiumActivity.canGoBack = view.canGoBack();
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.startsWith(IGPFreemiumActivity.signalBackUrl))
        {
            activity.closeAd();
            return true;
        }
        if (url.startsWith("market:") || url.startsWith("vnd.youtube:") || url.startsWith(IGPFreemiumActivity.redirUrlPrefix))
        {
            IGPFreemiumActivity.openLink(activity, url);
            return true;
        }
        return false;
    }

    final IGPFreemiumActivity activity;
    ProgressDialog loadingDialog = null;
}
