/*
 * Checks the purchase-result dialog that Game.ShowSktIABNotification raises under a Spanish
 * default locale. Results 4, -4 and -1 should give the success, cancel and failure texts, each
 * with an Aceptar button, and result 0 should show no dialog.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.solsatra.android.GAND.GloftZRHP.installer.GameInstaller;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IabNotificationTaskTest
{
    /**
     * Raises the notice and runs the main looper, so that the dialog it posts appears. Returns the
     * newest alert's message and positive button text, joined by "|".
     */
    String shown(int resultCode)
    {
        Game.ShowSktIABNotification(resultCode);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(d).getMessage() + "|" + d.getButton(DialogInterface.BUTTON_POSITIVE).getText();
    }

    @Test
    public void purchaseNoticeSpeaksTheLocaleLanguage()
    {
        GameInstaller.sbStarted = true;
        Robolectric.buildActivity(Game.class).setup();
        Locale saved = Locale.getDefault();
        // The default locale is restored in finally, so a failed assertion cannot leave Spanish
        // set for other tests.
        Locale.setDefault(new Locale("es"));
        try
        {
            assertEquals("Transacción realizada|Aceptar", shown(4));
            assertEquals("Transacción cancelada|Aceptar", shown(-4));
            assertEquals("Transacción fallida|Aceptar", shown(-1));
            // Result 0 adds no dialog: the count of shown dialogs stays the same.
            int dialogs = ShadowDialog.getShownDialogs().size();
            shown(0);
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        }
        finally
        {
            Locale.setDefault(saved);
        }
    }
}
