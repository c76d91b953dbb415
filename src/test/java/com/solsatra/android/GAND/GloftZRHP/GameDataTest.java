/*
 * Covers Game's data side: the intro video it starts for a result, copying bundled assets into the
 * data folder, and its static directory helpers. reset() marks the installer as started before
 * each test. It also zeroes MyVideoView's static completion flag, since that flag outlives each
 * activity. videoOf() takes the VideoView as the first child of an activity's content view.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.VideoView;

import com.solsatra.android.GAND.GloftZRHP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftZRHP.installer.GameInstaller;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest
{
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void reset()
    {
        GameInstaller.sbStarted = true;
        MyVideoView.videoCompleted = 0;
    }

    private static ShadowVideoView videoOf(MyVideoView activity)
    {
        return shadowOf((VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void introVideoPlaysOnceToItsEnd()
    {
        ActivityController<Game> game = Robolectric.buildActivity(Game.class).setup();
        ShadowActivity.IntentForResult started = shadowOf(game.get()).getNextStartedActivityForResult();
        // The intro is started for a result, so its finish reports back to Game.
        assertEquals(200, started.requestCode);
        MyVideoView activity = Robolectric.buildActivity(MyVideoView.class, started.intent).setup().get();
        ShadowVideoView video = videoOf(activity);
        assertEquals("android.resource://com.solsatra.android.GAND.GloftZRHP/raw/intro_zoo", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Completion finishes the video activity and sets the static flag to 1.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
        assertEquals(1, MyVideoView.isVideoCompleted());

        // A clip that cannot play also closes the view, and the preference keeps the video from playing again.
        MyVideoView.videoCompleted = 0;
        activity = Robolectric.buildActivity(MyVideoView.class, started.intent).setup().get();
        // An error finishes the activity as well but leaves the flag at 0.
        videoOf(activity).getOnErrorListener().onError(null, 1, 0);
        assertTrue(activity.isFinishing());
        assertEquals(0, MyVideoView.isVideoCompleted());
        // A full pause, stop, restart and resume of Game must then start nothing for a result.
        game.pause().stop().restart().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivityForResult());
    }

    /** The placeholder in the assets' "extract" folder lands in the data folder once; a copy there is kept. */
    @Test
    public void extractAssetsCopiesIntoTheDataFolderOnce() throws Exception
    {
        Robolectric.buildActivity(Game.class).setup();
        // Points the data folder at the temporary root through the installer's preferences;
        // Game.getSDFolder reads it back from there.
        SUtils.setPreference("SDFolder", tmp.getRoot().getPath(), GameInstaller.mPreferencesName);
        Game.ExtractAssets();
        File placeholder = new File(Game.getSDFolder(), "placeholder.txt");
        assertTrue(Files.readString(placeholder.toPath()).startsWith("Placeholder"));
        // Overwriting the copy shows that a second ExtractAssets leaves an existing file alone.
        Files.writeString(placeholder.toPath(), "kept");
        Game.ExtractAssets();
        assertEquals("kept", Files.readString(placeholder.toPath()));
    }

    @Test
    public void createDirectoryAndDirectoryExists() throws Exception
    {
        String dir = new File(tmp.getRoot(), "a/b").getPath();
        // The helpers answer with ints, 1 for yes and 0 for no. CreateDirectory makes the missing
        // parent "a" too, returns 1 again for a directory that already exists, and returns 0 for a
        // path that is a file.
        assertEquals(0, Game.DirectoryExists(dir));
        assertEquals(1, Game.CreateDirectory(dir));
        assertEquals(1, Game.CreateDirectory(dir));
        assertEquals(1, Game.DirectoryExists(dir));
        String file = tmp.newFile("f").getPath();
        assertEquals(0, Game.CreateDirectory(file));
        assertEquals(0, Game.DirectoryExists(file));
    }
}
