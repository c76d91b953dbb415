/*
 * Loops until server.cappingEnabled is true or 10000 ms pass, then posts FreeCashToastRunnable
 * with the button to the activity's UI thread.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.widget.Button;

final class FreeCashCheckRunnable
    implements Runnable
{

    FreeCashCheckRunnable(AdServerActivity adserveractivity, Button button)
    {
        activity = adserveractivity;
        freeCashButton = button;
    }

    public final void run()
    {
		long lastTime = System.currentTimeMillis();
    	// If the flag never turns true, the loop runs until elapsed time passes 10000 ms.
    	while(!activity.server.cappingEnabled && System.currentTimeMillis() - lastTime <= 10000)
		{
    		// NOP
    	}
		activity.runOnUiThread(new FreeCashToastRunnable(this));
    }

    final AdServerActivity activity;
    final Button freeCashButton;
}
