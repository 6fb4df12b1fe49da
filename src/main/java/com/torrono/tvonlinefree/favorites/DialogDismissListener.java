/*
 * Closes the advice dialog's positive button; it does nothing itself, since the dialog closes on
 * its own after the tap.
 */
package com.torrono.tvonlinefree.favorites;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    final FavoritesAdapter adapter;

    DialogDismissListener(FavoritesAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {

    }
}
