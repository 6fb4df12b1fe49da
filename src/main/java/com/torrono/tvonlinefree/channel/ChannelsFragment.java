/*
 * Builds one genre page. newInstance packs the collection tag, the language key and the tab
 * position into the arguments, and onCreateView turns them into a Firestore query whose results
 * fill a grid of channel rows. The list starts empty and the adapter is attached at once. The
 * query callback adds the documents later and then refreshes the grid.
 */
package com.torrono.tvonlinefree.channel;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.favorites.ChannelsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One genre tab: the channels of the chosen language and of the genre at gen_array_firebase's
 * position, read from the Firestore collection named by tag ("lstChannels" + language key).
 */
public class ChannelsFragment extends Fragment {

    /**
     * The values go in the arguments bundle so they survive the system recreating the fragment; a
     * fragment rebuilt through the no-argument constructor still finds them.
     */
    public static ChannelsFragment newInstance(String tag, String language, int position) {
        ChannelsFragment fragment = new ChannelsFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("language", language);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.favorite_fragment, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.favorites_recyclerview);
        // Landscape uses 2 columns, portrait 1, as in the favourites grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1));

        // It is declared final so the anonymous callback can fill it. It is the list given to the
        // adapter, and it stays empty until the query returns.
        final List<Channel> channels = new ArrayList<>();
        final ChannelsAdapter adapter = new ChannelsAdapter(channels, getContext());
        recyclerView.setAdapter(adapter);

        // The position must be a valid index into gen_array_firebase: position 0 picks the array's
        // first key, and an index past the end throws.
        String genre = getResources().getStringArray(R.array.gen_array_firebase)[getArguments().getInt("position")];
        // The "Musical" genre uses one shared collection whatever the language.
        String collectionPath = genre.equals("Musical") ? "lstChannelsMusicals" : getArguments().getString("tag");
        // Both filters are equalities, so only documents whose genre and language keys match
        // exactly come back. Only success is handled, so a failed query leaves the grid empty.
        FirebaseFirestore.getInstance().collection(collectionPath).whereEqualTo("genre", genre)
                .whereEqualTo("language", getArguments().getString("language")).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot snapshot) {
                        for (DocumentSnapshot document : snapshot.getDocuments()) {
                            channels.add(document.toObject(Channel.class));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
        return rootView;
    }
}
