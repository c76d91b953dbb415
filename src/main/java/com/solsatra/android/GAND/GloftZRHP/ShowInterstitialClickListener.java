/*
 * Click listener that calls showInterstitial() on the activity's AdServer for every click,
 * whichever view raised it.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class ShowInterstitialClickListener implements android.view.View.OnClickListener
{

    ShowInterstitialClickListener(AdServerActivity adserveractivity)
    {
        activity = adserveractivity;
    }

    public final void onClick(View view)
    {
    	activity.server.showInterstitial();
    }

    final AdServerActivity activity;
}
