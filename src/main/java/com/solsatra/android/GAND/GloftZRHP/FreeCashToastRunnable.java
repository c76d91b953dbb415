/*
 * Runs on the UI thread and reads cappingEnabled again, so the outcome reflects the flag at that
 * moment. True shows an available toast and the button; false shows a not-available toast and
 * hides the button.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;
import android.widget.Toast;

final class FreeCashToastRunnable
    implements Runnable
{

    FreeCashToastRunnable(FreeCashCheckRunnable freecashcheckrunnable)
    {
        check = freecashcheckrunnable;
    }

    public final void run()
    {
    	if(check.activity.server.cappingEnabled)
		{
			Toast.makeText(check.activity, "Free cash available.", Toast.LENGTH_SHORT).show();
    		check.freeCashButton.setVisibility(View.VISIBLE);
    	}
		else
		{
    		Toast.makeText(check.activity, "No free cash available.", Toast.LENGTH_SHORT).show();
    		// GONE also gives up the button's layout space, unlike INVISIBLE.
    		check.freeCashButton.setVisibility(View.GONE);
    	}
    }

    final FreeCashCheckRunnable check;
}
