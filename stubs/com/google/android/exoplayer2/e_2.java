// Stand-in for ExoPlayer's load control (a holder).
package com.google.android.exoplayer2;

public class e_2 {
}
