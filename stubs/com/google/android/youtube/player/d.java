// Stand-in for the YouTube API's player and its init callback.
package com.google.android.youtube.player;

public interface d {
    void a(String videoId);

    interface a_2 {
        void a(d player, boolean restored);

        void a();
    }
}
