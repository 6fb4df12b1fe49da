// Stand-in for ExoPlayer's DefaultDataSourceFactory: keeps the user agent.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public final String userAgent;

    /**
     * Ignores context and meter, unlike ExoPlayer's factory.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }
}
