package com.torrono.tvonlinefree.youtubeplayer;

import android.os.Bundle;
import android.widget.Toast;

import com.torrono.tvonlinefree.R;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.b;
import com.google.android.youtube.player.d;

public class Youtube extends b implements d.a_2 {

    /**
     * Static, so the value is shared by all instances and outlives this activity. It is
     * overwritten on every onCreate.
     */
    public static String apiKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube);
        YouTubePlayerView youTubePlayerView;

        apiKey = getResources().getString(R.string.api_youtube);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        com.google.android.youtube.player.a.b.a(apiKey, "Developer key cannot be null or empty");
        youTubePlayerView.a.a(youTubePlayerView, apiKey, this);
    }

    @Override
    public void a(d youTubePlayer, boolean b) {

        if (youTubePlayer == null) return;

        // The video id is passed only when b is false.
        if (!b) {
            youTubePlayer.a("k0FdsZHzuc8");
        }
    }

    @Override
    public void a() {
        // Shown long on initialization failure. No retry follows.
        Toast.makeText(this, "Failed to initialize.", Toast.LENGTH_LONG).show();
    }
}
