/*
 * Success handler for the channel image URL fetch; it stores the resolved download URL as a string
 * on the bound Channel.
 */
package com.torrono.tvonlinefree.favorites;

import android.net.Uri;

import com.torrono.tvonlinefree.channel.Channel;
import com.google.android.gms.tasks.OnSuccessListener;

final class ImageUrlSuccessListener implements OnSuccessListener {

    final FavoritesAdapter adapter;
    final Channel channel;

    ImageUrlSuccessListener(FavoritesAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    public final void onSuccess(Object o) {
        // The task result is cast to Uri, the type a download-URL task yields.
        Uri uri = (Uri) o;
        channel.setUrlimage(uri.toString());
    }
}
