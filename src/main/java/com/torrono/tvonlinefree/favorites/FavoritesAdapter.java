/*
 * Backs the favourites grid. Each bind shows a stored channel's name, localised genre and
 * language, and its storage images, and attaches three listeners that share this adapter's list,
 * context and dialog fields. A heart tap or a long press deletes the favourite and removes it from
 * the list. A plain tap goes through the ad flow in ItemClickListener, which ends in openChannel.
 * openChannel reads the channel again from Firestore and picks the YouTube, cast or local player
 * from the fetched data.
 */
package com.torrono.tvonlinefree.favorites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.castplayer.CastPlayerActivity;
import com.torrono.tvonlinefree.channel.Channel;
import com.torrono.tvonlinefree.channel.ChannelHolder;
import com.torrono.tvonlinefree.exoplayer.PlayerActivity;
import com.torrono.tvonlinefree.youtubeplayer.YPlayerActivity;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

public class FavoritesAdapter extends RecyclerView.Adapter {

    /**
     * Same list object the fragment built; the removal listeners edit it in place, and
     * getItemCount reports its size.
     */
    List<Channel> channels;
    /**
     * Used for resources, database helpers, dialogs and starting the player activities.
     */
    Context context;
    private int layoutId;
    /**
     * Overwritten by the key-to-name lookup on each bind and read straight after by the holder
     * setters.
     */
    private String genre, language;
    /**
     * Only openChannel sets this, from the fetched document, or null when the document is gone.
     * Each fetch overwrites the previous one.
     */
    private Channel channel;
    /**
     * Chosen in the Firestore success callback and started at its end.
     */
    private Intent intent;
    /**
     * Set by ItemClickListener and dismissed there and by InterstitialAdListener.
     */
    AlertDialog loadingDialog;

    /**
     * Parent from the latest onCreateViewHolder; ItemClickListener uses it as the layout parent
     * when it inflates the advice view.
     */
    ViewGroup parent;

    FavoritesAdapter(List<Channel> channels, Context context) {
        this.channels = channels;
        layoutId = R.layout.item_fav_channel;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Not attached here, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        this.parent = parent;
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ChannelHolder channelHolder = (ChannelHolder) holder;
        StorageReference storageReference = FirebaseStorage.getInstance().getReference();
        final Channel channel = channels.get(position);

        final String[] genresFirebase = context.getResources().getStringArray(R.array.gen_array_firebase);
        final String[] genres = context.getResources().getStringArray(R.array.gen_array);

        final String[] languagesFirebase = context.getResources().getStringArray(R.array.lang_array_firebase);
        final String[] languages = context.getResources().getStringArray(R.array.lang_array);

        // Key and display arrays are parallel: if the genre equals genresFirebase[2], genres[2] is
        // shown. The scan doesn't stop, so the last match wins.
        for (int j = 0; j < genresFirebase.length; j++) {
            if (channel.getGenre().equals(genresFirebase[j])) {
                genre = genres[j];
            }
        }

        for (int j = 0; j < languagesFirebase.length; j++) {
            if (channel.getLanguage().equals(languagesFirebase[j])) {
                language = languages[j];
            }
        }

        channelHolder.setNameChannel(channel.getName());
        channelHolder.setGenreChannel(genre);
        channelHolder.setLanguageChannel(language);
        // Storage images are named after the channel plus ".png", so a channel named "Foo" loads
        // "Foo.png" from the storage root.
        channelHolder.setImageChannel(storageReference.child(channel.getName().concat(".png")), context);
        channelHolder.setImageFav(storageReference.child("icon_fav_fill".concat(".png")),
                context);
        // When the cast flag is null, no cast icon is shown, so a recycled holder drops its earlier
        // image.
        if (channel.getCast() != null) {
            channelHolder.setImageCast(storageReference.child((channel.getCast() ? "icon_cast" : "icon_no_cast")
                    .concat(".png")), context);
        } else {
            channelHolder.setImageCast(null, context);
        }

        // Asynchronous; on success the download URL is stored on this list Channel object, and
        // failures are ignored.
        storageReference.child(channel.getName().concat(".png")).getDownloadUrl()
                .addOnSuccessListener(new ImageUrlSuccessListener(this, channel))
                .addOnFailureListener(new FetchFailureListener(this));

        // Listeners are made fresh on each bind with the current holder, so the removal listeners
        // read the holder's position when clicked.
        channelHolder.itemView.findViewById(R.id.image_fav).setOnClickListener(new FavoriteClickListener(this, channel, channelHolder));

        channelHolder.itemView.setOnLongClickListener(new FavoriteLongClickListener(this, channel, channelHolder));

        channelHolder.itemView.setOnClickListener(new ItemClickListener(this, channel));
    }

