package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class AdCloseClickListener implements android.view.View.OnClickListener
{

	AdCloseClickListener(AdServerActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Despite the class name, this calls showBanner.
     */
    public final void onClick(View view)
    {
    	activity.server.showBanner(activity.container);
    }

    final AdServerActivity activity;
}
