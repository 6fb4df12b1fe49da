/*
 * Shows the saved favourites as a grid. onCreateView reads every row of the local Favourites
 * table, matches genre and language keys against resource arrays, builds Channel objects and hands
 * the list to FavoritesAdapter. The adapter keeps that same list, so removals made through its
 * listeners change it too. Column count follows orientation, both at creation and on configuration
 * changes.
 */
package com.torrono.tvonlinefree.favorites;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.channel.Channel;
import com.torrono.tvonlinefree.database.FavouritesDbHelper;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesFragment extends Fragment {

    private RecyclerView recyclerView;
    private FavoritesAdapter adapter;
    protected List<Channel> channels;
    /**
     * Positions of the matched keys in genreKeys and languageKeys, used to pass the key strings
     * into each Channel.
     */
    private int genreIndex, languageIndex;
    private String[] genreNames, genreKeys, languageNames, languageKeys;
    private View rootView;
    private Channel currentChannel;
    /**
     * Column 0 of the current row, with any nonzero value read as true.
     */
    private boolean favourite;

    private GridLayoutManager layoutManager;

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    /**
     * Landscape gives two columns and portrait one; any other orientation leaves the span as it
     * was.
     */
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager.setSpanCount(2);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setSpanCount(1);
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        // Not attached here; the returned view is attached by the fragment framework.
        rootView = inflater.inflate(R.layout.favorite_fragment, container, false);

        // A new list on every view creation, so favourites are reloaded from the database each
        // time the view is rebuilt.
        channels = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.favorites_recyclerview);
        recyclerView.setHasFixedSize(true);

        // Same orientation-to-span mapping as onConfigurationChanged.
        int gridLayoutCount = Configuration.ORIENTATION_UNDEFINED;
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridLayoutCount = 2;
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            gridLayoutCount = 1;
        }

        layoutManager = new GridLayoutManager(this.getContext(), gridLayoutCount);
        recyclerView.setLayoutManager(layoutManager);

        // Parallel arrays: index i of a key array matches index i of its name array.
        genreKeys = getResources().getStringArray(R.array.gen_array_firebase);
        genreNames = getResources().getStringArray(R.array.gen_array);

        languageKeys = getResources().getStringArray(R.array.lang_array_firebase);
        languageNames = getResources().getStringArray(R.array.lang_array);

        FavouritesDbHelper helper = new FavouritesDbHelper(this.getContext(), "DBFavoritos");
        SQLiteDatabase db = helper.getWritableDatabase();

        // Every row becomes one Channel, in cursor order.
        Cursor c = db.rawQuery(" SELECT * FROM Favourites", null);

        if (c.moveToFirst()) {
            do {

                // Columns used: 0 flag, 1 name, 2 genre key, 3 the second Channel argument, 4
                // language key.
                favourite = c.getInt(0) != 0;

                String channelName = c.getString(1);
                for (int i = 0; i < genreKeys.length; i++) {
                    if (c.getString(2).equals(genreKeys[i])) {
                        genreIndex = i;
                    }
                }

                for (int i = 0; i < languageKeys.length; i++) {
                    if (c.getString(4).equals(languageKeys[i])) {
                        languageIndex = i;
                    }
                }

                // Keys, not display names, are stored: a genre matching genreKeys[3] is passed
                // back as genreKeys[3], and the adapter translates it to a name on bind.
                currentChannel = new Channel(channelName, c.getString(3), languageKeys[languageIndex], genreKeys[genreIndex],
                        favourite, "");
                channels.add(currentChannel);

            } while (c.moveToNext());
        }

        // Closed before the adapter is built, because the adapter works only from the list.
        c.close();
        db.close();

        // The adapter keeps this list, so its removals show in channels as well.
        adapter = new FavoritesAdapter(channels, this.getContext());
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
