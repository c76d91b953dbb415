package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class AdSkipClickListener implements android.view.View.OnClickListener
{

    AdSkipClickListener(AdServerActivity adserveractivity)
    {
        activity = adserveractivity;
    }

    /**
     * Shows the interstitial.
     */
    public final void onClick(View view)
    {
    	activity.server.showInterstitial();
    }

    final AdServerActivity activity;
}
