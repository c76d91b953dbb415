/*
 * Checks how Game links Android to the engine, reading what the engine heard through EngineLog:
 * lifecycle, keys, tilt, sound suspension on calls and screen off, wake lock, volume and wifi,
 * leaving for the home screen, push registration, the EGL config chooser and the renderer. Most
 * tests build Game with setup(). The sensor test stops after start so the accelerometer exists
 * before resume registers listeners. Counts depend on the exact text the engine prints, so
 * engine.clear() is called where earlier output would spoil a count. TwoConfigs supplies exactly
 * two EGL configs with fixed sizes for the chooser test.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest
{
    @Rule public EngineLog engine = new EngineLog();

    @Test
    public void startsWithItsViewAndGoesThroughItsLifecycle()
    {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        Game game = controller.get();
        // Game publishes itself and its layout in static fields; the GL view is the first child
        // and fills the width.
        assertSame(game, Game.activity);
        assertTrue(Game.layout.getChildAt(0) instanceof GameGLSurfaceView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, Game.layout.getChildAt(0).getLayoutParams().width);
        // Setup asks the engine for its info exactly once.
        assertEquals(1, engine.count("nativeGetInfo("));
        controller.pause().resume().pause().stop().destroy();
        // The run of two pauses, a stop and a destroy leaves exactly two suspend lines.
        assertEquals(2, engine.count("nativeSuspendSound()"));
    }

    @Test
    public void keysReachTheEngineOnceEachButVolumeKeysDoNot()
    {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        // DPAD_CENTER is key code 23 in the counts below. A second key-up with no key-down returns
        // false and sends nothing, so each press reaches the engine once. Volume keys return
        // false, leaving them to the system, and send nothing.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertTrue(game.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertFalse(game.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(game.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, engine.count("nativeOnKeyDown(23)"));
        assertEquals(1, engine.count("nativeOnKeyUp(23)"));
        assertEquals(0, engine.count("nativeOnKeyDown(24)") + engine.count("nativeOnKeyUp(24)"));
    }

    @Test
    public void tiltReachesTheEngineAfterResumeOnceAccuracyIsGood()
    {
        // Stops short of resume so the accelerometer can be added to the sensor manager before
        // Game registers for it.
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).create().start();
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        controller.resume();
        // At low accuracy the event that follows must not reach the engine.
        controller.get().onAccuracyChanged(SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 3}).build());
        assertEquals(0, engine.count("nativeAccelerator("));
        // Once accuracy is high, the same event arrives exactly once.
        controller.get().onAccuracyChanged(SensorManager.SENSOR_ACCELEROMETER, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 2, 3}).build());
        assertEquals(1, engine.count("nativeAccelerator("));
        controller.pause().stop();
        // By the end of pause and stop every sensor listener has been unregistered.
        assertFalse(shadowOf(sensors).getListeners().iterator().hasNext());
    }

    @Test
    public void callsAndScreenOffSuspendTheSound()
    {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        Game game = controller.get();
        TelephonyManager telephony = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
        // Drops setup output so the suspend and resume counts below start from zero.
        engine.clear();
        // Call-state changes act at once, with no idle. The screen broadcasts below need the
        // looper run to be delivered.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(1, engine.count("nativeSuspendSound()"));
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(1, engine.count("nativeResumeSound()"));
        // Screen off suspends again, and the unlock broadcast ACTION_USER_PRESENT resumes.
        game.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, engine.count("nativeSuspendSound()"));
        game.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, engine.count("nativeResumeSound()"));
        controller.pause().stop().destroy();
        // After destroy a ringing call must no longer suspend sound, so the call listener has been
        // removed.
        engine.clear();
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(0, engine.count("nativeSuspendSound()"));
    }

    @Test
    public void wakeLockVolumeAndWifiFollowTheEngine()
    {
        Robolectric.buildActivity(Game.class).setup();
        // keepScreenOn returns whether the lock state changed: true on the first hold, false when
        // asked to hold again, and true on release.
        assertTrue(Game.keepScreenOn(true));
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertFalse(Game.keepScreenOn(true));
        assertTrue(Game.keepScreenOn(false));
        assertFalse(lock.isHeld());

        // The stream volume must equal max / 2 with integer division, so a maximum of 15 has to
        // give 7.
        Game.setMasterVolume(0.5f);
        int max = Game.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max / 2, Game.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The wifi flags are ints, 0 for off and 1 for on.
        Game.enableWifi(0);
        assertEquals(0, Game.isWifiEnabled());
        Game.enableWifi(1);
        assertEquals(1, Game.isWifiEnabled());
    }

    @Test
    public void homeAndBackgroundLeaveForTheHomeScreen()
    {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        shadowOf(game).clearNextStartedActivities();
        // After clearNextStartedActivities, the home intent from Pause() is the first one started.
        Game.Pause();
        assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // sendAppToBackground goes home for one manufacturer value and starts nothing for the
        // other.
        Game.manufacturer = "sharp";
        Game.sendAppToBackground();
        assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        Game.manufacturer = "samsung";
        Game.sendAppToBackground();
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void pushRegistersAndATappedNotificationReachesTheGame()
    {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        // Setup sends the push registration as a started service carrying a sender extra.
        Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
        assertNotNull(register.getStringExtra("sender"));
        Intent tapped = new Intent().putExtra("message", "hello");
        // A new intent, such as a tapped notification brings, replaces Game's current intent.
        controller.newIntent(tapped);
        assertSame(tapped, controller.get().getIntent());
    }

    @Test
    public void theConfigChooserPicksAConfigOfTheAskedSizes()
    {
        Robolectric.buildActivity(Game.class).setup();
        // Two empty configs, told apart in TwoConfigs only by identity.
        final EGLConfig rgba8888 = new EGLConfig() { };
        final EGLConfig rgb565 = new EGLConfig() { };
        EGL10 egl = new TwoConfigs(rgba8888, rgb565);
        GLSurfaceView view = (GLSurfaceView) Game.layout.getChildAt(0);
        // A 5-6-5 request with depth 16 gets the 565 config and an 8-8-8-8 request gets the 8888
        // one, so colour sizes must match. Both configs have depth 24, so depth 16 is met by a
        // larger buffer, while no config meets depth 32 and the chooser throws
        // IllegalArgumentException.
        assertSame(rgb565, new ComponentSizeChooser(view, 5, 6, 5, 0, 16, 0).chooseEglConfig(egl, null));
        assertSame(rgba8888, new ComponentSizeChooser(view, 8, 8, 8, 8, 16, 0).chooseEglConfig(egl, null));
        try
        {
            new ComponentSizeChooser(view, 5, 6, 5, 0, 32, 0).chooseEglConfig(egl, null);
            throw new AssertionError("no config has a 32-bit depth buffer");
        }
        catch (IllegalArgumentException expected) { }
    }

    @Test
    public void theRendererStartsTheEngineAndFollowsTheSurface()
    {
        Robolectric.buildActivity(Game.class).setup();
        // The renderer is driven directly with null GL arguments; it only needs Game to be set up.
        GameRenderer renderer = new GameRenderer();
        renderer.onSurfaceCreated(null, null);
        // Surface creation inits the engine once, each size change resizes it, each frame renders
        // it, and the size is kept in static fields.
        renderer.onSurfaceChanged(null, 800, 480);
        renderer.onDrawFrame(null);
        renderer.onDrawFrame(null);
        assertEquals(1, engine.count("nativeInit()"));
        assertEquals(1, engine.count("nativeResize(800, 480)"));
        assertEquals(2, engine.count("nativeRender()"));
        assertEquals(800, GameRenderer.screenWidth);
        assertEquals(480, GameRenderer.screenHeight);
    }

    @Test
    public void soundComesBackWhenTheWindowGetsFocusWithGameInFront()
    {
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
        // The count from setup is kept so the later checks are relative to it.
        int resumed = engine.count("nativeResumeSound()");
        // A pause and resume alone do not resume sound. Gaining window focus does, right after one
        // more suspend.
        controller.pause().resume();
        assertEquals(resumed, engine.count("nativeResumeSound()"));
        controller.windowFocusChanged(true);
        List<String> lines = engine.lines();
        assertEquals("nativeSuspendSound()", lines.get(lines.size() - 2));
        assertEquals("nativeResumeSound()", lines.get(lines.size() - 1));

        // With the window already focused, a false flag adds no resume and a true flag adds one.
        // Once Game is paused, focus brings no resume.
        Game.CallOnWindowsFocusChanged(false);
        assertEquals(resumed + 1, engine.count("nativeResumeSound()"));
        Game.CallOnWindowsFocusChanged(true);
        assertEquals(resumed + 2, engine.count("nativeResumeSound()"));
        controller.pause();
        Game.CallOnWindowsFocusChanged(true);
        assertEquals(resumed + 2, engine.count("nativeResumeSound()"));
    }

    /** An EGL with an RGBA8888 and an RGB565 config, both with a 24-bit depth buffer. */
    static final class TwoConfigs implements EGL10
    {
        final EGLConfig rgba8888, rgb565;
        TwoConfigs(EGLConfig rgba8888, EGLConfig rgb565) { this.rgba8888 = rgba8888; this.rgb565 = rgb565; }

        public boolean eglChooseConfig(EGLDisplay d, int[] spec, EGLConfig[] configs, int size, int[] count)
        {
            // Callers must pass an array with room for two when they pass one. The count is 2
            // either way, so a first call with null can size the array.
            if (configs != null) { configs[0] = rgba8888; configs[1] = rgb565; }
            count[0] = 2;
            return true;
        }

        public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig config, int attribute, int[] value)
        {
            // RGBA8888 reports 8 for each colour and alpha. RGB565 reports 5, 6 and 5 with no
            // alpha. Depth is 24 for both, and any other attribute reads 0.
            boolean full = config == rgba8888;
            value[0] = attribute == EGL_GREEN_SIZE ? (full ? 8 : 6)
                : attribute == EGL_RED_SIZE || attribute == EGL_BLUE_SIZE ? (full ? 8 : 5)
                : attribute == EGL_ALPHA_SIZE ? (full ? 8 : 0)
                : attribute == EGL_DEPTH_SIZE ? 24 : 0;
            return true;
        }

        /**
         * The remaining EGL calls do nothing and return false, null or 0.
         */
        public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object o) { return false; }
        public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext s, int[] a) { return null; }
        public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return null; }
        public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object o, int[] a) { return null; }
        public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object o, int[] a) { return null; }
        public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return false; }
        public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return false; }
        public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int n, int[] a) { return false; }
        public EGLContext eglGetCurrentContext() { return null; }
        public EGLDisplay eglGetCurrentDisplay() { return null; }
        public EGLSurface eglGetCurrentSurface(int w) { return null; }
        public EGLDisplay eglGetDisplay(Object o) { return null; }
        public int eglGetError() { return 0; }
        public boolean eglInitialize(EGLDisplay d, int[] v) { return false; }
        public boolean eglMakeCurrent(EGLDisplay d, EGLSurface a, EGLSurface b, EGLContext c) { return false; }
        public boolean eglQueryContext(EGLDisplay d, EGLContext c, int a, int[] v) { return false; }
        public String eglQueryString(EGLDisplay d, int n) { return null; }
        public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int a, int[] v) { return false; }
        public boolean eglReleaseThread() { return false; }
        public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return false; }
        public boolean eglTerminate(EGLDisplay d) { return false; }
        public boolean eglWaitGL() { return false; }
        public boolean eglWaitNative(int e, Object o) { return false; }
    }
}
