/*
 * Caches a row's six views once, then lets the adapter fill them. The text setters write straight
 * to their TextViews. The three image setters send a Firebase Storage reference through one shared
 * loader into the matching ImageView. The context passed in decides which Glide request manager,
 * and so which lifecycle, owns each load.
 */
package com.torrono.tvonlinefree.channel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;
import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.image.ImageRequestManager;

/**
 * One row of item_fav_channel: the channel's name, genre, language and its three images.
 */
public class ChannelHolder extends RecyclerView.ViewHolder {

    private final TextView nameChannel;
    private final TextView genreChannel;
    private final TextView languageChannel;
    private final ImageView imageChannel;
    private final ImageView imageFav;
    private final ImageView imageCast;

    /**
     * The views are found once here, so binding a recycled row reuses them without searching the
     * layout again.
     */
    public ChannelHolder(View itemView) {
        super(itemView);
        nameChannel = itemView.findViewById(R.id.name_channel);
        genreChannel = itemView.findViewById(R.id.genre_channel);
        languageChannel = itemView.findViewById(R.id.language_channel);
        imageChannel = itemView.findViewById(R.id.image_channel);
        imageFav = itemView.findViewById(R.id.image_fav);
        imageCast = itemView.findViewById(R.id.image_cast);
    }

    public void setNameChannel(String name) {
        nameChannel.setText(name);
    }

    public void setGenreChannel(String genre) {
        genreChannel.setText(genre);
    }

    public void setLanguageChannel(String language) {
        languageChannel.setText(language);
    }

    /**
     * The reference is handed to the loader as it is; no download URL is resolved in this class.
     */
    public void setImageChannel(StorageReference reference, Context context) {
        loadImage(reference, context, imageChannel);
    }

    public void setImageFav(StorageReference reference, Context context) {
        loadImage(reference, context, imageFav);
    }

    public void setImageCast(StorageReference reference, Context context) {
        loadImage(reference, context, imageCast);
    }

    /**
     * into(view) replaces any earlier Glide load aimed at the same view, so a recycled row does
     * not keep showing the previous channel's image.
     */
    private static void loadImage(StorageReference reference, Context context, ImageView view) {
        // Glide.with gives the app's ImageRequestManager (see GeneratedAppGlideModuleImpl).
        ((ImageRequestManager) Glide.with(context)).loadDrawable(reference).into(view);
    }
}
