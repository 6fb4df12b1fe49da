// Stand-in for ExoPlayer's AdaptiveTrackSelection (holds its factory).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {
    public static class Factory {
        /**
         * Ignores the meter, which ExoPlayer's factory uses to choose tracks.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
