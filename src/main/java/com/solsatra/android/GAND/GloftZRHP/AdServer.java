package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdView;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.HTTP;
import com.solsatra.android.GAND.GloftZRHP.GLUtils.SUtils;
import com.tapjoy.TapjoyConnect;

/**
 * The game's banner ads and free cash. The ad server's address is the setting "adserver.url";
 * it answers "<address>banner?lang=N" with the banner page and "<address>freecash?lang=N" with
 * "1" when free cash is offered.
 */
public class AdServer
{
    public AdServer(Activity activity, int type, int width)
    {
        context = activity;
        // The banner sits at the top centre, as wide as the caller asks (-1 fills, -2 wraps).
        layoutParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        TapjoyConnect.getTapjoyConnectInstance().setListener(new TapjoyListener(this));
    }

    static String serverUrl()
    {
        return System.getProperty("adserver.url", "http://adserver.studio.example/");
    }

    /** Puts the banner views into the layout, hidden until one of them has an ad. */
    public void setupAds(RelativeLayout layout)
    {
        webView = new WebView(context);
        webView.setWebViewClient(new adWebViewClient());
        admobView = new AdView(context, new AdMobListener(this));
        admobRequest = new AdRequest();
        inmobiView = new IMAdView(context, new InMobiAdListener(this));
        View[] banners = { webView, admobView, inmobiView };
        for (View banner : banners)
        {
            banner.setVisibility(View.GONE);
            layout.addView(banner, layoutParams);
        }
    }

    public void showBanner(RelativeLayout container)
    {
        bannerThread = new ShowBannerThread(container);
        bannerThread.start();
    }

    /** Stops the banner thread (it ends when it sees it is no longer bannerThread) and hides the banner. */
    public void hideBanner(final RelativeLayout container)
    {
        Thread thread = bannerThread;
        bannerThread = null;
        if (thread != null)
            thread.interrupt();
        SUtils.runOnUiThread(new Runnable()
        {
            public void run()
            {
                webView.setVisibility(View.GONE);
                admobView.setVisibility(View.GONE);
                inmobiView.setVisibility(View.GONE);
                container.removeView(tapjoyView);
            }
        });
    }

    /** Asks the server again and, when it allows, opens the free-cash offers. */
    public void checkCapping()
    {
        new Thread()
        {
            public void run()
            {
                cappingEnabled = freecashOffered();
                if (cappingEnabled)
                {
                    TapjoyConnect.getTapjoyConnectInstance();
                    TapjoyConnect.showOffers();
                }
            }
        }.start();
    }

    public void requestFreecash()
    {
        cappingEnabled = false;
        new Thread()
        {
            public void run()
            {
                cappingEnabled = freecashOffered();
            }
        }.start();
    }

    /** True when the first line of the server's answer is "1". */
    boolean freecashOffered()
    {
        String answer = new HTTP().get(serverUrl() + "freecash?lang=" + languageIndex);
        return answer != null && answer.split("\n")[0].equals("1");
    }

    /** The in-game promotion screen is the full-screen ad. */
    public void showInterstitial()
    {
        Intent intent = new Intent(context, IGPFreemiumActivity.class);
        intent.putExtra("language", languageIndex);
        intent.putExtra("isPortrait", false);
        context.startActivity(intent);
    }

    public int languageIndex;
    public volatile boolean cappingEnabled;
    volatile boolean adLoaded;
    volatile Thread bannerThread;
    View tapjoyView;
    RelativeLayout.LayoutParams layoutParams;
    AdView admobView;
    AdRequest admobRequest;
    WebView webView;
    IMAdView inmobiView;
    Context context;

    /**
     * Tries the own banner, then AdMob, InMobi and Tapjoy, and shows the first that loads. Each
     * listener answers by setting adLoaded and interrupting this thread; an unanswered source is
     * given up after WAIT ms.
     */
    class ShowBannerThread extends Thread
    {
        static final int WAIT = 5000;
        RelativeLayout container;
        AdServer server = AdServer.this;

        ShowBannerThread(RelativeLayout container)
        {
            this.container = container;
        }

        public void run()
        {
            Runnable[] shows = { new ShowOwnBannerRunnable(this), new ShowAdMobBannerRunnable(this),
                    new ShowInMobiBannerRunnable(this), new AddBannerViewRunnable(this) };
            for (int source = 0; source < shows.length && bannerThread == this; source++)
            {
                adLoaded = false;
                if (source == 0)
                    SUtils.runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            webView.loadUrl(serverUrl() + "banner?lang=" + languageIndex);
                        }
                    });
                else if (source == 1)
                    SUtils.runOnUiThread(new LoadBannerAdRunnable(this));
                else if (source == 2)
                    inmobiView.requestAd();
                else
                    TapjoyConnect.getTapjoyConnectInstance().requestBanner(new TapjoyAdListener(server));
                try
                {
                    sleep(WAIT);
                }
                catch (InterruptedException e)
                {
                    // a listener answered, or the banner was hidden
                }
                if (adLoaded && bannerThread == this)
                {
                    SUtils.runOnUiThread(shows[source]);
                    return;
                }
            }
        }
    }

    /** The own banner's page answers like the SDK listeners; a tapped link opens off the UI thread. */
    class adWebViewClient extends WebViewClient
    {
        AdServer server = AdServer.this;
        /** The page that is loading failed; Android still calls onPageFinished for it. */
        boolean failed;

        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            failed = false;
        }

        public void onPageFinished(WebView view, String url)
        {
            if (failed)
                return;
            adLoaded = true;
            wake();
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            failed = true;
            adLoaded = false;
            wake();
        }

        void wake()
        {
            try
            {
                bannerThread.interrupt();
            }
            catch (Exception e)
            {
                // ignore
            }
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            new Thread(new OpenAdUrlRunnable(this, url)).start();
            return true;
        }

        /** The address that url redirects to (its Location), or null. */
        String getAdUrl(String url)
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                // a relative Location is resolved against the address asked; one of another scheme
                // (market:, skt:) stays as it is
                return new URI(url).resolve(location).toString();
            }
            catch (Exception e)
            {
                return null;
            }
        }
    }
}
