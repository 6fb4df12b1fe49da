// Stand-in for ExoPlayer's assertions.
package com.google.android.exoplayer2.l;

public class a_2 {
    public static void b(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
