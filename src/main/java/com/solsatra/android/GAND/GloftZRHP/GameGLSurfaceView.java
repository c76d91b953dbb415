/*
 * Sets up the game's GL view: it fills GameRenderer's shared statics with the context and display
 * size, then attaches a new renderer.
 */
package com.solsatra.android.GAND.GloftZRHP;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The game's view: the engine draws into it through GameRenderer.
 */
public class GameGLSurfaceView extends GLSurfaceView
{
    public boolean isTablet;

    public GameGLSurfaceView(Context context)
    {
        super(context);
        GameRenderer.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // These hold the full display size only until GameRenderer.onSurfaceChanged overwrites
        // both with the surface's own size.
        GameRenderer.screenWidth = metrics.widthPixels;
        GameRenderer.screenHeight = metrics.heightPixels;
        setConfigChooser(new ComponentSizeChooser(this, 5, 6, 5, 0, 16, 0));
        setRenderer(new GameRenderer());
    }

    public static native void nativePause();
}
