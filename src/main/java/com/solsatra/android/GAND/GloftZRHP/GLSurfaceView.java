package com.solsatra.android.GAND.GloftZRHP;

import android.content.Context;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * The game's GL view, on the platform's GLSurfaceView: the ConfigChooser that it is given chooses
 * its EGL config, and the sound comes back when the window gets focus while Game is in front.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView
{
    /** The EGL client version; read by EglConfigChooser. */
    int eglContextClientVersion;

    public GLSurfaceView(Context context)
    {
        super(context);
    }

    public void setConfigChooser(final ConfigChooser chooser)
    {
        setEGLConfigChooser(new EGLConfigChooser()
        {
            public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
            {
                return chooser.chooseEglConfig(egl, display);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && !Game.paused)
            Game.nativeResumeSound();
    }
}