    /**
     * The argument only locates the document; every value used for playback comes from the fetched
     * copy stored in the channel field.
     */
    final void openChannel(Channel channel) {
        // The collection follows the language, so language "X" gives "lstChannelsX"; a genre of
        // exactly "Musical" overrides this whatever the language.
        String collectionPath = "lstChannels" + channel.getLanguage();
        if (channel.getGenre().equals("Musical")) {
            collectionPath = "lstChannelsMusicals";
        }

        CollectionReference collection = FirebaseFirestore.getInstance().collection(collectionPath);
        String documentPath = channel.getName();
        DocumentReference document = collection.document(documentPath);

        // One-time read of the channel document
        Task task = document.get();

        // Only success is handled; if the read fails, no player opens.
        task.addOnSuccessListener(new OnSuccessListener() {

                    @Override
                    public final void onSuccess(Object result) {
                        DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;

                        FavoritesAdapter.this.channel = documentSnapshot.toObject(Channel.class);

                        // A channel whose document is gone opens nothing.
                        if (FavoritesAdapter.this.channel == null) {
                            return;
                        }

                        // String.valueOf turns a missing host into "null", which sends such URLs
                        // on to the cast or local branches. Any host containing "youtube" as a
                        // substring counts.
                        if (String.valueOf(Uri.parse(FavoritesAdapter.this.channel.getUrldirection()).getHost()).contains("youtube")) {
                            intent = new Intent(context, YPlayerActivity.class);
                        } else if (Objects.requireNonNull(CastContext.getSharedInstance()).getSessionManager().getCurrentCastSession() != null
                                && Objects.requireNonNull(CastContext.getSharedInstance()).getSessionManager().getCurrentCastSession().getRemoteMediaClient() != null) {
                            // A document without a cast flag plays on this device.
                            if (Boolean.TRUE.equals(FavoritesAdapter.this.channel.getCast())) {
                                // media type 2: TV show
                                MediaMetadata metadata
                                        = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
                                // Metadata comes from the fetched document, not from the list
                                // item.
                                metadata.putString(MediaMetadata.KEY_TITLE, FavoritesAdapter.this.channel.getName());
                                // Artwork is declared as 400 by 400 pixels.
                                metadata.addImage(new WebImage(Uri.parse(FavoritesAdapter.this.channel.getUrlimage()), 400, 400));
                                // The stream is sent as a live HLS stream with the mpegURL content
                                // type.
                                MediaInfo mediaInfo = new MediaInfo.Builder(FavoritesAdapter.this.channel.getUrldirection())
                                        .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                                        .setContentType("application/x-mpegURL")
                                        .setMetadata(metadata)
                                        .build();
                                // A one-item queue is loaded through a new CastPlayer on the
                                // shared cast context before CastPlayerActivity opens.
                                MediaQueueItem[] mediaItems = new MediaQueueItem[1];
                                mediaItems[0] = new MediaQueueItem.Builder(mediaInfo).build();
                                CastPlayer mediaQueue = new CastPlayer(
                                        Objects.requireNonNull(CastContext.getSharedInstance()));
                                mediaQueue.loadItems(mediaItems);
                                intent = new Intent(context, CastPlayerActivity.class);
                            } else {
                                intent = new Intent(context, PlayerActivity.class);
                            }
                        } else {
                            intent = new Intent(context, PlayerActivity.class);
                        }

                        // The URL extra is URL-encoded with UTF-8, which every Java platform
                        // supports, so the catch is not reached in practice.
                        try {
                            intent.putExtra("url", URLEncoder.encode(FavoritesAdapter.this.channel.getUrldirection(),"utf-8"));
                            intent.putExtra("name", FavoritesAdapter.this.channel.getName());
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        // Each branch above sets the intent, so this launch follows any successful
                        // fetch of an existing document.
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Shrinks as favourites are removed from the shared list.
        return channels.size();
    }
}
