/*
 * When run, passes the server's current admobRequest to admobView.a(), both read through the
 * banner thread's server.
 */
package com.solsatra.android.GAND.GloftZRHP;

final class LoadBannerAdRunnable implements Runnable
{

	LoadBannerAdRunnable(AdServer.ShowBannerThread thread)
    {
        this.thread = thread;
    }

    public final void run()
    {
    	thread.server.admobView.a(thread.server.admobRequest);
    }

    final AdServer.ShowBannerThread thread;
}
