/*
 * Tapjoy banner callback: a() records a failed load, while a(View) records success and stores the
 * delivered view as server.tapjoyView. Both then interrupt server.bannerThread.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class TapjoyAdListener implements com.tapjoy.q_2 {

	TapjoyAdListener(AdServer adserver)
    {
        server = adserver;
    }

    public final void a()
    {
    	server.adLoaded = false;
    	try {
    		server.bannerThread.interrupt();
    	} catch (Exception e)
    	{
    		// ignore
    	}
    }

    public final void a(View view)
    {
    	server.adLoaded = true;
    	// Stored before the interrupt, so the woken thread sees this view when
    	// AddBannerViewRunnable adds server.tapjoyView.
    	server.tapjoyView = view;
    	try {
    		server.bannerThread.interrupt();
    	} catch (Exception e)
    	{
    		// ignore
    	}
    }

    final AdServer server;
}
