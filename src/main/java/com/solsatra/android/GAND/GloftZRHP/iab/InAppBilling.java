package com.solsatra.android.GAND.GloftZRHP.iab;

import android.app.Activity;

/** SKELETON: filled by the Live issue. */
public class InAppBilling
{
    public static void init(Activity activity) { }
}
