/*
 * Click listener that, whichever view was clicked, asks the activity's AdServer to hide the banner
 * in the activity's container.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class HideBannerClickListener implements android.view.View.OnClickListener
{

	HideBannerClickListener(AdServerActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
    	activity.server.hideBanner(activity.container);
    }

    final AdServerActivity activity;
}
