// Stand-in for ExoPlayer's player factory.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.j.c;

public class j_2 {
    public static af a(g_2 renderers, c trackSelector, e_2 loadControl) {
        return new af();
    }
}
