/*
 * Runs the real GameInstaller against the loopback DataServer. Before each test, reset clears the
 * started flag and the cached pack list, and stores the server's address in the installer's
 * preferences. startGame builds Game, takes the installer Game starts for result, polls until it
 * finishes, and passes its result code back to Game. With the server up the installer answers 1
 * and Game finds both packs in its external files folder; with the server down it answers 0 and
 * the process is killed.
 */
package com.solsatra.android.GAND.GloftZRHP.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Process;

import com.solsatra.android.GAND.GloftZRHP.Game;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameInstallerTest
{
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private final DataServer server = new DataServer();

    @Before
    public void reset() throws Exception
    {
        // These statics survive between tests in one JVM, so they are cleared here.
        GameInstaller.sbStarted = false;
        Game.arkFiles = null;
        // Each start() binds a new free port, so the address must be stored again for every test.
        RuntimeEnvironment.getApplication().getSharedPreferences(GameInstaller.mPreferencesName, Context.MODE_PRIVATE)
                .edit().putString("DataServer", server.start()).commit();
    }

    /** Starts Game, runs the installer that it starts for 100 and hands the result back; returns that result. */
    private int startGame() throws Exception
    {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        GameInstaller installer = Robolectric.buildActivity(GameInstaller.class, started.intent).setup().get();
        // Polls for up to 200 x 25 ms = 5 s. The installer's work needs real time, so the loop
        // sleeps and then runs whatever has been posted to the main looper.
        for (int i = 0; i < 200 && !installer.isFinishing(); i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(GameInstaller.sbStarted);
        int result = shadowOf(installer).getResultCode();
        // Delivers the installer's code to Game as the result of request 100.
        shadowOf(game).receiveResult(started.intent, result, null);
        return result;
    }

    @Test
    public void firstStartInstallsTheListedPacksAndGameGoesOn() throws Exception
    {
        assertEquals(1, startGame());
        // The server stops after the first run, so the second run must manage without it.
        server.stop();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        String folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        assertEquals(folder, Game.getSDFolder());
        // The pack list names two packs, each holding one .ark file that is unpacked into the data
        // folder.
        assertEquals(2, Game.GetNumArkFiles());
        assertEquals(new HashSet<String>(Arrays.asList(folder + "/data1.ark", folder + "/data2.ark")),
                new HashSet<String>(Arrays.asList(Game.GetArkFilename(0), Game.GetArkFilename(1))));
        // With the data in place the installer answers 1 at once, server or not.
        GameInstaller.sbStarted = false;
        assertEquals(1, startGame());
    }

    @Test
    public void serverDownGivesAnotherCodeAndGameExits() throws Exception
    {
        server.stop();
        // With the server down, the installer gives up with 0 within the poll limit; Game then
        // kills its own process and lists no packs.
        assertEquals(0, startGame());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, Game.GetNumArkFiles());
    }
}
