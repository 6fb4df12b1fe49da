// Stand-in for ExoPlayer's ExoPlayerFactory.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderers, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl) {
        // Ignores every argument ExoPlayer would use.
        return new SimpleExoPlayer();
    }
}
