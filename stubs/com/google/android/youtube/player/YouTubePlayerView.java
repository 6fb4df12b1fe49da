// Stand-in for the YouTube player view: its player shows the cued video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout {
    // Test-only: initialising fails.
    public static boolean failInitForTests;
    public final Initializer initializer = new Initializer();
    public String cuedVideoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void cue(String videoId) {
        cuedVideoId = videoId;
        // Shows the id as text rather than loading the video.
        TextView label = new TextView(getContext());
        label.setText(videoId);
        removeAllViews();
        addView(label);
    }

    public static class Initializer {
        public void initialize(final YouTubePlayerView view, String key, YouTubePlayer.OnInitializedListener listener) {
            if (failInitForTests) {
                listener.onInitializationFailure();
                return;
            }
            // Calls the listener at once, whereas the YouTube API reports initialisation later.
            listener.onInitializationSuccess(new YouTubePlayer() {
                public void cueVideo(String videoId) {
                    view.cue(videoId);
                }
            }, false);
        }
    }
}
