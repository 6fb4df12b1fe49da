// Stand-in for ExoPlayer's Player interface: holds the state constants and the listener type.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    // Player event listener; onPlayerStateChanged(int) reports the playback state, onPlayerError()
    // an error.
    interface EventListener {
        void onTimelineChanged();
        void onPlaybackParametersChanged(PlaybackParameters value);
        void onPlayerStateChanged(int playbackState);
        void onTracksChanged();
        void onLoadingChanged();
        void onRepeatModeChanged();
        /**
         * Takes no argument here, whereas ExoPlayer passes an ExoPlaybackException.
         */
        void onPlayerError();
        void onShuffleModeEnabledChanged();
        void onPositionDiscontinuity();
        void onSeekProcessed();
    }
}
