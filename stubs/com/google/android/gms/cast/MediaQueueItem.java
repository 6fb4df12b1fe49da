// Stand-in for the cast SDK's queue item.
package com.google.android.gms.cast;

public class MediaQueueItem {
    /**
     * Public field here; the real class offers getMedia().
     */
    public final MediaInfo media;

    MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public static class Builder {
        private final MediaInfo media;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
