/*
 * Robolectric tests for the ad and offer flows. A local HTTP server answers as the ad server, and
 * its address reaches the code through the adserver.url system property. Each test starts Game and
 * drives showAds, hideAds, link taps, free-cash loads and the AdServerActivity buttons. It then
 * polls the main looper until the expected state appears or the time runs out.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdServerTest
{
    HttpServer server;
    String base;
    volatile String freecash = "1";
    final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception
    {
        // Port 0 lets the system pick a free port, and base is built from the chosen port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            asked.add(path);
            // /a redirects with an absolute Location, /b with a relative one, /m to the store
            String next = path.equals("/a") ? base + "b" : path.equals("/b") ? "/land/two" : path.equals("/m") ? "market://details?id=zoo" : null;
            if (next != null)
                exchange.getResponseHeaders().add("Location", next);
            byte[] body = freecash.getBytes();
            // The three redirecting paths get 302 and all others get 200. The body is freecash
            // either way, so a test can switch the free-cash answer midway.
            exchange.sendResponseHeaders(next != null ? 302 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // This is read when the game starts, which is why the failed-banner test replaces it
        // before calling startGame.
        System.setProperty("adserver.url", base);
    }

    @After
    public void tearDown()
    {
        // Hiding ads left showing also ends a banner thread still waiting, so it does not outlive
        // the server that is stopped next.
        if (Game.adServer != null)
            Game.hideAds();
        System.clearProperty("adserver.url");
        server.stop(0);
    }

    /**
     * Polls up to 300 times, 10 ms apart. Before each check it runs the main-thread tasks that
     * background threads have posted, because their results only become visible there.
     */
    static void until(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 300; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * Counts the offers screen requests from log lines tagged TapjoyConnect whose message is
     * "offers asked".
     */
    static long offersAsked()
    {
        return ShadowLog.getLogsForTag("TapjoyConnect").stream().filter(l -> l.msg.equals("offers asked")).count();
    }

    /**
     * Runs Game through its start-up lifecycle and returns the ad server that Game stored in its
     * static adServer.
     */
    static AdServer startGame()
    {
        Robolectric.buildActivity(Game.class).setup();
        return Game.adServer;
    }

    @Test
    public void ownBannerShowsWhenItsPageLoadsAndHides() throws Exception
    {
        AdServer ads = startGame();
        Game.showAds(2);
        // The banner URL carries the language passed to showAds, here lang=2.
        until(() -> (base + "banner?lang=2").equals(shadowOf(ads.webView).getLastLoadedUrl()));
        // The thread is captured before the page finishes, so the check follows this thread and
        // not a later one.
        Thread thread = ads.bannerThread;
        // A finished page is the answer the thread waits for; the thread then ends and the view
        // becomes visible.
        shadowOf(ads.webView).getWebViewClient().onPageFinished(ads.webView, base);
        until(() -> !thread.isAlive() && ads.webView.getVisibility() == View.VISIBLE);
        Game.hideAds();
        until(() -> ads.webView.getVisibility() == View.GONE);

        // hidden before any answer: the thread ends and shows nothing
        Game.showAds(3);
        Thread waiting = ads.bannerThread;
        until(() -> (base + "banner?lang=3").equals(shadowOf(ads.webView).getLastLoadedUrl()));
        Game.hideAds();
        // Hiding before any answer must end the waiting thread within a second without making the
        // view visible.
        waiting.join(1000);
        assertFalse(waiting.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ads.webView.getVisibility());
    }

    @Test
    public void failedBannerAsksAdMobInMobiTapjoyAndShowsNone() throws Exception
    {
        System.setProperty("adserver.url", "http://127.0.0.1:1/");
        AdServer ads = startGame();
        ShadowLog.clear();
        Game.showAds(0);
        until(() -> shadowOf(ads.webView).getLastLoadedUrl() != null);
        Thread thread = ads.bannerThread;
        WebViewClient client = shadowOf(ads.webView).getWebViewClient();
        // Reports the load failure that the banner thread is waiting on.
        client.onReceivedError(ads.webView, -2, "refused", "http://127.0.0.1:1/");
        // the failed page finishes too, once the thread waits on AdMob; that does not wake it
        while (shadowOf(Looper.getMainLooper()).isIdle())
            Thread.sleep(5);
        client.onPageFinished(ads.webView, "http://127.0.0.1:1/");
        // The failed page's finish must not wake the thread, so it is still alive 200 ms later.
        thread.join(200);
        assertTrue(thread.isAlive());
        until(() -> !thread.isAlive());
        List<String> tags = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs())
            tags.add(item.tag);
        // Every fallback tag was logged. The next assertion checks their order by the first log of
        // each tag, and after all fail no view is visible and no offers view exists.
        assertTrue(tags.toString(), tags.containsAll(List.of("AdView", "IMAdView", "TapjoyConnect")));
        assertTrue(tags.indexOf("AdView") < tags.indexOf("IMAdView") && tags.indexOf("IMAdView") < tags.indexOf("TapjoyConnect"));
        assertEquals(View.GONE, ads.webView.getVisibility());
        assertEquals(View.GONE, ads.admobView.getVisibility());
        assertEquals(View.GONE, ads.inmobiView.getVisibility());
        assertNull(ads.tapjoyView);
    }

    @Test
    public void tappedLinkOpensWhereItsRedirectsEnd() throws Exception
    {
        AdServer ads = startGame();
        WebViewClient client = shadowOf(ads.webView).getWebViewClient();
        Intent[] opened = new Intent[1];
        // There are two taps: one follows an absolute and then a relative redirect to a page, and
        // the other redirects to a store link.
        for (String[] link : new String[][] { { "a", base + "land/two" }, { "m", "market://details?id=zoo" } })
        {
            // True means the client handled the tap itself instead of letting the view load it.
            assertTrue(client.shouldOverrideUrlLoading(ads.webView, base + link[0]));
            // the game's own start (installer, intro video) comes first
            until(() -> (opened[0] = shadowOf(Game.activity).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(opened[0].getAction()));
            // The opened intent carries where the redirects end, not the tapped URL.
            assertEquals(link[1], opened[0].getDataString());
        }
        // Each hop was actually fetched, with the relative Location resolved against the server.
        assertTrue(asked.containsAll(List.of("/a", "/b", "/land/two")));
    }

    @Test
    public void freeCashOfferedOpensOffersAndNoneLeavesItOff() throws Exception
    {
        startGame();
        Game.loadFreeCash(1);
        until(Game::checkFreeCashReady);
        assertTrue(asked.contains("/freecash?lang=1"));
        Game.showFreeCash();
        until(() -> offersAsked() == 1);

        // Once the server answers 0, a new load clears readiness and showFreeCash opens nothing.
        // The 200 ms wait gives a wrong call time to be logged.
        freecash = "0";
        Game.loadFreeCash(1);
        until(() -> !Game.checkFreeCashReady());
        Game.showFreeCash();
        Thread.sleep(200);
        assertEquals(1, offersAsked());
    }

    @Test
    public void freeCashAskedAgainForgetsTheOldAnswer() throws Exception
    {
        startGame();
        Game.loadFreeCash(1);
        until(Game::checkFreeCashReady);
        freecash = "0";
        synchronized (asked) // the server cannot answer while the test holds its list
        {
            Game.loadFreeCash(2);
            // Readiness is cleared as soon as a new load begins, before any answer arrives.
            assertFalse(Game.checkFreeCashReady());
        }
        until(() -> asked.contains("/freecash?lang=2"));
        // The test waits past the answer of 0 so that a late true would show.
        Thread.sleep(200);
        assertFalse(Game.checkFreeCashReady());
    }

    @Test
    public void engineTapjoyMessagesOpenOffers() throws Exception
    {
        startGame();
        // A TAPOFFERS message opens the offers screen once, while a message with another prefix is
        // ignored.
        MessageHandler.handleMessage("TAPOFFERS|x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, offersAsked());
        MessageHandler.handleMessage("OTHER|x");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, offersAsked());
    }

    @Test
    public void adServerScreenButtons() throws Exception
    {
        Intent open = new Intent().setClassName("com.solsatra.android.GAND.GloftZRHP", AdServerActivity.class.getName());
        AdServerActivity screen = Robolectric.buildActivity(AdServerActivity.class, open).setup().get();
        // The screen must be exported so that it can be started from outside the app.
        assertTrue(screen.getPackageManager().getActivityInfo(open.getComponent(), 0).exported);
        // On start the screen checks free cash by itself and toasts the result, and the button
        // stays visible while cash is offered.
        until(() -> "Free cash available.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.free_cash).getVisibility());

        screen.findViewById(R.id.show_banner).performClick();
        Thread banner = screen.server.bannerThread;
        // Right after the click the banner thread is waiting, and hide_banner must end it within a
        // second.
        assertTrue(banner.isAlive());
        screen.findViewById(R.id.hide_banner).performClick();
        banner.join(1000);
        assertFalse(banner.isAlive());

        screen.findViewById(R.id.check_capping).performClick();
        // check_capping leads to exactly one offers request.
        until(() -> offersAsked() == 1);

        screen.findViewById(R.id.show_interstitial).performClick();
        assertEquals(IGPFreemiumActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // none offered: the check gives up after its 10 s, then this runs
        screen.server.cappingEnabled = false;
        // Runs the toast step directly with capping off. It must report that none is available and
        // hide the button.
        new FreeCashToastRunnable(new FreeCashCheckRunnable(screen, (Button) screen.findViewById(R.id.free_cash))).run();
        assertEquals("No free cash available.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.free_cash).getVisibility());
    }
}
