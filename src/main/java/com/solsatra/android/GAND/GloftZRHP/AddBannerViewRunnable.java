/*
 * Adds the server's tapjoyView to the banner thread's container with the server's layoutParams,
 * swallowing any exception addView throws, such as for a view that already has a parent.
 */
package com.solsatra.android.GAND.GloftZRHP;

final class AddBannerViewRunnable implements Runnable
{

	AddBannerViewRunnable(AdServer.ShowBannerThread thread)
    {
        this.thread = thread;
    }

    public final void run()
    {
    	try {
    		thread.container.addView(thread.server.tapjoyView, thread.server.layoutParams);
    	} catch (Exception e)
    	{
    		// ignore
    	}
    }

    final AdServer.ShowBannerThread thread;
}
