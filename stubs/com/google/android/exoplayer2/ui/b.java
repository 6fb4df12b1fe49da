// Stand-in for ExoPlayer's playback controller view: holds its visibility listener type.
package com.google.android.exoplayer2.ui;

public class b {
    public interface b_2 {
        void a(int visibility);
    }
}
