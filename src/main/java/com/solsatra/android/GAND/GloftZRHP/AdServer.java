package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdView;

/** SKELETON: filled by the ads issue. */
public class AdServer
{
    public AdServer(Activity activity, int type, int width)
    {
        context = activity;
    }

    public void setupAds(RelativeLayout layout) { }
    public void showBanner(RelativeLayout container) { }
    public void hideBanner(RelativeLayout container) { }
    public void checkCapping() { }
    public void requestFreecash() { }
    public void showInterstitial() { }

    public int languageIndex;
    public volatile boolean cappingEnabled;
    volatile boolean adLoaded;
    Thread bannerThread;
    View tapjoyView;
    RelativeLayout.LayoutParams layoutParams;
    AdView admobView;
    AdRequest admobRequest;
    WebView webView;
    IMAdView inmobiView;
    Context context;

    class ShowBannerThread extends Thread
    {
        RelativeLayout container;
        AdServer server = AdServer.this;
    }

    class adWebViewClient extends WebViewClient
    {
        AdServer server = AdServer.this;
        String getAdUrl(String url) { return null; }
    }
}
