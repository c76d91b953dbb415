package com.solsatra.android.GAND.GloftZRHP;

import android.webkit.WebViewClient;

/** SKELETON: filled by the promotion issue. */
final class AdWebViewClient extends WebViewClient
{
    AdWebViewClient(IGPFreemiumActivity activity)
    {
        this.activity = activity;
    }

    final IGPFreemiumActivity activity;
}
