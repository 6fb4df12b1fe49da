// Stand-in for ExoPlayer's HLS playlist tracker (a holder).
package com.google.android.exoplayer2.h.c.a;

import com.google.android.exoplayer2.k.n;

public class a_2 {
    public a_2(n dataSourceFactory, Object errorPolicy, e parser) {
    }
}
