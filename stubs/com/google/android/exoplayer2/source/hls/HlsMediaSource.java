// Stand-in for ExoPlayer's HlsMediaSource: keeps the Uri and what its factory hands it.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class HlsMediaSource {
    public final Uri uri;
    public final DefaultDataSourceFactory hlsDataSourceFactory;
    public final Object extractorFactory, compositeSequenceableLoaderFactory, loadErrorHandlingPolicy, tag;
    public final DefaultHlsPlaylistTracker playlistTracker;
    public final boolean allowChunklessPreparation;

    public HlsMediaSource(Uri uri, DefaultDataSourceFactory hlsDataSourceFactory, Object extractorFactory,
            Object compositeSequenceableLoaderFactory, Object loadErrorHandlingPolicy,
            DefaultHlsPlaylistTracker playlistTracker, boolean allowChunklessPreparation, Object tag, byte unused) {
        this.uri = uri;
        this.hlsDataSourceFactory = hlsDataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.compositeSequenceableLoaderFactory = compositeSequenceableLoaderFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.playlistTracker = playlistTracker;
        this.allowChunklessPreparation = allowChunklessPreparation;
        this.tag = tag;
    }

    // The factory; PlayerActivity sets its fields and passes them to the constructor above.
    public static class Factory {
        public final DefaultDataSourceFactory hlsDataSourceFactory;
        public Object extractorFactory, compositeSequenceableLoaderFactory, loadErrorHandlingPolicy, tag;
        public HlsPlaylistParser playlistParser;
        public DefaultHlsPlaylistTracker playlistTracker;
        public boolean allowChunklessPreparation, isCreateCalled;

        /**
         * Leaves the extractor, parser, loader and error-policy fields null, whereas ExoPlayer's
         * Factory fills them with defaults and wraps the data source factory.
         */
        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            hlsDataSourceFactory = dataSourceFactory;
        }
    }
}
