/*
 * Tests the channel tabs of MainActivity using a JSON file that setUp writes and names through the
 * firestore.data property, with images taken from a folder named by storage.dir. Preferences fix
 * English as the language before the activity starts. showTab switches the pager and finds the
 * fragment whose position argument matches. The tests check filtering by language and genre, a
 * single insertion into favourites, and a missing image ending up as an empty url with no
 * drawable.
 */
package com.torrono.tvonlinefree.favorites;

import android.content.Context;
import android.database.DatabaseUtils;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrono.tvonlinefree.MainActivity;
import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.channel.ChannelsFragment;
import com.torrono.tvonlinefree.database.FavouritesDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static com.torrono.tvonlinefree.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChannelsFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    private static String channel(String name, String language, String genre) {
        // Builds one JSON entry keyed by name. For example, channel("Alpha","EN","Sport") gives
        // "Alpha":{"name":"Alpha",…,"language":"EN","genre":"Sport","cast":false,"urlimage":""}.
        // Names go in raw, so they must not contain quotes.
        return "\"" + name + "\":{\"name\":\"" + name + "\",\"urldirection\":\"http://127.0.0.1/" + name
                + "\",\"language\":\"" + language + "\",\"genre\":\"" + genre + "\",\"cast\":false,\"urlimage\":\"\"}";
    }

    @Before
    public void setUp() throws Exception {
        File data = folder.newFile();
        // EN has two Sport channels and one News channel, and ES has one Sport channel. The
        // musical list mixes EN and ES, so the English musical tab should keep only Mu.
        Files.write(data.toPath(), ("{\"lstChannelsEN\":{" + channel("Alpha", "EN", "Sport") + ","
                + channel("Beta", "EN", "Sport") + "," + channel("Gamma", "EN", "News") + "},"
                + "\"lstChannelsES\":{" + channel("Delta", "ES", "Sport") + "},"
                + "\"lstChannelsMusicals\":{" + channel("Mu", "EN", "Musical") + "," + channel("Nu", "ES", "Musical") + "}}").getBytes());
        File storage = folder.newFolder();
        // Only Alpha gets an image file, so Beta's image is missing. The source path is relative,
        // so the tests must run from the project root.
        Files.copy(Paths.get("stubs/data/storage/icon_cast.png"), new File(storage, "Alpha.png").toPath());
        System.setProperty("firestore.data", data.getPath());
        System.setProperty("storage.dir", storage.getPath());
        // Written with commit before the activity is built, so the values are in place when
        // startup reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                .putString("default_language", "EN").putInt("default_language_index", 0)
                .putBoolean("manual", true).putBoolean("checkbox_state", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared so one test's data file and folder do not leak into the next through the system
        // properties.
        System.clearProperty("firestore.data");
        System.clearProperty("storage.dir");
    }

    private RecyclerView showTab(int position) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position);
        settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Other tabs' fragments stay in the manager, so the position argument picks the one
            // just shown; a ChannelsFragment's view is its RecyclerView.
            if (fragment instanceof ChannelsFragment && fragment.getArguments().getInt("position") == position) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void genreTabListsChannelsOfItsLanguageAndGenre() throws Exception {
        // For English, tab 2 holds Alpha then Beta, and its genre and language codes appear as the
        // labels Sports and English.
        RecyclerView sport = showTab(2);
        assertEquals(2, sport.getChildCount());
        assertEquals("Alpha", text(sport, 0, R.id.name_channel));
        assertEquals("Beta", text(sport, 1, R.id.name_channel));
        assertEquals("Sports", text(sport, 0, R.id.genre_channel));
        assertEquals("English", text(sport, 0, R.id.language_channel));
        RecyclerView musical = showTab(3);
        assertEquals(1, musical.getChildCount());
        assertEquals("Mu", text(musical, 0, R.id.name_channel));
        assertEquals("Music", text(musical, 0, R.id.genre_channel));
    }

    @Test
    public void heartAddsChannelToFavouritesOnce() throws Exception {
        View heart = showTab(2).getChildAt(0).findViewById(R.id.image_fav);
        heart.performClick();
        // A second tap must not add a duplicate, so the table still holds one row.
        heart.performClick();
        FavouritesDbHelper helper = new FavouritesDbHelper(activity, "DBFavoritos");
        assertEquals(1, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "Favourites"));
        helper.close();
        assertTrue(activity.onNavigationItemSelected(((NavigationView) activity
                .findViewById(R.id.navview)).getMenu().findItem(R.id.menu_action_2)));
        settle();
        RecyclerView favourites = activity.findViewById(R.id.favorites_recyclerview);
        assertEquals(1, favourites.getChildCount());
        assertEquals("Alpha", text(favourites, 0, R.id.name_channel));
        assertEquals("Sports", text(favourites, 0, R.id.genre_channel));
    }

    @Test
    public void missingImageIsDroppedWhileExistingOneLoads() throws Exception {
        RecyclerView sport = showTab(2);
        FavoritesAdapter adapter = (FavoritesAdapter) sport.getAdapter();
        // Alpha's existing image becomes a file: url, while Beta's missing one becomes an empty
        // string and leaves its row without a drawable.
        assertTrue(adapter.channels.get(0).getUrlimage().startsWith("file:"));
        assertEquals("", adapter.channels.get(1).getUrlimage());
        assertNotNull(((ImageView) sport.getChildAt(0).findViewById(R.id.image_channel)).getDrawable());
        assertNull(((ImageView) sport.getChildAt(1).findViewById(R.id.image_channel)).getDrawable());
    }
}
