// Stand-in for ExoPlayer's DefaultTrackSelector (a holder).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    /**
     * Ignores the factory, unlike ExoPlayer's selector.
     */
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory selectionFactory) {
    }
}
