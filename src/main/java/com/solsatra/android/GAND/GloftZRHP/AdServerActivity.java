package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

/**
 * The ad server screen: buttons that show and hide the banner, re-run the capping check and show
 * the interstitial, and a free-cash button that stays only when free cash is offered.
 */
public class AdServerActivity extends Activity
{
    AdServer server;
    RelativeLayout container;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ad_layout_server);
        container = (RelativeLayout) findViewById(R.id.ad_container);
        server = new AdServer(this, 3, -1);
        server.setupAds(container);
        findViewById(R.id.show_banner).setOnClickListener(new ShowBannerClickListener(this));
        findViewById(R.id.hide_banner).setOnClickListener(new HideBannerClickListener(this));
        findViewById(R.id.check_capping).setOnClickListener(new CheckCappingClickListener(this));
        findViewById(R.id.show_interstitial).setOnClickListener(new ShowInterstitialClickListener(this));
        server.requestFreecash();
        new Thread(new FreeCashCheckRunnable(this, (Button) findViewById(R.id.free_cash))).start();
    }
}
