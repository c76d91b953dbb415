/*
 * Robolectric tests of the in-game ad screen. Game.launchIGP starts IGPFreemiumActivity through an
 * intent, which the tests take from the game's shadow and build into a live activity. They then
 * drive the ad's close button, its page client and the back key. Static fields of
 * IGPFreemiumActivity and Game keep state between launches, so startGame resets them and builds a
 * fresh Game before each test. The tests read engine.count for calls such as nativeIGPClose(), and
 * that count grows across all the launches within one test.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solsatra.android.GAND.GloftZRHP.GLUtils.Device;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IGPFreemiumActivityTest
{
    @Rule public EngineLog engine = new EngineLog();

    private Game game;

    @Before
    public void startGame()
    {
        // These statics outlive any one activity. The first test shows that a launch made while
        // adShown is true starts nothing, so a value left over from another test would break
        // open().
        IGPFreemiumActivity.adShown = false;
        IGPFreemiumActivity.canGoBack = false;
        Game.welcomeShown = 0;
        Game.pendingSuspend = 0;
        game = Robolectric.buildActivity(Game.class).setup().get();
        // Drops whatever Game started during its own setup, so getNextStartedActivity returns only
        // what launchIGP starts.
        shadowOf(game).clearNextStartedActivities();
    }

    /**
     * Launches the ad with the given language code through the engine entry point, then builds the
     * started intent into an activity that is created and resumed.
     */
    private IGPFreemiumActivity open(int lang)
    {
        Game.launchIGP(lang);
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(IGPFreemiumActivity.class, intent).setup().get();
    }

    /**
     * Sends a full press, down then up, as the platform delivers one; the default back handling
     * acts on the up only after it has tracked the down.
     */
    private static void back(Activity a)
    {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The engine opens the ad in German over the German window; a touch released on close shuts it. */
    @Test
    public void launchIGPOpensAdThatCloseButtonCloses()
    {
        // Code 2 should travel as the "language" extra, and should give lg=DE in the URL and the
        // German window drawable.
        Game.launchIGP(2);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(IGPFreemiumActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("language", -1));
        IGPFreemiumActivity ad = Robolectric.buildActivity(IGPFreemiumActivity.class, intent).setup().get();
        String url = shadowOf(IGPFreemiumActivity.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("lg=DE") && url.contains("from=ZRHP")
                && url.contains("udid=" + Device.getDeviceId() + "&") && url.contains("&width="));
        assertEquals(R.drawable.window_de,
                shadowOf(IGPFreemiumActivity.backgroundLayout.getBackground()).getCreatedFromResId());
        // A second launch while the ad is still up starts nothing.
        Game.launchIGP(2);
        assertNull(shadowOf(game).getNextStartedActivity());

        View close = IGPFreemiumActivity.closeButton;
        // The press lands inside the button at (1,1), and the release at x = -5 falls left of it;
        // a release outside the button must not close the ad.
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -5, 1, 0));
        assertFalse(ad.isFinishing());
        // Releasing back inside at (1,1) closes the ad, clears adShown and reports
        // nativeIGPClose() exactly once.
        close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(ad.isFinishing());
        assertFalse(IGPFreemiumActivity.adShown);
        assertEquals(1, engine.count("nativeIGPClose()"));
    }

    /** At 800x480 the ad's 760x440 window shows whole: no action bar over it. */
    @Test
    public void adWindowShowsWholeWithNoActionBar()
    {
        RuntimeEnvironment.setQualifiers("w800dp-h480dp-land");
        IGPFreemiumActivity ad = open(0);
        // Runs what is queued on the main looper before the window's rect is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ad.getActionBar());
        Rect window = new Rect();
        IGPFreemiumActivity.backgroundLayout.getGlobalVisibleRect(window);
        // The window is 760x440 at (20,20), which leaves 20 pixels on each side of the 800x480
        // screen: 800 - 760 = 40 and 480 - 440 = 40, split evenly.
        assertEquals(new Rect(20, 20, 780, 460), window);
    }

    /** Loading text, links that go out or stay, back in the page, signalBackUrl; back closes a page that can't go back. */
    @Test
    public void pageClientRoutesLinksAndBackKey()
    {
        // Code -3 is expected to give lg=EN and the English loading text.
        IGPFreemiumActivity ad = open(-3);
        WebView view = IGPFreemiumActivity.webView;
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.contains("lg=EN"));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Drives the client directly: starting the page should show a ProgressDialog, and
        // finishing it should hide that dialog.
        client.onPageStarted(view, url, null);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(ad.getString(R.string.IGP_LOADING_EN), shadowOf(loading).getMessage().toString());
        // Lets the page go back, so the back key below steps back in the page and does not close
        // the ad.
        shadowOf(view).setCanGoBack(true);
        client.onPageFinished(view, url);
        assertFalse(loading.isShowing());

        // Links that begin with redirUrlPrefix, and market: links, are taken over and sent out as
        // ACTION_VIEW intents.
        for (String link : new String[] { IGPFreemiumActivity.redirUrlPrefix + "ZRHP&t=game", "market://details?id=x" })
        {
            assertTrue(client.shouldOverrideUrlLoading(view, link));
            Intent out = shadowOf(ad).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertTrue(out.getDataString(), out.getDataString().contains(link));
        }
        // A gameInfoUrl link stays in the WebView: it is not overridden and starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(view, IGPFreemiumActivity.gameInfoUrl + "&id=1"));
        assertNull(shadowOf(ad).getNextStartedActivity());

        back(ad);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(ad.isFinishing());
        // The page's signalBackUrl link closes the ad, which reports its close to the engine.
        assertTrue(client.shouldOverrideUrlLoading(view, IGPFreemiumActivity.signalBackUrl));
        assertTrue(ad.isFinishing());
        assertEquals(1, engine.count("nativeIGPClose()"));

        // In the second ad the shadow's canGoBack is still false, so back closes the ad without
        // calling goBack, and the close count reaches 2.
        ad = open(0);
        view = IGPFreemiumActivity.webView;
        shadowOf(view).getWebViewClient().onPageFinished(view, "");
        back(ad);
        assertEquals(0, shadowOf(view).getGoBackInvocations());
        assertTrue(ad.isFinishing());
        assertEquals(2, engine.count("nativeIGPClose()"));
    }
}
