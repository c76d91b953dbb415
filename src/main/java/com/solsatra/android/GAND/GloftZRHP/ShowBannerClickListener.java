/*
 * Click listener that ignores which view was clicked; the activity's server and container are read
 * at click time, not when the listener is built.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class ShowBannerClickListener implements android.view.View.OnClickListener
{

	ShowBannerClickListener(AdServerActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows the banner in the activity's container.
     */
    public final void onClick(View view)
    {
    	activity.server.showBanner(activity.container);
    }

    final AdServerActivity activity;
}
