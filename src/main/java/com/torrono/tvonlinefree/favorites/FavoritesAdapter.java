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
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.c;
import com.google.android.gms.e.j;
import com.google.android.gms.e.k;
import com.google.c.a.l;
import com.google.firebase.firestore.b.ac;
import com.google.firebase.firestore.b.ad;
import com.google.firebase.firestore.b.o;
import com.google.firebase.firestore.b.v;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.d.e;
import com.google.firebase.firestore.d_2;
import com.google.firebase.firestore.e_2;
import com.google.firebase.firestore.g.g;
import com.google.firebase.firestore.i;
import com.google.firebase.firestore.u;
import com.google.firebase.firestore.x;
import com.google.firebase.firestore.z;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Adapter for the favourites grid. It edits the caller's list in place when a favourite is
 * removed, so the caller and the adapter always see the same rows.
 */
public class FavoritesAdapter extends RecyclerView.Adapter {

    /**
     * The click listeners remove entries from this same list, and getItemCount reads it directly.
     */
    List<Channel> channels;
    Context context;
    private int layoutId;
    /**
     * These are fields and are not reset on each bind. When a channel's key matches no entry, the
     * row shows whatever the previously bound row left here, or null on the first bind.
     */
    private String genre, language;
    /**
     * Only openChannel sets this, from the fetched document. Each fetch overwrites the previous
     * one.
     */
    private Channel channel;
    private Intent intent;
    /**
     * ItemClickListener assigns this before it attaches InterstitialAdListener, whose callbacks
     * all dismiss it.
     */
    AlertDialog loadingDialog;

    /**
     * ItemClickListener uses the last parent seen here to inflate its dialog layout.
     */
    ViewGroup parent;

    FavoritesAdapter(List<Channel> channels, Context context) {
        this.channels = channels;
        layoutId = R.layout.item_fav_channel;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        this.parent = parent;
        return new ChannelHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ChannelHolder channelHolder = (ChannelHolder) holder;
        com.google.firebase.e.e storageReference = com.google.firebase.e.c.a().b();
        final Channel channel = channels.get(position);

        // The *_firebase arrays hold the stored keys and the other arrays hold the display names.
        // They are paired by index, so each pair must have the same order and length: the key at
        // index 3 shows the name at index 3.
        final String[] genresFirebase = context.getResources().getStringArray(R.array.gen_array_firebase);
        final String[] genres = context.getResources().getStringArray(R.array.gen_array);

        final String[] languagesFirebase = context.getResources().getStringArray(R.array.lang_array_firebase);
        final String[] languages = context.getResources().getStringArray(R.array.lang_array);

        // There is no break, so if a key appears twice, the last matching index wins.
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
        // The image path is the channel name plus ".png", so each image file must be named exactly
        // like its channel.
        channelHolder.setImageChannel(storageReference.a(channel.getName().concat(".png")), context);
        channelHolder.setImageFav(storageReference.a("icon_fav_fill".concat(".png")),
                context);
        // When the cast flag is null, no cast icon is set, and a recycled holder keeps its earlier
        // image.
        if (channel.getCast() != null) {
            channelHolder.setImageCast(storageReference.a((channel.getCast() ? "icon_cast" : "icon_no_cast")
                    .concat(".png")), context);
        }

        // This fetches the URL of the same image and stores it on this row's Channel. Failures are
        // dropped.
        storageReference.a(channel.getName().concat(".png")).a()
                .a(new ImageUrlSuccessListener(this, channel))
                .a(new FetchFailureListener(this));

        // Tapping the filled heart removes the channel from favourites.
        channelHolder.itemView.findViewById(R.id.image_fav).setOnClickListener(new FavoriteClickListener(this, channel, channelHolder));

        // A long press on the row removes it the same way.
        channelHolder.itemView.setOnLongClickListener(new FavoriteLongClickListener(this, channel, channelHolder));

        channelHolder.itemView.setOnClickListener(new ItemClickListener(this, channel));
    }

