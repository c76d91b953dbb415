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
        findViewById(R.id.ad_close).setOnClickListener(new AdCloseClickListener(this));
        findViewById(R.id.ad_refresh).setOnClickListener(new AdRefreshClickListener(this));
        findViewById(R.id.ad_reload).setOnClickListener(new AdReloadClickListener(this));
        findViewById(R.id.ad_skip).setOnClickListener(new AdSkipClickListener(this));
        server.requestFreecash();
        new Thread(new FreeCashCheckRunnable(this, (Button) findViewById(R.id.free_cash))).start();
    }
}
