package com.solsatra.android.GAND.GloftZRHP;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses the EGL config of a GLSurfaceView.
 */
interface ConfigChooser
{
    EGLConfig chooseEglConfig(EGL10 egl, EGLDisplay display);
}
