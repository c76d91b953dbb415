package com.solsatra.android.GAND.GloftZRHP;

import android.webkit.WebChromeClient;

/** SKELETON: filled by the promotion issue. */
final class AdWebChromeClient extends WebChromeClient
{
    AdWebChromeClient(IGPFreemiumActivity activity)
    {
        this.activity = activity;
    }

    final IGPFreemiumActivity activity;
}
