/*
 * Makes the server's admobView visible when run; being a Runnable, the change can be posted to the
 * UI thread.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class ShowAdMobBannerRunnable implements Runnable
{

	ShowAdMobBannerRunnable(AdServer.ShowBannerThread thread)
    {
        this.thread = thread;
    }

    public final void run()
    {
		thread.server.admobView.setVisibility(View.VISIBLE);
    }

    final AdServer.ShowBannerThread thread;
}
