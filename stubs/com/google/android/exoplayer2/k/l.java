// Stand-in for ExoPlayer's bandwidth meter (a holder).
package com.google.android.exoplayer2.k;

public class l {
}
