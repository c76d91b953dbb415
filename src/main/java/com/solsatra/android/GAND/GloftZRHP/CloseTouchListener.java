package com.solsatra.android.GAND.GloftZRHP;

import android.view.MotionEvent;
import android.view.View;

/** SKELETON: filled by the promotion issue. */
final class CloseTouchListener implements View.OnTouchListener
{
    CloseTouchListener(IGPFreemiumActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }

    final IGPFreemiumActivity activity;
}
