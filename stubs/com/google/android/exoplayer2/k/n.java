// Stand-in for ExoPlayer's HTTP data source factory: keeps the user agent.
package com.google.android.exoplayer2.k;

import android.content.Context;

public class n {
    public final String userAgent;

    public n(Context context, String userAgent, l bandwidthMeter) {
        this.userAgent = userAgent;
    }
}
