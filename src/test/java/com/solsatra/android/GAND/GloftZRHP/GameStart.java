/*
 * Runs the whole start sequence in one test. The installer preference "DataServer" is pointed at a
 * local DataServer, and Game is built step by step. Then every activity Game starts is answered in
 * turn until none is left, with Game paused and stopped around each one as a foreground switch
 * would do. runForResult builds the requested activity from its intent and runs the main looper
 * until it finishes. receiveResult then hands its result code and data back to Game. If Game
 * finishes on a result the run ends early, and the server is stopped in every case.
 */
package com.solsatra.android.GAND.GloftZRHP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.solsatra.android.GAND.GloftZRHP.installer.DataServer;
import com.solsatra.android.GAND.GloftZRHP.installer.GameInstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the game on the host, as the README's start command: Game goes through start, resume,
 * pause, resume, stop and destroy as Android takes it; the activities it starts for a result (the
 * installer, fed by the data server's stand-in, and the intro video) run and hand their results
 * back. Prints each activity shown and the view tree of Game's window; the engine stand-in prints
 * what it was told.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
    @Test
    public void start() throws Exception
    {
        DataServer server = new DataServer();
        // start() returns the address, which is stored where the installer reads it.
        String address = server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences(GameInstaller.mPreferencesName, 0)
            .edit().putString("DataServer", address).commit();
        System.out.println("data server stand-in at " + address);
        try
        {
            // The lifecycle steps are spelled out instead of setup(). visible() attaches the
            // window so its view tree can be printed later.
            ActivityController<Game> game = Robolectric.buildActivity(Game.class).create().start().postCreate(null).resume().visible();
            shown(game.get());
            Intent request;
            while ((request = shadowOf(game.get()).getNextStartedActivity()) != null)
            {
                // Game leaves the foreground before the started activity runs.
                game.pause().stop();
                // The request code comes from the for-result list, read in step with the
                // started-activity list above, and is only printed.
                int requestCode = shadowOf(game.get()).getNextStartedActivityForResult().requestCode;
                ShadowActivity started = runForResult(request);
                shadowOf(game.get()).receiveResult(request, started.getResultCode(), started.getResultIntent());
                // A result that finishes Game ends the run here, and the finally still stops the
                // server.
                if (game.get().isFinishing())
                    return;
                game.restart().resume();
                shown(game.get());
                System.out.println("  after result of request " + requestCode);
            }
            // A last pause and resume with nothing pending, before the tree is printed and Game is
            // torn down.
            game.pause().resume();
            shown(game.get());
            printTree(game.get().getWindow().getDecorView(), "  ");
            game.pause().stop().destroy();
            System.out.println("Game destroyed");
        }
        finally
        {
            server.stop();
        }
    }

    /** Runs the activity that Game asked for until it finishes; a video is taken to its end. */
    private static ShadowActivity runForResult(Intent request) throws Exception
    {
        // The class is resolved by name from the intent's component; a class that is not an
        // Activity throws ClassCastException.
        Class<? extends Activity> type = Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, request).setup().get();
        shown(activity);
        // Up to 500 rounds of 20 ms, about 10 s. Each round completes any video that has a
        // completion listener, so a video cannot hold the loop, then runs queued main-looper work.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++)
        {
            VideoView video = find(activity.getWindow().getDecorView(), VideoView.class);
            if (video != null && shadowOf(video).getOnCompletionListener() != null)
                shadowOf(video).getOnCompletionListener().onCompletion(null);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowActivity shadow = shadowOf(activity);
        // If the rounds ran out, the result printed is whatever the activity had set by then.
        System.out.println("  " + type.getSimpleName() + " finished with result " + shadow.getResultCode());
        return shadow;
    }

    private static void shown(Activity activity)
    {
        System.out.println("shown: " + activity.getClass().getName());
    }

    /**
     * Depth-first search that returns the first view of the type, the root itself included, or
     * null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type)
    {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void printTree(View view, String indent)
    {
        // Each line shows the class, the visibility when not visible, and the laid-out width x
        // height; each level of children is indented two more spaces.
        System.out.println(indent + view.getClass().getName()
            + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)")
            + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTree(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