    /**
     * This reads the channel document by name. The collection is "lstChannels" plus the language
     * key, so a key X gives "lstChannelsX".
     */
    final void openChannel(Channel channel) {
        String collectionPath = "lstChannels" + channel.getLanguage();
        // The "Musical" genre uses one shared collection whatever the language.
        if (channel.getGenre().equals("Musical")) {
            collectionPath = "lstChannelsMusicals";
        }

        com.google.firebase.firestore.a_2 collection = i.a().a(collectionPath);
        String documentPath = channel.getName();
        l.a(documentPath, "Provided document path must not be null.");
        c_2 document = c_2.a((com.google.firebase.firestore.d.l) collection.a.d.a(com.google.firebase.firestore.d.l.b(documentPath)),
                collection.b_3);

        // One-time read of the channel document
        u source = u.DEFAULT;
        j task;
        // source is fixed to DEFAULT, so only the else branch runs.
        if (source == u.CACHE) {
            o firestoreClient = document.b.c;
            e documentKey = document.a;
            k cacheTaskSource = new k<>();
            firestoreClient.c.a(new v(firestoreClient, documentKey, cacheTaskSource));
            task = cacheTaskSource.a.a(com.google.firebase.firestore.g.i.b, new x(document));
        } else {
            k taskSource = new k<>();
            k registrationSource = new k<>();
            com.google.firebase.firestore.b.l.a_2 listenOptions = new com.google.firebase.firestore.b.l.a_2();
            listenOptions.a = true;
            listenOptions.b = true;
            listenOptions.c = true;
            Executor executor = com.google.firebase.firestore.g.i.b;
            e_2 snapshotListener = (e_2<d_2>) (snapshot, error) -> c_2.a(taskSource, registrationSource, source, snapshot, error);
            g asyncListener = new g<>(executor, new z(document, snapshotListener));
            ac query = ac.a(document.a.a);
            ad queryListener = document.b.c.a(query, listenOptions, asyncListener);
            registrationSource.a(new com.google.firebase.firestore.g.o(document.b.c, queryListener, asyncListener));
            task = taskSource.a;
        }

        // Nothing opens unless the read succeeds. A failed read leaves the user where they were.
        task.a(new com.google.android.gms.e.g() {

                    @Override
                    public final void onSuccess(Object result) {
                        d_2 documentSnapshot = (d_2) result;

                        FavoritesAdapter.this.channel = documentSnapshot.a(Channel.class);

                        assert FavoritesAdapter.this.channel != null;

                        if (FavoritesAdapter.this.channel.getUrldirection().substring(12, 19).equals("youtube")) {
                            intent = new Intent(context, YPlayerActivity.class);
                        } else if (Objects.requireNonNull(c.a()).c().b() != null && Objects.requireNonNull(c.a()).c().b().a() != null) {
                            // Unboxing requires the fetched document to carry a non-null cast
                            // flag.
                            if (FavoritesAdapter.this.channel.getCast()) {
                                // media type 2: TV show
                                com.google.android.gms.cast.h metadata
                                        = new com.google.android.gms.cast.h(2);
                                metadata.a("com.google.android.gms.cast.metadata.TITLE", FavoritesAdapter.this.channel.getName());
                                metadata.a(new com.google.android.gms.common.a.a_2(Uri.parse(FavoritesAdapter.this.channel.getUrlimage()), 400, 400));
                                // The stream is declared as HLS, so the URL must point to an HLS
                                // playlist.
                                MediaInfo mediaInfo = new MediaInfo.a_2(FavoritesAdapter.this.channel.getUrldirection())
                                        .a()
                                        .a("application/x-mpegURL")
                                        .a(metadata)
                                        .a;
                                // The queue holds exactly one item, this channel.
                                com.google.android.gms.cast.i[] mediaItems = new com.google.android.gms.cast.i[1];
                                mediaItems[0] = new com.google.android.gms.cast.i.a_2(mediaInfo).a();
                                com.google.android.exoplayer2.ext.cast.a_2 mediaQueue = new com.google.android.exoplayer2.ext.cast.a_2(
                                        Objects.requireNonNull(c.a()));
                                mediaQueue.a(mediaItems);
                                intent = new Intent(context, CastPlayerActivity.class);
                            } else {
                                intent = new Intent(context, PlayerActivity.class);
                            }
                        } else {
                            intent = new Intent(context, PlayerActivity.class);
                        }

                        try {
                            // The URL is passed URL-encoded, so the receiving activity must decode
                            // it. UTF-8 is always supported, and the activity starts either way.
                            intent.putExtra("url", URLEncoder.encode(FavoritesAdapter.this.channel.getUrldirection(),"utf-8"));
                            intent.putExtra("name", FavoritesAdapter.this.channel.getName());
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
