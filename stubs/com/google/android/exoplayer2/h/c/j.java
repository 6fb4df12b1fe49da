// Stand-in for ExoPlayer's HLS media source: keeps the Uri and what its factory hands it.
package com.google.android.exoplayer2.h.c;

import android.net.Uri;
import com.google.android.exoplayer2.k.n;

public class j {
    public final Uri uri;
    public final n a;
    public final Object b, e, f_3, i;
    public final com.google.android.exoplayer2.h.c.a.a_2 d;
    public final boolean g;

    public j(Uri uri, n a, Object b, Object e, Object f_3, com.google.android.exoplayer2.h.c.a.a_2 d,
            boolean g, Object i, byte unused) {
        this.uri = uri;
        this.a = a;
        this.b = b;
        this.e = e;
        this.f_3 = f_3;
        this.d = d;
        this.g = g;
        this.i = i;
    }

    // The factory; PlayerActivity sets its fields and passes them to the constructor above.
    public static class a_2 {
        public final n a;
        public Object b, e, f_3, i;
        public com.google.android.exoplayer2.h.c.a.e c;
        public com.google.android.exoplayer2.h.c.a.a_2 d;
        public boolean g, h;

        public a_2(n dataSourceFactory) {
            a = dataSourceFactory;
        }
    }
}
