package com.solsatra.android.GAND.GloftZRHP;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Base config chooser that queries the configs matching a configSpec and
 * lets subclasses pick one of them.
 */
abstract class EglConfigChooser
    implements ConfigChooser
{
    /**
     * Saves the configSpec argument for later. Adds ES2 support to it if
     * the surface view uses client version 2.
     *
     * @param surfaceViewUnderConstruction The surface view this chooser belongs to.
     * @param configSpec The basic configSpec.
     */
    public EglConfigChooser(GLSurfaceView surfaceViewUnderConstruction, int[] configSpec)
    {
        surfaceView = surfaceViewUnderConstruction;
        this.configSpec = appendEs2Attribs(configSpec);
    }

    /**
     * Adds ES2 support to the configSpec argument if the surface view uses
     * client version 2.
     * NOTE: Operates on a copy of the argument.
     */
    private int[] appendEs2Attribs(int[] configSpec)
    {
	// Returns the same array unchanged when the client version is not 2.
	if (surfaceView.eglContextClientVersion != 2)
	{
	    return configSpec;
	}
	// For ES2 the spec is rebuilt with a renderable-type pair. The input must end with EGL_NONE.
   	final int length = configSpec.length;
	final int[] newConfigSpec = new int[length + 2];
	// Copies all but the trailing EGL_NONE. For example, a spec of length 5 becomes length 7,
	// with the pair at index 4 and EGL_NONE at index 6.
	System.arraycopy(configSpec, 0, newConfigSpec, 0, length-1);
	newConfigSpec[length-1] = EGL10.EGL_RENDERABLE_TYPE;
	newConfigSpec[length] = EGL14.EGL_OPENGL_ES2_BIT;
	newConfigSpec[length+1] = EGL10.EGL_NONE;
	return newConfigSpec;
    }

    @Override
    public final EGLConfig chooseEglConfig(EGL10 egl, EGLDisplay display)
    {
        int[] configSpec = this.configSpec;
        int[] numConfig = new int[1];
        // First we get the number of configs available.
        if (!egl.eglChooseConfig(display, configSpec, null, 0, numConfig))
	{
            throw new IllegalArgumentException("eglChooseConfig failed");
        }
        int configCount = numConfig[0];
        if (configCount <= 0)
	{
            throw new IllegalArgumentException("No configs match configSpec");
        }

        // Allocate then read the array of configs.
        EGLConfig[] configs = new EGLConfig[configCount];
        // The second call fills the array sized from that count.
        boolean result = egl.eglChooseConfig(display, configSpec, configs, configCount, numConfig);
        if (!result)
	{
            throw new IllegalArgumentException("eglChooseConfig#2 failed");
        }
        // Let the subclass pick one of the configs.
        EGLConfig config = chooseConfig(egl, display, configs);
        if (config == null)
	{
            throw new IllegalArgumentException("No config chosen");
        }
        return config;
    }

    /**
     * Chooses one of the given configs, which all match the configSpec.
     * Returns null if none is suitable, in which case
     * {@link #chooseEglConfig(EGL10, EGLDisplay)} throws an exception.
     */
    abstract EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs);

    /**
     * The configSpec argument for eglChooseConfig.
     */
    protected int[] configSpec;

    /**
     * The surface view this chooser belongs to.
     */
    final GLSurfaceView surfaceView;
}
