/*
 * Turns six component sizes into an EGL attribute list for its base class, and keeps the sizes so
 * that chooseConfig can return the first given config that fits, else null.
 */
package com.solsatra.android.GAND.GloftZRHP;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks the first config with exactly the asked red, green, blue and alpha sizes and at least the
 * asked depth and stencil sizes.
 */
class ComponentSizeChooser extends EglConfigChooser
{
    ComponentSizeChooser(GLSurfaceView view, int red, int green, int blue, int alpha, int depth, int stencil)
    {
        // The list holds attribute and value pairs and ends with EGL_NONE, for example red 5,
        // green 6, blue 5, alpha 0, depth 16, stencil 0.
        super(view, new int[] {
            EGL10.EGL_RED_SIZE, red,
            EGL10.EGL_GREEN_SIZE, green,
            EGL10.EGL_BLUE_SIZE, blue,
            EGL10.EGL_ALPHA_SIZE, alpha,
            EGL10.EGL_DEPTH_SIZE, depth,
            EGL10.EGL_STENCIL_SIZE, stencil,
            EGL10.EGL_NONE });
        sizes = new int[] { red, green, blue, alpha, depth, stencil };
    }

    @Override
    EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
    {
        for (EGLConfig config : configs)
        {
            // Depth and stencil are minimums, while red, green, blue and alpha must match exactly:
            // when 5, 6, 5, 0, 16, 0 is asked, a 5/6/5/0 config with depth 24 passes and an
            // 8/8/8/0 one fails on red.
            if (value(egl, display, config, EGL10.EGL_DEPTH_SIZE) >= sizes[4]
                && value(egl, display, config, EGL10.EGL_STENCIL_SIZE) >= sizes[5]
                && value(egl, display, config, EGL10.EGL_RED_SIZE) == sizes[0]
                && value(egl, display, config, EGL10.EGL_GREEN_SIZE) == sizes[1]
                && value(egl, display, config, EGL10.EGL_BLUE_SIZE) == sizes[2]
                && value(egl, display, config, EGL10.EGL_ALPHA_SIZE) == sizes[3])
                return config;
        }
        return null;
    }

    private static int value(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute)
    {
        int[] value = new int[1];
        // A failed query reads as 0, which fails a nonzero minimum but matches an asked size of 0.
        return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : 0;
    }

    /** Red, green, blue, alpha, depth and stencil. */
    private final int[] sizes;
}
