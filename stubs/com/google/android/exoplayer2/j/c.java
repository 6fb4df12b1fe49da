// Stand-in for ExoPlayer's track selector (a holder).
package com.google.android.exoplayer2.j;

public class c {
    public c(a_2.a_3 selectionFactory) {
    }
}
