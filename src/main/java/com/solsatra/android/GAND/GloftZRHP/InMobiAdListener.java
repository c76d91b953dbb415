/*
 * InMobi callback that sets the shared AdServer's adLoaded, false in a() and true in b(), then
 * interrupts server.bannerThread; c(), d() and e() ignore their events.
 */
package com.solsatra.android.GAND.GloftZRHP;

final class InMobiAdListener implements com.inmobi.androidsdk.f_2 {

	InMobiAdListener(AdServer adserver)
    {
        server = adserver;
    }

    public final void a()
    {
    	server.adLoaded = false;
    	// The flag is written before the interrupt, so the banner thread sees it once it detects
    	// the interrupt; exceptions from the interrupt are swallowed.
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
