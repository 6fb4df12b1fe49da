/*
 * Failure handler for the channel image URL fetch; it ignores the error, leaving the channel's
 * image URL unchanged.
 */
package com.torrono.tvonlinefree.favorites;

import com.google.android.gms.tasks.OnFailureListener;

final class FetchFailureListener implements OnFailureListener {

    final FavoritesAdapter adapter;

    FetchFailureListener(FavoritesAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onFailure(Exception e) {

    }
}
