// Stand-in for ExoPlayer's PlayerControlView: holds its visibility listener type.
package com.google.android.exoplayer2.ui;

public class PlayerControlView {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
