/*
 * Sets the server's webView to VISIBLE when run; the view is looked up through the banner thread's
 * server at run time.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class ShowOwnBannerRunnable implements Runnable
{

	ShowOwnBannerRunnable(AdServer.ShowBannerThread thread)
    {
        this.thread = thread;
    }

    public final void run()
    {
    	thread.server.webView.setVisibility(View.VISIBLE);
    }

    final AdServer.ShowBannerThread thread;
}
