/* Stand-in for the Tapjoy SDK's connection (ad service, not here): there is no ad network, so a
 * banner request is answered with q_2.a() (no ad) and the offers with aj.a() (none); showOffers
 * logs that it was asked. */
package com.tapjoy;

import android.util.Log;

public class TapjoyConnect
{
    private static final TapjoyConnect instance = new TapjoyConnect();
    private aj listener;

    public static TapjoyConnect getTapjoyConnectInstance()
    {
        return instance;
    }

    public void setListener(aj listener)
    {
        this.listener = listener;
    }

    public void requestBanner(q_2 bannerListener)
    {
        Log.i("TapjoyConnect", "banner requested: no ad");
        bannerListener.a();
    }

    public static void showOffers()
    {
        Log.i("TapjoyConnect", "offers asked");
        if (instance.listener != null)
            instance.listener.a();
    }
}
