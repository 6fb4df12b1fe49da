// Stand-in for the cast SDK's queue item.
package com.google.android.gms.cast;

public class i {
    public final MediaInfo media;

    i(MediaInfo media) {
        this.media = media;
    }

    public static class a_2 {
        private final MediaInfo media;

        public a_2(MediaInfo media) {
            this.media = media;
        }

        public i a() {
            return new i(media);
        }
    }
}
