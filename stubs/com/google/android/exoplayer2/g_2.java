// Stand-in for ExoPlayer's renderers factory (a holder).
package com.google.android.exoplayer2;

import android.content.Context;

public class g_2 {
    public g_2(Context context) {
    }
}
