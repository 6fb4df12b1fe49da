// Stand-in for ExoPlayer's HLS playlist parser (a holder).
package com.google.android.exoplayer2.h.c.a;

public class e {
}
