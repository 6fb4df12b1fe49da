// Stand-in for ExoPlayer's playback parameters (only a listener parameter type).
package com.google.android.exoplayer2;

public class ag {
}
