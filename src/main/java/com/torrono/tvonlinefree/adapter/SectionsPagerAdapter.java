package com.torrono.tvonlinefree.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.f;
import android.support.v4.app.k;
import android.support.v4.app.p;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.channel.ChannelsFragment;
import com.torrono.tvonlinefree.data.LanguageCatalog;

/**
 * A {@link p} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

public final class SectionsPagerAdapter extends p {

    /**
     * Page titles come from R.array.gen_array, so that array needs at least this many entries.
     */
    final int pageCount = 7;
    private Context context;
    private String tag;
    private String language;
    private LanguageCatalog cache;


    public SectionsPagerAdapter(k fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public final f a(int position) {
        // A new catalog is made on every page creation.
        cache = new LanguageCatalog();
        // Throws ClassCastException unless the context is an Activity. The preference is reread
        // for each page.
        language = ((Activity) context).getSharedPreferences("my_preferences", Context.MODE_PRIVATE).getString("default_language", null);

        // A missing preference gives a null language, making the tag "lstChannelsnull".
        tag = "lstChannels" + language;
        return ChannelsFragment.newInstance(tag,language,position );
    }

    @Override
    public final CharSequence b(int position) {
        // The position indexes the array directly. An out-of-range position throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.gen_array)[position];
    }

}
