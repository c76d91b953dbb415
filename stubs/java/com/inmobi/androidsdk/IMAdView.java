/* Stand-in for the InMobi SDK's banner view (ad service, not here): there is no ad network, so
 * every request is answered with the listener's no-ad callback a(). */
package com.inmobi.androidsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class IMAdView extends View
{
    private final f_2 listener;

    public IMAdView(Context context, f_2 listener)
    {
        super(context);
        this.listener = listener;
    }

    public void requestAd()
    {
        Log.i("IMAdView", "ad requested: no ad");
        listener.a();
    }
}
