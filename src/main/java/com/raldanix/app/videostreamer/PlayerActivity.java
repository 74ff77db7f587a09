/*
 * Builds and runs a video screen: getVideoPlayerIntent packs the url, title and icon resource into
 * intent extras, and onCreate reads only the title and url back from the launching intent, shows
 * the title, attaches playback controls and starts the video at once.
 */
package com.raldanix.app.videostreamer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.raldanix.app.R;

/**
 * Plays a video url under its title.
 */
public class PlayerActivity extends AppCompatActivity {

    /**
     * The icon is carried along with the url and title; the screen shows the title.
     */
    public static Intent getVideoPlayerIntent(Context context, String url, String title, int iconRes) {
        return new Intent(context, PlayerActivity.class)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("icon", iconRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        setTitle(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.video);
        // The MediaController gives the user play, pause and seek controls over the VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
