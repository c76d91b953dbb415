/*
 * Click listener that ignores the clicked view and calls checkCapping() on the AdServer held by
 * its activity.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;

final class CheckCappingClickListener implements android.view.View.OnClickListener
{

	CheckCappingClickListener(AdServerActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
    	activity.server.checkCapping();
    }

    final AdServerActivity activity;
}
