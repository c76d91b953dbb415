package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class AdReloadClickListener implements android.view.View.OnClickListener
{

	AdReloadClickListener(AdServerActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Re-runs the capping check on the server.
     */
    public final void onClick(View view)
    {
    	activity.server.checkCapping();
    }

    final AdServerActivity activity;
}
