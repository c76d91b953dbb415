/*
 * Stand-in for the maker's porting library (com.solsatra.glot), which is not here: Init keeps the
 * activity that the game runs in, as the library's native side would be handed it.
 */
package com.solsatra.glot;

import android.app.Activity;

public class PortingJNI
{
    static Activity activity;

    public static void Init(Activity a)
    {
        activity = a;
    }
}
