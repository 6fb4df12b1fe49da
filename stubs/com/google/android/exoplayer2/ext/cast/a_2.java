// Stand-in for ExoPlayer's cast player: hands a queue to the current session's media client.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.gms.cast.framework.c;
import com.google.android.gms.cast.i;

public class a_2 {
    private final c context;

    public a_2(c context) {
        this.context = context;
    }

    public void a(i... items) {
        context.c().b().a().queue = items;
    }
}
