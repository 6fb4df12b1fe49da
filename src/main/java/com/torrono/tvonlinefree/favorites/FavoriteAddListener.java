/*
 * Holds the adapter, channel and row captured at bind time. It uses the adapter both to check the
 * database and to redraw the heart.
 */
package com.torrono.tvonlinefree.favorites;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.torrono.tvonlinefree.channel.Channel;
import com.torrono.tvonlinefree.channel.ChannelHolder;
import com.torrono.tvonlinefree.database.FavouritesDbHelper;

/**
 * Tapping the heart in a genre tab adds the channel to the favourites table, once, and fills the
 * heart.
 */
final class FavoriteAddListener implements View.OnClickListener {

    final ChannelsAdapter adapter;
    final Channel channel;
    final ChannelHolder channelHolder;

    FavoriteAddListener(ChannelsAdapter adapter, Channel channel, ChannelHolder channelHolder) {
        this.adapter = adapter;
        this.channel = channel;
        this.channelHolder = channelHolder;
    }

    public final void onClick(View view) {
        // This check stops repeated taps from inserting the same name twice.
        if (!adapter.isFavourite(channel)) {
            SQLiteDatabase db = new FavouritesDbHelper(adapter.context, "DBFavoritos").getWritableDatabase();
            // Columns in the order FavoritesFragment reads them back.
            db.execSQL("INSERT INTO Favourites (c_cast, name, genre, url, lang) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{Boolean.TRUE.equals(channel.getCast()) ? 1 : 0, channel.getName(),
                            channel.getGenre(), channel.getUrldirection(), channel.getLanguage()});
            db.close();
        }
        // Runs whether or not a row was inserted, so tapping an existing favourite just redraws
        // the filled heart.
        adapter.showHeart(channelHolder, true);
    }
}
