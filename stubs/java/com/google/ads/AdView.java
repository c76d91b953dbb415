/* Stand-in for the AdMob SDK's banner view (ad service, not here): there is no ad network, so
 * every request is answered with the listener's no-ad callback a(). */
package com.google.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
    private final b_2 listener;

    public AdView(Context context, b_2 listener)
    {
        super(context);
        this.listener = listener;
    }

    public void a(AdRequest request)
    {
        Log.i("AdView", "ad requested: no ad");
        listener.a();
    }
}
