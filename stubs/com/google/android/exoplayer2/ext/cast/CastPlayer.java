// Stand-in for ExoPlayer's cast player: hands a queue to the current session's media client.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.MediaQueueItem;

public class CastPlayer {
    private final CastContext context;

    public CastPlayer(CastContext context) {
        this.context = context;
    }

    public void loadItems(MediaQueueItem... items) {
        // Only stores the queue, where CastPlayer sends it to the device.
        context.getSessionManager().getCurrentCastSession().getRemoteMediaClient().queue = items;
    }
}
