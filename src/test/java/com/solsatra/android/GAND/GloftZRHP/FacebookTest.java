/*
 * Drives Game's social-network bridge through its static facebookGLSocialLib_* calls and checks
 * what the engine hears, counted by EngineLog as the OK and FAILED callback lines. Every test
 * first builds a fresh Game, since the bridge reads Game.activity and Game.facebook. A session is
 * seeded by writing a token and an expiry straight into the "facebook-session" preferences.
 * Callbacks posted to the main looper are run with idle(). Graph answers that arrive without it
 * are polled for by awaitFailures. The requests the bridge would send are read back from
 * System.err or from the "Facebook" log tag.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest
{
    @Rule public EngineLog engine = new EngineLog();

    /**
     * count() matches by prefix, so these two lines must be written exactly as the bridge prints
     * them, escaped quotes included.
     */
    static final String OK = "nativeFacebookCallback(1, true, \"{\"login\":true}\")";
    static final String FAILED = "nativeFacebookCallback(1, false, \"\")";

    @Before
    public void start()
    {
        // setup() runs create, start and resume, so the static fields the bridge reads are set
        // before any call.
        Robolectric.buildActivity(Game.class).setup();
    }

    /**
     * The expiry is in epoch milliseconds. A time ahead of now makes isAlive true and a past one
     * makes it false, as the tests below show.
     */
    void store(long expires)
    {
        Game.activity.getSharedPreferences("facebook-session", Context.MODE_PRIVATE).edit()
            .putString("access_token", "T").putLong("expires_in", expires).commit();
    }

    void idle()
    {
        // Runs every task queued on the main looper; login, logout and the app request report
        // their callbacks from there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (at most 5 s) until the engine has heard n failures. */
    void awaitFailures(int n) throws InterruptedException
    {
        // Up to 100 polls of 50 ms each. The assert then fails with the count seen if fewer than n
        // failures arrived, and also if more did.
        for (int i = 0; i < 100 && engine.count(FAILED) < n; i++)
            Thread.sleep(50);
        assertEquals(n, engine.count(FAILED));
    }

    @Test
    public void storedSessionLogsInAndLogoutForgetsIt()
    {
        // One minute ahead, so the stored session counts as alive.
        store(System.currentTimeMillis() + 60000);
        assertTrue(Game.facebookGLSocialLib_isAlive());
        Game.facebookGLSocialLib_login(0);
        idle();
        // One login with a live stored session yields two success lines.
        assertEquals(2, engine.count(OK));
        assertEquals("T", Game.facebookGLSocialLib_getAccessToken());

        // Logout drops the session: afterwards neither isLoggedIn nor isAlive holds, and exactly
        // one logout success is reported.
        Game.facebookGLSocialLib_logout(0);
        idle();
        assertFalse(Game.facebookGLSocialLib_isLoggedIn());
        assertFalse(Game.facebookGLSocialLib_isAlive());
        assertEquals(1, engine.count("nativeFacebookCallback(1, true, \"{\"logout\":true}\")"));
    }

    @Test
    public void expiredSessionGoesToAuthorizeAndFails()
    {
        // Expired a second ago, so login cannot reuse it and goes on to authorize, which here ends
        // in one failure and no success.
        store(System.currentTimeMillis() - 1000);
        assertFalse(Game.facebookGLSocialLib_isAlive());
        Game.facebookGLSocialLib_login(0);
        idle();
        assertEquals(0, engine.count(OK));
        assertEquals(1, engine.count(FAILED));

        // What a granted sign-in would hand the listener: the session is stored and reported.
        Game.facebook.setAccessToken("N");
        // With an expiry of 0 the session is still expected to count as alive afterwards, so 0 is
        // not read as already expired.
        Game.facebook.setAccessExpires(0);
        new FacebookLoginListener().onComplete(new Bundle());
        // Clearing the token on Game.facebook before the checks proves that "N" comes from what
        // onComplete stored.
        Game.facebook.setAccessToken(null);
        assertTrue(Game.facebookGLSocialLib_isAlive());
        assertEquals("N", Game.facebookGLSocialLib_getAccessToken());
        assertEquals(2, engine.count(OK));
    }

    @Test
    public void wallPostAndAppRequestReportFailure()
    {
        // The wall post reports its failure at once, with no idle needed. The app request below
        // only reports after the looper is run.
        Game.facebookGLSocialLib_postToWall("m", "l", "t", "p", "d");
        assertEquals(1, engine.count(FAILED));
        Game.facebookGLSocialLib_sendRequest("1,2", "m", "n");
        idle();
        assertEquals(2, engine.count(FAILED));
        try
        {
            // A second app id must be refused with IllegalArgumentException; fail() covers the
            // case where it is accepted.
            Game.facebookGLSocialLib_setAppId("another");
            fail();
        }
        catch (IllegalArgumentException expected)
        {
        }
    }

    @Test
    public void friendsWallPostsGoToEachFriendsFeedAndReportFailure()
    {
        store(System.currentTimeMillis() + 60000);
        // System.err is captured because the bridge writes the requests it would send there. The
        // finally puts the console stream back even if a post throws.
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        PrintStream console = System.err;
        System.setErr(new PrintStream(errors, true));
        try
        {
            // One post per friend id, each expected to target that friend's own feed and to add
            // one failure.
            for (String friend : new String[] { "100001", "100002" })
                Game.facebookGLSocialLib_postToFriendsWall(friend, "Hi", "http://example.com/zoo", "Zoo", "http://example.com/p.png", "Come play");
        }
        finally
        {
            System.setErr(console);
        }
        assertEquals(2, engine.count(FAILED));
        String asked = errors.toString();
        // Each feed path must appear followed by a space, and every field given must appear as
        // name=value.
        assertTrue(asked, asked.contains("POST 100001/feed ") && asked.contains("POST 100002/feed "));
        for (String value : new String[] { "message=Hi", "link=http://example.com/zoo", "name=Zoo", "picture=http://example.com/p.png", "caption=Come play" })
            assertTrue(asked, asked.contains(value));
    }

    @Test
    public void graphGetAndPostReportTheirAnswers() throws InterruptedException
    {
        // Earlier log entries are cleared, so entries 0 and 1 below are this test's two graph
        // requests.
        ShadowLog.clear();
        // Method 0 goes out as a GET. The query string is split into parameters, which the logged
        // message lists apart from the path.
        Game.facebookGLSocialLib_sendGraph(0, "me/friends?limit=5&offset=10");
        awaitFailures(1);
        // The request text is the message of the throwable logged under the tag.
        String asked = ShadowLog.getLogsForTag("Facebook").get(0).throwable.getMessage();
        assertTrue(asked, asked.contains("GET me/friends ") && asked.contains("limit=5") && asked.contains("offset=10"));

        // Method 1 goes out as a POST, with its query parameter carried along the same way.
        Game.facebookGLSocialLib_sendGraph(1, "me/feed?message=hi");
        awaitFailures(2);
        asked = ShadowLog.getLogsForTag("Facebook").get(1).throwable.getMessage();
        assertTrue(asked, asked.contains("POST me/feed ") && asked.contains("message=hi"));
    }
}
