package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class AdRefreshClickListener implements android.view.View.OnClickListener
{

	AdRefreshClickListener(AdServerActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Calls hideBanner on the activity's container.
     */
    public final void onClick(View view)
    {
    	activity.server.hideBanner(activity.container);
    }

    final AdServerActivity activity;
}
