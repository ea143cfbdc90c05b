/*
 * Plays one video full screen. launch puts the path into the intent as "videoPath", and onCreate
 * makes a VideoView the whole content, parses that path and starts playback.
 */
package com.quarato.chatassistant.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen player for one video URL.
 */
public class PLVideoViewNewActivity extends AppCompatActivity {

    public VideoView videoView;

    /**
     * liveStreaming is accepted for the callers' sake; the VideoView plays either kind.
     */
    public static void launch(Context context, String videoPath, boolean liveStreaming) {
        Intent intent = new Intent(context, PLVideoViewNewActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        // The MediaController gives the user play, pause and seek controls anchored to the view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoPath")));
        videoView.start();
    }
}
