package com.torrono.tvonlinefree;

import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRunShowsGenreTabsAndLanguageDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        TabLayout tabs = activity.findViewById(R.id.appbartabs);
        String[] genres = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.gen_array);
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(genres[i], tabs.getTabAt(i).getText());
        }
        DialogFragment languageDialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("langdialog");
        assertTrue(languageDialog.getDialog().isShowing());
        assertFalse(languageDialog.isCancelable());
    }
}
