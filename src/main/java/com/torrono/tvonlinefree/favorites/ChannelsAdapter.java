/*
 * Reuses FavoritesAdapter's binding and then takes over the heart. On each bind it asks the
 * favourites database whether the channel's name is stored and shows the filled or outline icon.
 * showHeart and isFavourite are package-visible so FavoriteAddListener can repeat the check and
 * redraw the same row.
 */
package com.torrono.tvonlinefree.favorites;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage;
import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.channel.Channel;
import com.torrono.tvonlinefree.channel.ChannelHolder;
import com.torrono.tvonlinefree.database.FavouritesDbHelper;

import java.util.List;

/**
 * The favourites adapter's rows in a genre tab. The heart shows whether the channel is a favourite
 * and tapping it adds the channel; a long press removes nothing.
 */
public final class ChannelsAdapter extends FavoritesAdapter {

    public ChannelsAdapter(List<Channel> channels, Context context) {
        super(channels, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The superclass binds first, so the heart and the handlers set below replace whatever it
        // set on this row.
        super.onBindViewHolder(holder, position);
        ChannelHolder channelHolder = (ChannelHolder) holder;
        Channel channel = channels.get(position);
        showHeart(channelHolder, isFavourite(channel));
        // A new listener on each bind captures this position's channel and holder, so a recycled
        // row never acts on the channel it showed before.
        channelHolder.itemView.findViewById(R.id.image_fav).setOnClickListener(new FavoriteAddListener(this, channel, channelHolder));
        channelHolder.itemView.setOnLongClickListener(null);
    }

    final void showHeart(ChannelHolder channelHolder, boolean favourite) {
        channelHolder.setImageFav(FirebaseStorage.getInstance().getReference()
                .child(favourite ? "icon_fav_fill.png" : "icon_fav.png"), context);
    }

    /**
     * Matches on name only, so two channels with the same name share one favourite state. A
     * database is opened and closed on every call, on the calling thread.
     */
    final boolean isFavourite(Channel channel) {
        SQLiteDatabase db = new FavouritesDbHelper(context, "DBFavoritos").getReadableDatabase();
        Cursor c = db.rawQuery(" SELECT * FROM Favourites WHERE name=?", new String[]{channel.getName()});
        boolean favourite = c.moveToFirst();
        c.close();
        db.close();
        return favourite;
    }
}
