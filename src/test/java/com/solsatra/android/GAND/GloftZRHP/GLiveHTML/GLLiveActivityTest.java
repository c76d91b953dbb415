/*
 * Exercises GLLiveActivity: how Game launches it, the URLs its web view loads, and how the page's
 * requests reach the game, the store and the engine. Those requests come either as URL schemes
 * caught by LiveWebViewClient or as calls on the GLIVE JavaScript interface. Before each test a
 * Game is built and launchGLLive_new(1) asks for the portal. next() pops started intents until the
 * portal's, and the portal is built from that intent. The web view is a static field, so the
 * helpers always act on the most recently built portal. Dialogs are answered through the latest
 * one shown, and looper work runs through idle().
 */
package com.solsatra.android.GAND.GloftZRHP.GLiveHTML;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftZRHP.EngineLog;
import com.solsatra.android.GAND.GloftZRHP.GLiveMain;
import com.solsatra.android.GAND.GloftZRHP.Game;
import com.solsatra.android.GAND.GloftZRHP.R;
import com.solsatra.android.GAND.GloftZRHP.iab.InAppBilling;
import com.solsatra.android.GAND.GloftZRHP.installer.GameInstaller;
import com.store.billing.BillingService;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GLLiveActivityTest
{
    @Rule public EngineLog engine = new EngineLog();

    Game game;
    Intent portal;
    GLLiveActivity live;

    @Before
    public void openPortal()
    {
        GameInstaller.sbStarted = true;
        Game.glLiveLanguage = 0; // as in a new process
        game = Robolectric.buildActivity(Game.class).setup().get();
        Game.launchGLLive_new(1);
        portal = next(GLLiveActivity.class);
        live = Robolectric.buildActivity(GLLiveActivity.class, portal).setup().get();
    }

    /**
     * Skips started intents until one for the given class. If none is left, getNextStartedActivity
     * returns null and the loop throws NullPointerException.
     */
    Intent next(Class<?> cls)
    {
        Intent i;
        while (!(i = shadowOf(game).getNextStartedActivity()).getComponent().getClassName().equals(cls.getName()));
        return i;
    }

    /**
     * These helpers read the portal's static web view through its shadow: its client, its GLIVE
     * interface and the last URL loaded.
     */
    LiveWebViewClient client() { return (LiveWebViewClient) shadowOf(GLLiveActivity.webView).getWebViewClient(); }
    GLLiveActivity.PageInterface page() { return (GLLiveActivity.PageInterface) shadowOf(GLLiveActivity.webView).getJavascriptInterface("GLIVE"); }
    String lastUrl() { return shadowOf(GLLiveActivity.webView).getLastLoadedUrl(); }
    void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    void clickYes()
    {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void portalKeepsTheCredentialsAndHandsThemToTheEngineWhenItCloses()
    {
        // The argument 1 asks for account creation, which shows both in the extra and in the URL;
        // the language is 0 from the reset above.
        assertTrue(portal.getBooleanExtra("createaccount", false));
        assertEquals(GLLiveActivity.portalUrl + "?gginame=51621&createaccount=true&lang=0", lastUrl());
        page().getUserName("bob");
        // A quote in the password checks that it reaches the engine as typed, not escaped.
        page().getPassword("p\"w");
        assertEquals("bob", Game.GetGLLiveUsername());

        // The exit: scheme finishes the portal. The canceled result handed back to Game is what
        // passes the stored name and password to the engine, once.
        client().shouldOverrideUrlLoading(GLLiveActivity.webView, "exit:");
        assertTrue(live.isFinishing());
        shadowOf(game).receiveResult(portal, Activity.RESULT_CANCELED, null);
        assertEquals(1, engine.count("nativeExitGLLive(\"bob\", \"p\"w\")"));

        // Logout leaves both credentials as empty strings, not null.
        Game.GLLiveLogout();
        assertEquals("", Game.GetGLLiveUsername());
        assertEquals("", Game.GetGLLivePassword());
    }

    @Test
    public void buyingTellsThePageWhetherTheStorePaid() throws Exception
    {
        // With the store as built for the test, the purchase fails: the progress dialog is already
        // closed and an error dialog is shown.
        client().shouldOverrideUrlLoading(GLLiveActivity.webView, "buy:gems10");
        ProgressDialog buying = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(buying.isShowing());
        assertEquals(live.getString(R.string.LIVE_BUY_FAILED_EN), shadowOf(error).getMessage());
        // Confirming the error tells the page to drop its popup and clears the purchasing flag.
        clickYes();
        assertEquals("javascript:evaluateJSCallback(\"&popup=no\")", lastUrl());
        assertFalse(live.purchasing);

        // The static billing service is replaced through reflection with one whose purchase
        // returns PAID, so the second buy succeeds and the product id is passed back to the page.
        Field service = InAppBilling.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, new BillingService(live) { public int purchase(String id, int type, String payload) { return PAID; } });
        client().shouldOverrideUrlLoading(GLLiveActivity.webView, "buy:gems10");
        assertEquals("javascript:evaluateJSCallback(\"&bought=gems10\")", lastUrl());
        // On success the progress dialog is dropped entirely, not just hidden.
        assertNull(live.progressDialog);
        assertFalse(live.purchasing);
    }

    @Test
    public void pageAsksToJumpForTheKeyboardAndToRetry() throws Exception
    {
        // A play: link asks for confirmation first. Only the game code reaches jumpToGame; the
        // query after it is left out.
        client().shouldOverrideUrlLoading(GLLiveActivity.webView, "play:ZRHP?src=x");
        clickYes();
        assertEquals("javascript:jumpToGame(\"ZRHP\")", lastUrl());

        page().showKeyboard("nick", "");
        ViewGroup root = (ViewGroup) GLLiveActivity.webView.getParent();
        ViewGroup box = (ViewGroup) root.getChildAt(1);
        // The keyboard box, child 1 of the web view's parent, is shown asynchronously, so this
        // sleeps and runs the looper up to 100 times until it is visible.
        for (int i = 0; i < 100 && box.getVisibility() != View.VISIBLE; i++)
        {
            Thread.sleep(10);
            idle();
        }
        EditText input = (EditText) box.getChildAt(0);
        input.onEditorAction(EditorInfo.IME_ACTION_GO); // comes without a key event
        input.setText("a\"b\\c");
        // DONE sends the text with its quote and backslash escaped for JavaScript, tagged with the
        // field name, and removes the box so only the web view remains.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("javascript:UpdateKeyboardInput(\"a\\\"b\\\\c\", \"nick\")", lastUrl());
        assertEquals(1, root.getChildCount());

        // A page that finishes without error is remembered. An error on another page followed by
        // its finish brings up the no-connection dialog, and confirming it reloads the remembered
        // page.
        client().onPageFinished(GLLiveActivity.webView, "http://live.test/good");
        client().onReceivedError(GLLiveActivity.webView, -2, "down", "http://live.test/bad");
        client().onPageFinished(GLLiveActivity.webView, "http://live.test/bad");
        assertEquals(live.getString(R.string.LIVE_NO_CONNECTION_EN), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickYes();
        assertEquals("http://live.test/good", lastUrl());
    }

    @Test
    public void olderEntryOpensThePortalInItsLanguage()
    {
        // The older entry starts GLiveMain, which opens the portal in the language passed, without
        // account creation.
        Game.launchGLLive(2);
        ActivityController<GLiveMain> main = Robolectric.buildActivity(GLiveMain.class, next(GLiveMain.class)).setup();
        assertEquals(2, GLLiveActivity.language);
        assertEquals(GLLiveActivity.portalUrl + "?gginame=26001&createaccount=false&lang=2", lastUrl());
        // Destroying GLiveMain clears its static launched flag.
        main.destroy();
        assertFalse(GLiveMain.launched);
    }

    @Test
    public void newEntryOpensThePortalInTheLanguageLastChosen()
    {
        Game.launchGLLive(1);
        // Here the argument 0 only turns account creation off. The language still comes from the
        // launchGLLive(1) just before, and the loading dialog then uses the _FR string.
        Game.launchGLLive_new(0);
        GLLiveActivity french = Robolectric.buildActivity(GLLiveActivity.class, next(GLLiveActivity.class)).setup().get();
        assertEquals(GLLiveActivity.portalUrl + "?gginame=51621&createaccount=false&lang=1", lastUrl());
        client().onPageStarted(GLLiveActivity.webView, lastUrl(), null);
        assertEquals(french.getString(R.string.IGP_LOADING_FR), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void welcomeAndTrophyShowOverTheGameForAMoment()
    {
        // Both banners are added after Game.layout's existing children, and 4 s of looper time is
        // enough for both to be removed again.
        page().getUserName("bob");
        int before = Game.layout.getChildCount();
        Game.showGLLiveWelcome();
        assertEquals("Welcome, bob!", ((TextView) Game.layout.getChildAt(before)).getText().toString());
        Game.notifyTrophy(5);
        assertEquals("Trophy 5 unlocked!", ((TextView) Game.layout.getChildAt(before + 1)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(before, Game.layout.getChildCount());
    }
}
