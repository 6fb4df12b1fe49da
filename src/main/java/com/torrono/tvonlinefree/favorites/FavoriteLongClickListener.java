/*
 * Deletes a favourite on a long press of the whole item, by the same path as the heart tap: remove
 * the Favourites row named after the channel, then remove the item from the adapter's shared list
 * and notify the RecyclerView.
 */
package com.torrono.tvonlinefree.favorites;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.torrono.tvonlinefree.channel.Channel;
import com.torrono.tvonlinefree.channel.ChannelHolder;
import com.torrono.tvonlinefree.database.FavouritesDbHelper;

final class FavoriteLongClickListener implements View.OnLongClickListener {

    final FavoritesAdapter adapter;
    final Channel channel;
    final ChannelHolder channelHolder;

    FavoriteLongClickListener(FavoritesAdapter adapter, Channel channel, ChannelHolder channelHolder) {
        this.adapter = adapter;
        this.channel = channel;
        this.channelHolder = channelHolder;
    }

    public final boolean onLongClick(View view) {
        FavouritesDbHelper helper = new FavouritesDbHelper(adapter.context, "DBFavoritos");
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db != null) {
            Cursor c = db.rawQuery(" SELECT * FROM Favourites WHERE name=?",
                    new String[]{channel.getName()});
            // Without a matching row, nothing is removed, but the press is still consumed.
            if (c.moveToFirst()) {
                db.execSQL("DELETE FROM Favourites WHERE name=?", new Object[]{channel.getName()});

                // The holder's current position is used rather than the bound one, because earlier
                // removals shift items.
                int position = channelHolder.getAdapterPosition();
                adapter.channels.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.channels.size());
            }
            c.close();
            db.close();
        }
        // Returning true consumes the long press, so the item's click listener does not also fire
        // and open the channel.
        return true;
    }
}
