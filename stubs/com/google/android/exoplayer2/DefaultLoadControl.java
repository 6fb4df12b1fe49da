// Stand-in for ExoPlayer's DefaultLoadControl (a holder).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
