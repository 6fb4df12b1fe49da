package com.torrono.tvonlinefree.youtubeplayer;

import android.os.Bundle;
import android.widget.Toast;

import com.torrono.tvonlinefree.R;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.Preconditions;

/**
 * Hosts a YouTube player view whose key is read from string resources. onCreate starts
 * initialisation with this activity as the listener. On success, a fixed video is cued unless the
 * player was restored. On failure, a long toast reports the problem.
 */
public class Youtube extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    public static String apiKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube);
        YouTubePlayerView youTubePlayerView;

        apiKey = getResources().getString(R.string.api_youtube);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // The key is checked before initialisation starts, so an empty resource string is rejected
        // here.
        Preconditions.checkNotEmpty(apiKey, "Developer key cannot be null or empty");
        youTubePlayerView.initializer.initialize(youTubePlayerView, apiKey, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer youTubePlayer, boolean wasRestored) {

        if (youTubePlayer == null) return;

        // The video id is passed only when wasRestored is false.
        if (!wasRestored) {
            // Cueing loads the video without starting playback, so the user has to press play.
            youTubePlayer.cueVideo("k0FdsZHzuc8");
        }
    }

    @Override
    public void onInitializationFailure() {
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }
}
