package com.solsatra.android.GAND.GloftZRHP;

import android.view.View;
import android.widget.Toast;

final class FreeCashToastRunnable
    implements Runnable
{

    FreeCashToastRunnable(FreeCashCheckRunnable freecashcheckrunnable)
    {
        what = freecashcheckrunnable;
    }

    /**
     * Reads the flag again at display time, so a late change is still reflected.
     */
    public final void run()
    {
    	if(what.activity.server.cappingEnabled)
		{
			// The duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(what.activity, "Free cash available.", 0).show();
    		what.this_freeCash.setVisibility(View.VISIBLE);
    	}
		else
		{
    		Toast.makeText(what.activity, "No free cash available.", 0).show();
    		// GONE also frees the button's layout space.
    		what.this_freeCash.setVisibility(View.GONE);
    	}
    }

    final FreeCashCheckRunnable what;
}
