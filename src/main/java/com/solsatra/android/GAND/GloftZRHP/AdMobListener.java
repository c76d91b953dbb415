/*
 * Ad SDK callback that records in the shared AdServer whether a banner loaded, false in a() and
 * true in b(), then interrupts server.bannerThread to wake it; c(), d() and e() do nothing.
 */
package com.solsatra.android.GAND.GloftZRHP;

final class AdMobListener implements com.google.ads.b_2 {

	AdMobListener(AdServer s)
    {
        server = s;
    }

    public final void a()
    {
    	server.adLoaded = false;
    	// adLoaded is written before the interrupt, so once the banner thread detects the
    	// interrupt it sees the new value; exceptions from the interrupt are swallowed.
    	try {
    		server.bannerThread.interrupt();
    	} catch (Exception e)
    	{
    		// ignore
    	}
    }

    public final void b()
    {
    	server.adLoaded = true;
    	try {
    		server.bannerThread.interrupt();
    	} catch (Exception e)
    	{
    		// ignore
    	}
    }

    public final void c()
    {
    }

    public final void d()
    {
    }

    public final void e()
    {
    }

    final AdServer server;
}
