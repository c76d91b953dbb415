package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.widget.RelativeLayout;

/** SKELETON: filled by the ads issue. */
public class AdServerActivity extends Activity
{
    AdServer server;
    RelativeLayout container;
}
