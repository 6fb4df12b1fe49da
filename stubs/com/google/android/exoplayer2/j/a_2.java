// Stand-in for ExoPlayer's adaptive track selection (holds its factory).
package com.google.android.exoplayer2.j;

import com.google.android.exoplayer2.k.l;

public class a_2 {
    public static class a_3 {
        public a_3(l bandwidthMeter) {
        }
    }
}
