// Stand-in for the cast SDK's media description.
package com.google.android.gms.cast;

public class MediaInfo {
    public static final int STREAM_TYPE_LIVE = 2;
    /**
     * Fields are public here, where the real class exposes getters.
     */
    public final String url;
    public int streamType;
    public String contentType;
    public MediaMetadata metadata;

    MediaInfo(String url) {
        this.url = url;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url) {
            info = new MediaInfo(url);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
