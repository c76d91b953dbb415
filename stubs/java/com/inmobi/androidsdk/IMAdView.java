/* Stand-in for the InMobi SDK's banner view (ad service, not here). SKELETON: filled by the ads issue. */
package com.inmobi.androidsdk;

import android.content.Context;
import android.view.View;

public class IMAdView extends View
{
    public IMAdView(Context context) { super(context); }
}
