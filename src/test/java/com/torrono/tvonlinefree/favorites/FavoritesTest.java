/*
 * Tests the favourites list of MainActivity. open() writes four English channels to the JSON file
 * read through firestore.data: A is castable with an image, N is not castable, U has no cast flag
 * and Y is a YouTube embed. It then inserts the given favourite rows straight into the SQLite
 * table, starts the activity and opens favourites from the drawer. click() taps a row and returns
 * the next started activity, or null. reset() clears the ad and cast test switches and the data
 * property after each test.
 */
package com.torrono.tvonlinefree.favorites;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.torrono.tvonlinefree.MainActivity;
import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.Settle;
import com.torrono.tvonlinefree.ads.AdsHolder;
import com.torrono.tvonlinefree.castplayer.CastPlayerActivity;
import com.torrono.tvonlinefree.database.FavouritesDbHelper;
import com.torrono.tvonlinefree.exoplayer.PlayerActivity;
import com.torrono.tvonlinefree.youtubeplayer.YPlayerActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Contains a space, so the test can check how the url is encoded in the intent.
     */
    private static final String HLS = "http://127.0.0.1/a b.m3u8";
    private ActivityController<MainActivity> controller;
    private MainActivity act;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        InterstitialAd.fillForTests = false;
        CastContext.disconnectForTests();
        System.clearProperty("firestore.data");
    }

    private RecyclerView open(Object[]... rows) throws Exception {
        File data = tmp.newFile();
        Files.write(data.toPath(), ("{\"lstChannelsEN\":{\"A\":{\"name\":\"A\",\"urldirection\":\"" + HLS
                + "\",\"cast\":true,\"urlimage\":\"http://127.0.0.1/a.png\"},\"N\":{\"name\":\"N\",\"urldirection\":\""
                + HLS + "\",\"cast\":false},\"U\":{\"name\":\"U\",\"urldirection\":\"" + HLS + "\"},\"Y\":{\"name\":\"Y\",\"urldirection\":\"https://www.youtube.com/embed/x\"}}}")
                .getBytes("UTF-8"));
        System.setProperty("firestore.data", data.getPath());
        app.getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                .putString("default_language", "EN").putInt("default_language_index", 0).commit();
        SQLiteDatabase db = new FavouritesDbHelper(app, "DBFavoritos").getWritableDatabase();
        for (Object[] row : rows) {
            // Values are bound in column order. For example, row(1,"A") inserts cast 1, A, Sport,
            // an empty url and EN.
            db.execSQL("INSERT INTO Favourites (c_cast, name, genre, url, lang) VALUES (?, ?, ?, ?, ?)", row);
        }
        db.close();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        // true means the drawer item's action was handled.
        assertTrue(((NavigationView) act.findViewById(R.id.navview)).getMenu().performIdentifierAction(R.id.menu_action_2, 0));
        Settle.settle();
        return act.findViewById(R.id.favorites_recyclerview);
    }

    private Intent click(RecyclerView list, int row) throws Exception {
        list.getChildAt(row).performClick();
        Settle.settle();
        // Removes the intent it returns, so a later call sees only activities started after this
        // click; null means nothing started.
        return shadowOf(act).getNextStartedActivity();
    }

    private static Object[] row(int cast, String name) {
        // The url column stays empty, so the tests expect the address to come from the channel
        // data by name.
        return new Object[]{cast, name, "Sport", "", "EN"};
    }

    @Test
    public void favouriteOpensPlayerWithEncodedUrlAndName() throws Exception {
        RecyclerView list = open(row(1, "A"));
        // The favourites screen hides the tab bar, and pressing back at the end shows it again.
        assertEquals(View.GONE, act.findViewById(R.id.appbartabs).getVisibility());
        assertEquals("Sports", ((TextView) list.getChildAt(0).findViewById(R.id.genre_channel)).getText().toString());
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.language_channel)).getText().toString());
        Intent intent = click(list, 0);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        // URLEncoder turns ':' and '/' into %3A and %2F and the space into +.
        assertEquals("http%3A%2F%2F127.0.0.1%2Fa+b.m3u8", intent.getStringExtra("url"));
        assertEquals("A", intent.getStringExtra("name"));
        // Back from the player with an ad served: the ad shows, the channel opens when it closes.
        InterstitialAd.fillForTests = true;
        controller.pause().resume();
        assertNotNull(click(list, 0));
        // After the click the ad no longer counts as loaded, and it was shown in immersive mode.
        assertFalse(AdsHolder.interstitialAd.isLoaded());
        assertTrue(AdsHolder.interstitialAd.immersive);
        act.onBackPressed();
        Settle.settle();
        assertEquals(View.VISIBLE, act.findViewById(R.id.appbartabs).getVisibility());
    }

    @Test
    public void heartAndLongPressRemoveFromListAndTable() throws Exception {
        // The heart removes A, then a long press on the new first row removes N. That leaves only
        // Y in both the list and the table, and neither gesture starts an activity.
        RecyclerView list = open(row(1, "A"), row(0, "N"), row(0, "Y"));
        list.getChildAt(0).findViewById(R.id.image_fav).performClick();
        Settle.settle();
        assertTrue(list.getChildAt(0).performLongClick());
        Settle.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Y", ((TextView) list.getChildAt(0).findViewById(R.id.name_channel)).getText().toString());
        SQLiteDatabase db = new FavouritesDbHelper(app, "DBFavoritos").getReadableDatabase();
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db, "Favourites"));
        db.close();
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void youtubeUrlOpensYouTubePlayerAndMissingChannelNothing() throws Exception {
        RecyclerView list = open(row(0, "Y"), row(0, "Gone"));
        Intent intent = click(list, 0);
        assertEquals(YPlayerActivity.class.getName(), intent.getComponent().getClassName());
        // Gone does not exist in the channel data, so clicking it opens nothing.
        assertNull(click(list, 1));
    }

    @Test
    public void castSessionQueuesCastableChannelAndAdvisesOnOthers() throws Exception {
        RecyclerView list = open(row(1, "A"), row(0, "N"), row(1, "U"));
        // With a session connected, a castable channel is queued on the cast device and the cast
        // controller screen opens.
        CastContext.connectForTests();
        Intent intent = click(list, 0);
        assertEquals(CastPlayerActivity.class.getName(), intent.getComponent().getClassName());
        MediaQueueItem[] queue = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession().getRemoteMediaClient().queue;
        assertEquals(1, queue.length);
        MediaInfo media = queue[0].media;
        assertEquals(HLS, media.url);
        // The .m3u8 address is sent with the HLS content type.
        assertEquals("application/x-mpegURL", media.contentType);
        assertEquals("A", media.metadata.strings.get(MediaMetadata.KEY_TITLE));
        CastPlayerActivity cast = Robolectric.buildActivity(CastPlayerActivity.class, intent).setup().get();
        assertEquals("A", ((TextView) cast.findViewById(R.id.txt_cast_name)).getText().toString());

        // A channel marked not castable starts nothing and shows an advice dialog instead.
        assertNull(click(list, 1));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // a document without a cast flag plays here
        assertEquals(PlayerActivity.class.getName(), click(list, 2).getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsToastAndOpensNothing() throws Exception {
        RecyclerView list = open(row(0, "A"));
        // With no active network, the app sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(click(list, 0));
        assertEquals(app.getString(R.string.errorconnectionmessage), ShadowToast.getTextOfLatestToast());
    }
}
