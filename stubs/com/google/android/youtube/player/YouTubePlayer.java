// Stand-in for the YouTube API's player and its init callback.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void cueVideo(String videoId);

    interface OnInitializedListener {
        void onInitializationSuccess(YouTubePlayer player, boolean wasRestored);

        /**
         * Takes no arguments, whereas the YouTube API passes a provider and a result.
         */
        void onInitializationFailure();
    }
}
