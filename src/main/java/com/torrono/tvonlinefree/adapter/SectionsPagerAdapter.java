package com.torrono.tvonlinefree.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.channel.ChannelsFragment;
import com.torrono.tvonlinefree.data.LanguageCatalog;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */

public final class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page titles come from R.array.gen_array, so that array needs at least this many entries.
     */
    final int pageCount = 7;
    private Context context;
    private String tag;
    private String language;
    private LanguageCatalog cache;


    public SectionsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public final Fragment getItem(int position) {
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
    public final CharSequence getPageTitle(int position) {
        // The position indexes the array directly. An out-of-range position throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.gen_array)[position];
    }

    @Override
    public final long getItemId(int position) {
        // The pager keeps fragments by item id, so the id names the language too: a new language
        // gets new tabs instead of the old language's fragments.
        String key = ((Activity) context).getSharedPreferences("my_preferences", Context.MODE_PRIVATE).getString("default_language", "");
        return key.hashCode() * 31L + position;
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

}
