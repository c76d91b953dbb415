/*
 * Robolectric tests of the welcome screen. Game.launchWelcomeScr starts SplashScreenActivity with
 * the language as an extra, and the tests build that intent into a live activity and drive its
 * WebView client and back key. Before each test, the static flags that Game and
 * IGPFreemiumActivity keep between launches are reset, and a fresh Game is set up with its startup
 * intents cleared. Engine counts check that the sound suspension, the page's exit signal and the
 * close each reach the engine once.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest
{
    @Rule public EngineLog engine = new EngineLog();

    /**
     * Held as a controller rather than an activity, so that a test can pause the game behind the
     * welcome screen.
     */
    private ActivityController<Game> game;

    @Before
    public void startGame()
    {
        IGPFreemiumActivity.adShown = false;
        Game.welcomeShown = 0;
        Game.pendingSuspend = 0;
        game = Robolectric.buildActivity(Game.class).setup();
        shadowOf(game.get()).clearNextStartedActivities();
    }

    /**
     * The language extra must come back unchanged; a value of -1 from getIntExtra would mean the
     * extra is missing.
     */
    private SplashScreenActivity open(int lang)
    {
        Game.launchWelcomeScr(lang);
        Intent intent = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(lang, intent.getIntExtra("language", -1));
        return Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
    }

    /** The engine asks once; the French welcome page shows until it signals its end, and the engine hears the close. */
    @Test
    public void launchWelcomeScrShowsPageUntilItsEnd()
    {
        SplashScreenActivity splash = open(1);
        assertNull(splash.getActionBar());
        // Opening the screen suspends sound once. Pausing the game behind it must not suspend the
        // sound again or leave a suspend pending.
        assertEquals(1, engine.count("nativeSuspendSound()"));
        game.pause();
        assertEquals(1, engine.count("nativeSuspendSound()"));
        assertEquals(0, Game.pendingSuspend);

        WebView view = splash.findViewById(R.id.splash_web_view);
        String url = shadowOf(view).getLastLoadedUrl();
        // Code 1 is expected to give lg=FR, along with the fixed from, op and ver parameters.
        assertTrue(url, url.contains("from=ZRHP&op=GAND") && url.contains("ver=1.0.5") && url.contains("lg=FR"));
        assertTrue(shadowOf(view).getWebChromeClient() instanceof ConsoleSilencingChromeClient);

        // Ordinary http links load in the page, while an exit: link is taken over.
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://ingameads.studio.example/x"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "exit:2"));
        // The close is posted rather than done at once, so the activity finishes only after the
        // main looper runs.
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // The text after exit: reaches the engine quoted, here as "2", and the close is reported
        // once.
        assertEquals(1, engine.count("nativeSplashScreenFunc(\"2\")"));
        assertEquals(1, engine.count("nativeWelcomeScreenClose()"));

        // A later launch starts nothing, because the welcome screen shows only once per game.
        Game.launchWelcomeScr(1);
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }

    /** The back key closes the screen as the page's end does. */
    @Test
    public void backKeyClosesWelcomeScreen()
    {
        // Code 0 opens the screen, and a down/up pair of the back key should close it just as the
        // page's exit does.
        SplashScreenActivity splash = open(0);
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
        assertEquals(1, engine.count("nativeWelcomeScreenClose()"));
    }
}
