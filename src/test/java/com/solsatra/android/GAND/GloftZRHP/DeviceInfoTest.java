/*
 * Robolectric tests of Game's static device queries. A faked build identity and device id are set
 * before Game starts. Each test then checks maker codes and touch-zone flags, the
 * locale-to-language mapping, device info fields, connectivity, free space, network country, and
 * the support and review links. The default locale is restored after each test because one test
 * changes it.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.solsatra.android.GAND.GloftZRHP.GLUtils.Device;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest
{
    private Game game;
    private final Locale locale = Locale.getDefault();

    @Before
    public void startGame()
    {
        // These are set before the activity is built so that Game reads this identity at start,
        // and getManufacture gives 6 for it.
        ShadowBuild.setManufacturer("HTC");
        ShadowBuild.setModel("T-Mobile G2");
        ShadowBuild.setProduct("htc_vision");
        game = Robolectric.buildActivity(Game.class).setup().get();
        // Drops the activities Game started during start-up, so getNextStartedActivity sees only
        // those that the tests start.
        shadowOf(game).clearNextStartedActivities();
        // This is the device id that the support and review links carry.
        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("abc123");
    }

    @After
    public void restoreLocale()
    {
        Locale.setDefault(locale);
    }

    @Test
    public void manufacturerCodesAndTouchZoneQuirks()
    {
        assertEquals(6, Game.getManufacture());
        assertEquals(7, maker("motorola", "droid2", ""));
        // This maker and model pair needs both the used and the inverted touch zone.
        assertTrue(Game.isNeedInvertTouchZone() && Game.isNeedUsedTouchZone());
        assertEquals(8, maker("motorola", "mb525", ""));
        assertTrue(Game.isNeedUsedTouchZone() && !Game.isNeedInvertTouchZone());
        assertEquals(2, maker("samsung", "gt-i9000", ""));
        // DisablePlaylist follows the current maker code: it gives 1 for code 2 here and 0 once
        // the unknown maker is set below.
        assertEquals(1, Game.DisablePlaylist());
        assertEquals(3, maker("htc", "desire", ""));
        assertEquals(11, maker("lge", "lg-p920", ""));
        // Key code 82 is the menu key, and a long press on it is not consumed for this maker.
        assertFalse(game.onKeyLongPress(82, null));
        assertEquals(10, maker("lge", "nexus 4", ""));
        // A maker that matches no known string falls back to code 0.
        assertEquals(0, maker("unknown", "phone", ""));
        assertEquals(0, Game.DisablePlaylist());
    }

    private static int maker(String manufacturer, String model, String product)
    {
        // Writes Game's static build strings directly, replacing the faked build, so later calls
        // in the same test see these values.
        Game.manufacturer = manufacturer;
        Game.model = model;
        Game.product = product;
        return Game.getManufacture();
    }

    @Test
    public void phoneLanguageFollowsTheLocale()
    {
        String[] tags = { "en-US", "fr-FR", "de-DE", "es-ES", "it-IT", "pt-BR", "ja-JP", "ko-KR", "nl-NL" };
        // An unlisted language, Dutch here, maps to 0 like English.
        int[] expected = { 0, 1, 2, 3, 4, 5, 6, 7, 0 };
        for (int i = 0; i < tags.length; i++)
        {
            Locale.setDefault(Locale.forLanguageTag(tags[i]));
            assertEquals(tags[i], expected[i], Game.GetPhoneLanguage());
        }
    }

    @Test
    public void deviceInfoConnectionSpaceAndCountry()
    {
        assertEquals("T-Mobile G2", Game.getDeviceInfo(0));
        assertEquals("Android", Game.getDeviceInfo(1));
        assertEquals("-", Game.getDeviceInfo(6));
        // Field 7 must have the form of a MAC address: six colon-separated pairs of lowercase hex
        // digits.
        assertTrue(Game.getDeviceInfo(7).matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));

        assertEquals(1, Game.isConnected());
        ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isConnected reports 0.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(0, Game.isConnected());

        // Fakes the files folder's file system with 3000 free and available blocks, for which
        // GetFreeSpace must report 11.
        ShadowStatFs.registerStats(game.getApplicationContext().getFilesDir(), 10000, 3000, 3000);
        assertEquals(11, Game.GetFreeSpace());

        shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("fr");
        assertEquals("fr", Game.getNetworkCountryISO());
    }

    @Test
    public void supportAndReviewLinksOpenWithTheDeviceId()
    {
        Game.launchCustomerSupport();
        Intent support = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        String opref = support.getData().getQueryParameter("opref");
        // The support link carries the device id upper-cased and Base64-encoded in opref, while
        // the review link below passes it as it is in udid.
        assertEquals("ABC123", new String(Base64.decode(opref, Base64.DEFAULT)));
        assertEquals("SUPPORT", support.getData().getQueryParameter("ctg"));

        Game.launchGameReview();
        Intent review = shadowOf(game).getNextStartedActivity();
        assertEquals("review", review.getData().getQueryParameter("t"));
        assertEquals("abc123", review.getData().getQueryParameter("udid"));
        // d joins maker and model with an underscore after removing the model's spaces, so
        // "T-Mobile G2" becomes "T-MobileG2".
        assertEquals("HTC_T-MobileG2", review.getData().getQueryParameter("d"));

        Game.openBrowser("");
        Game.openBrowser(null);
        // An empty or null address opens nothing.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void theDeviceFetchesTheUserAgentOnTheUiThread()
    {
        // Any device query makes the device fetch the user agent through a WebView on the UI
        // thread. After the looper runs, the agent is set and Device.webView is null again.
        Game.getNetworkCountryISO();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Device.userAgent != null && !Device.userAgent.isEmpty());
        assertNull(Device.webView);
    }
}
