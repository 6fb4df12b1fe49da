/*
 * Tests PlayerActivity against a local HTTP server that serves a one-line HLS playlist for
 * /live.m3u8 and a 404 for any other path. The hold latch lets a test keep the server from
 * answering, so the loading dialog can be checked while the player buffers. In that case start()
 * skips waiting, and the test calls await itself after releasing the latch. frame() advances the
 * main looper in 50 ms steps, and await repeats it until the player leaves buffering. The tests
 * cover the error dialog, the volume and brightness bars with their stored values, and play/pause
 * with immersive mode.
 */
package com.torrono.tvonlinefree.exoplayer;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.sun.net.httpserver.HttpServer;
import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.dialogs.LoadErrorDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * These system UI bits are set while the player is in immersive fullscreen and clear while the
     * system bars show.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
    /**
     * A count of zero lets requests through at once. The field is volatile because the server
     * thread reads it while the test thread replaces it.
     */
    private volatile CountDownLatch hold = new CountDownLatch(0);
    private HttpServer server;
    private ActivityController<PlayerActivity> controller;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which start() reads back through getAddress()
        // to build the channel url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean ok = ex.getRequestURI().getPath().equals("/live.m3u8");
            byte[] body = "#EXTM3U\n".getBytes("UTF-8");
            // Blocks the server thread until the test counts the latch down.
            try { hold.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
            // A length of -1 sends the 404 with no response body.
            ex.sendResponseHeaders(ok ? 200 : 404, ok ? body.length : -1);
            if (ok) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // the loading dialog's endless animation would keep idle() busy: frames run in frame() only
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        // Releases any request still held, so no handler thread stays blocked after the test.
        hold.countDown();
        server.stop(0);
    }

    private PlayerActivity start(String path) throws Exception {
        controller = Robolectric.buildActivity(PlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("url", URLEncoder.encode("http://127.0.0.1:" + server.getAddress().getPort() + path, "utf-8"))
                .putExtra("name", "Canal 1")).setup();
        PlayerActivity a = controller.get();
        // While the latch holds, the player cannot leave buffering, so waiting here would use up
        // all 200 rounds.
        if (hold.getCount() == 0) await(a);
        return a;
    }

    private static void await(PlayerActivity a) throws InterruptedException {
        // Runs at most 200 rounds of 50 ms looper time plus 20 ms of real sleep, which gives the
        // server thread time to answer. The last frame runs work posted by the final state change.
        for (int i = 0; i < 200 && a.player.state == Player.STATE_BUFFERING; i++) {
            frame();
            Thread.sleep(20);
        }
        frame();
    }

    private static void frame() {
        // Advances the main looper clock by 50 ms and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static int res(View view) {
        // Reads the resource id of the drawable an ImageView shows, so icons can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsPlaylistAfterLoadingDialog() throws Exception {
        hold = new CountDownLatch(1);
        PlayerActivity a = start("/live.m3u8");
        assertEquals("Canal 1", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(a.loadingDialog.isShowing());
        assertEquals("Loading Canal 1", ((TextView) a.loadingDialog.findViewById(R.id.dmax_spots_title)).getText().toString());
        hold.countDown();
        await(a);
        assertEquals(Player.STATE_READY, a.player.state);
        assertFalse(a.loadingDialog.isShowing());
        controller.destroy();
        assertTrue(a.player.released);
    }

    @Test
    public void missingPlaylistShowsErrorDialogThatFinishes() throws Exception {
        PlayerActivity a = start("/gone.m3u8");
        // No hold is set here, so start() has already waited out the 404: the loading dialog is
        // gone and the player is released before the error dialog is read.
        assertFalse(a.loadingDialog.isShowing());
        assertTrue(a.player.released);
        LoadErrorDialogFragment error = (LoadErrorDialogFragment) a.getSupportFragmentManager().findFragmentByTag("Errordialog");
        ((AlertDialog) error.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One frame runs any work the click posted before finishing is checked.
        frame();
        assertTrue(a.isFinishing());
    }

    private static void volume(PlayerActivity a, int level, int icon) {
        assertEquals(level, ((SeekBar) a.findViewById(R.id.seekBarVol)).getProgress());
        assertEquals(level, a.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(icon, res(a.findViewById(R.id.img_volume)));
    }

    @Test
    public void volumeBarMuteKeysAndStoredVolume() throws Exception {
        PlayerActivity a = start("/live.m3u8");
        SeekBar bar = a.findViewById(R.id.seekBarVol);
        assertEquals(15, bar.getMax());
        // Volume up from 0 gives 1. The mute icon toggles between 0 and the level before muting,
        // here 1, and the bar, stream and icon always move together.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        volume(a, 1, R.drawable.ic_volume_up);
        a.findViewById(R.id.img_volume).performClick();
        volume(a, 0, R.drawable.ic_volume_off);
        a.findViewById(R.id.img_volume).performClick();
        volume(a, 1, R.drawable.ic_volume_up);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        volume(a, 0, R.drawable.ic_volume_off);
        bar.setProgress(9);
        // There is no drag gesture here, so the stop-tracking callback is called directly; that is
        // when the test expects volumen to be saved.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(9, PreferenceManager.getDefaultSharedPreferences(a).getInt("volumen", -1));
        // A freshly started activity reads the stored 9 back into its bar.
        assertEquals(9, ((SeekBar) start("/live.m3u8").findViewById(R.id.seekBarVol)).getProgress());
    }

    @Test
    public void brightnessBarSetsWindowAndIsStored() throws Exception {
        PlayerActivity a = start("/live.m3u8");
        SeekBar bar = a.findViewById(R.id.seekBarBright);
        assertEquals(255, bar.getMax());
        // no stored value: half brightness, not a dark screen
        assertEquals(127, bar.getProgress());
        // Window brightness is progress divided by 255: 127/255 ≈ 0.498 here, and 51/255 = 0.2
        // after the change below.
        assertEquals(127 / 255f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        bar.setProgress(51);
        // The window changes as soon as progress changes, before tracking stops and the value is
        // stored.
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(51, PreferenceManager.getDefaultSharedPreferences(a).getInt("bright", -1));
        a = start("/live.m3u8");
        assertEquals(51, ((SeekBar) a.findViewById(R.id.seekBarBright)).getProgress());
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 1e-6);
    }

    @Test
    public void playPauseButtonPauseResumeAndBack() throws Exception {
        PlayerActivity a = start("/live.m3u8");
        View button = a.findViewById(R.id.button_playpause);
        View decor = a.getWindow().getDecorView();
        assertTrue(a.player.playWhenReady);
        controller.pause();
        assertFalse(a.player.playWhenReady);
        controller.resume();
        assertTrue(a.player.playWhenReady);
        button.performClick();
        assertFalse(a.player.playWhenReady);
        assertEquals(R.drawable.ic_play, res(button));
        // After a user pause the system bars stay visible; hiding the controller brings the
        // immersive flags back.
        assertEquals(0, decor.getSystemUiVisibility() & IMMERSIVE);
        a.playerView.hideController();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);
        // After a user pause, an activity pause and resume does not restart playback.
        controller.pause().resume();
        assertFalse(a.player.playWhenReady);
        button.performClick();
        assertTrue(a.player.playWhenReady);
        assertEquals(R.drawable.ic_pause, res(button));
        // Back releases the player and finishes the activity.
        a.onBackPressed();
        assertTrue(a.player.released);
        assertTrue(a.isFinishing());
    }
}
