/* Stand-in for the AdMob SDK's banner view (ad service, not here). SKELETON: filled by the ads issue. */
package com.google.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
    public AdView(Context context) { super(context); }
    public void a(AdRequest request) { }
}
