// Stand-in for the cast SDK's media description.
package com.google.android.gms.cast;

public class MediaInfo {
    public final String url;
    public int streamType;
    public String contentType;
    public h metadata;

    MediaInfo(String url) {
        this.url = url;
    }

    public static class a_2 {
        public final MediaInfo a;

        public a_2(String url) {
            a = new MediaInfo(url);
        }

        // Live stream.
        public a_2 a() {
            a.streamType = 2;
            return this;
        }

        public a_2 a(String contentType) {
            a.contentType = contentType;
            return this;
        }

        public a_2 a(h metadata) {
            a.metadata = metadata;
            return this;
        }
    }
}
