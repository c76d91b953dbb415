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
			Toast.makeText(what.activity, "Free cash available.", Toast.LENGTH_SHORT).show();
    		what.this_freeCash.setVisibility(View.VISIBLE);
    	}
		else
		{
    		Toast.makeText(what.activity, "No free cash available.", Toast.LENGTH_SHORT).show();
    		// GONE also frees the button's layout space.
    		what.this_freeCash.setVisibility(View.GONE);
    	}
    }

    final FreeCashCheckRunnable what;
}
