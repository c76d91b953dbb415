package com.solsatra.android.GAND.GloftZRHP;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the ad when a touch is released on the close button; a touch dragged off the button
 * before it is released does nothing. The button still gets every event, so it shows as pressed.
 */
final class CloseTouchListener implements View.OnTouchListener
{
    CloseTouchListener(IGPFreemiumActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getX() < v.getWidth()
                && event.getY() >= 0 && event.getY() < v.getHeight())
            activity.closeAd();
        return false;
    }

    final IGPFreemiumActivity activity;
}
