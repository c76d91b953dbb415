/*
 * Sets the server's inmobiView to VISIBLE when run, reaching the server through the banner thread
 * it was built with.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class ShowInMobiBannerRunnable implements Runnable
{

	ShowInMobiBannerRunnable(AdServer.ShowBannerThread thread)
    {
        this.thread = thread;
    }

    public final void run()
    {
    	thread.server.inmobiView.setVisibility(View.VISIBLE);
    }

    final AdServer.ShowBannerThread thread;
}
