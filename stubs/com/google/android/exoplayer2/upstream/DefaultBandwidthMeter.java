// Stand-in for ExoPlayer's DefaultBandwidthMeter (a holder).
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
