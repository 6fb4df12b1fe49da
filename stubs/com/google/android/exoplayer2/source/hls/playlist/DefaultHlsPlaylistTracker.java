// Stand-in for ExoPlayer's DefaultHlsPlaylistTracker (a holder).
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class DefaultHlsPlaylistTracker {
    /**
     * Ignores its arguments, which ExoPlayer's tracker uses to load playlists.
     */
    public DefaultHlsPlaylistTracker(DefaultDataSourceFactory dataSourceFactory, Object errorPolicy,
            HlsPlaylistParser parser) {
    }
}
