// Stand-in for ExoPlayer's HlsPlaylistParser (a holder).
package com.google.android.exoplayer2.source.hls.playlist;

public class HlsPlaylistParser {
}
