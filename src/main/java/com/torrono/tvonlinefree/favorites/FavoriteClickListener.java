/*
 * Deletes a favourite when its heart icon is tapped. It removes the row named after the channel
 * from the local Favourites table, then drops the item from the adapter's shared list and tells
 * the RecyclerView which positions changed.
 */
package com.torrono.tvonlinefree.favorites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.torrono.tvonlinefree.channel.Channel;
import com.torrono.tvonlinefree.channel.ChannelHolder;
import com.torrono.tvonlinefree.database.FavouritesDbHelper;

final class FavoriteClickListener implements View.OnClickListener {

    final FavoritesAdapter adapter;
    final Channel channel;
    final ChannelHolder channelHolder;

    FavoriteClickListener(FavoritesAdapter adapter, Channel channel, ChannelHolder channelHolder) {
        this.adapter = adapter;
        this.channel = channel;
        this.channelHolder = channelHolder;
    }

    public final void onClick(View view) {
        // A new helper and database are opened on each tap, and both are closed before returning.
        FavouritesDbHelper helper = new FavouritesDbHelper(adapter.context, "DBFavoritos");
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            Cursor c = db.rawQuery(" SELECT * FROM Favourites WHERE name=?",
                    new String[]{channel.getName()});
            // The list changes only when a row with this name exists, so the database and the list
            // stay in step.
            if (c.moveToFirst()) {
                db.execSQL("DELETE FROM Favourites WHERE name=?", new Object[]{channel.getName()});

                // The position is read from the holder at click time, so it stays correct after
                // earlier removals have shifted items.
                int position = channelHolder.getAdapterPosition();
                adapter.channels.remove(position);
                adapter.notifyItemRemoved(position);
                // The count is the size after removal, which reaches the end of the list. For
                // example, with 5 items and a removal at 1, items 1 to 4 are rebound.
                adapter.notifyItemRangeChanged(position, adapter.channels.size());
            }
            c.close();
            db.close();
        }
    }
}
