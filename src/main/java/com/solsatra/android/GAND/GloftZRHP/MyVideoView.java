package com.solsatra.android.GAND.GloftZRHP;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * Plays the video whose URI is in the extra "video_name" full screen and finishes when it ends or
 * cannot be played.
 */
public class MyVideoView extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
{
    static int videoCompleted = 0;

    /** 1 once a video has played to its end, else 0. */
    public static int isVideoCompleted() { return videoCompleted; }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        VideoView videoView = new VideoView(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_name")));
        setContentView(videoView);
        videoView.start();
    }

    public void onCompletion(MediaPlayer mediaPlayer)
    {
        videoCompleted = 1;
        finish();
    }

    public boolean onError(MediaPlayer mediaPlayer, int what, int extra)
    {
        finish();
        return true;
    }
}
