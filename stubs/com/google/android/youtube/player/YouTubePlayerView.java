// Stand-in for the YouTube player view: its player shows the cued video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout {
    // Test-only: initialising fails.
    public static boolean failInitForTests;
    public final a_2 a = new a_2();
    public String cuedVideoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void cue(String videoId) {
        cuedVideoId = videoId;
        TextView label = new TextView(getContext());
        label.setText(videoId);
        removeAllViews();
        addView(label);
    }

    public static class a_2 {
        public void a(final YouTubePlayerView view, String key, d.a_2 listener) {
            if (failInitForTests) {
                listener.a();
                return;
            }
            listener.a(new d() {
                public void a(String videoId) {
                    view.cue(videoId);
                }
            }, false);
        }
    }
}
