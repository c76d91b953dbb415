package com.solsatra.android.GAND.GloftZRHP;

import android.content.Context;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of GameGLSurfaceView: the engine starts when the surface is created, is told the
 * surface's size and draws each frame.
 */
public class GameRenderer implements android.opengl.GLSurfaceView.Renderer
{
    static Context context;
    static int screenWidth;
    static int screenHeight;

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        Game.nativeInit();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        screenWidth = width;
        screenHeight = height;
        nativeResize(width, height);
    }

    public void onDrawFrame(GL10 gl)
    {
        nativeRender();
    }

    public static native void nativeRender();
    public static native void nativeResize(int width, int height);
}
