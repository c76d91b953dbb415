/* Stand-in for the Tapjoy SDK's connection (ad service, not here). SKELETON: filled by the ads issue. */
package com.tapjoy;

public class TapjoyConnect
{
    public static TapjoyConnect getTapjoyConnectInstance() { return null; }
    public static void showOffers() { }
}
