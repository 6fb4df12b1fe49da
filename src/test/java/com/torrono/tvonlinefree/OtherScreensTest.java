/*
 * Checks the smaller screens and helpers one at a time under Robolectric: the bundled web player,
 * the URL-checked YouTube web player, the native YouTube player, FancyToast's styling by type, and
 * FactoryPools' reuse rules. Most tests build an activity, then use Robolectric shadows to read
 * what its WebView or player was given.
 */
package com.torrono.tvonlinefree;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.Pools;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.a.a.i.a.FactoryPools;
import com.a.a.i.a.StateVerifier;
import com.b.a.a.toast.FancyToast;
import com.google.android.youtube.player.YouTubePlayerView;
import com.torrono.tvonlinefree.webviewplayer.WebPlayer;
import com.torrono.tvonlinefree.youtubeplayer.YPlayerActivity;
import com.torrono.tvonlinefree.youtubeplayer.Youtube;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @After
    public void reset() {
        // This static switch is shared by every test; clearing it lets later Youtube activities
        // initialise normally.
        YouTubePlayerView.failInitForTests = false;
    }

    @Test
    public void webPlayerLoadsBundledPageAndErrorPage() throws Exception {
        WebView web = Robolectric.buildActivity(WebPlayer.class).setup().get().findViewById(R.id.webView);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // File URLs may reach neither other files nor other origins, even though JavaScript runs.
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals("file:///android_asset/youtube.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("AndroidFunction"));
        // Any error reported to the WebViewClient swaps in the bundled error page; a null request
        // and a null error are enough to trigger it.
        shadowOf(web).getWebViewClient().onReceivedError(web, null, null);
        assertEquals("file:///android_asset/custom_error.html", shadowOf(web).getLastLoadedUrl());
        for (String page : new String[] {"youtube.html", "custom_error.html"}) {
            // The \A delimiter makes the whole asset a single token, so next returns the complete
            // page.
            String html = new Scanner(RuntimeEnvironment.getApplication().getAssets().open(page)).useDelimiter("\\A").next();
            assertTrue(page, html.contains("<html>"));
        }
    }

    @Test
    public void yPlayerLoadsOnlyWebUrls() throws Exception {
        // An upper-case scheme plus a query with &. The extra is URL-encoded, and the page must
        // load the decoded string unchanged, so the scheme check ignores case.
        String url = "HTTPS://www.youtube.com/embed/x?a=1&b=2";
        ActivityController<YPlayerActivity> c = Robolectric.buildActivity(YPlayerActivity.class,
                new Intent().putExtra("url", URLEncoder.encode(url, "utf-8"))).setup();
        assertEquals(url, shadowOf((WebView) c.get().findViewById(R.id.webView)).getLastLoadedUrl());
        View decor = c.get().getWindow().getDecorView();
        // Clears the flags; pause and resume must then set all six immersive flags again.
        decor.setSystemUiVisibility(0);
        c.pause().resume();
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
        // An ftp URL and a bare word are both refused, so the WebView loads nothing.
        for (String other : new String[] {"ftp://x", "youtube"}) {
            YPlayerActivity a = Robolectric.buildActivity(YPlayerActivity.class,
                    new Intent().putExtra("url", other)).setup().get();
            assertNull(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void youtubeCuesVideoOrToastsFailure() {
        Youtube ok = Robolectric.buildActivity(Youtube.class).setup().get();
        // A successful init cues this fixed video id and shows no toast.
        assertEquals("k0FdsZHzuc8", ((YouTubePlayerView) ok.findViewById(R.id.youtube_player_view)).cuedVideoId);
        assertNull(ShadowToast.getLatestToast());
        YouTubePlayerView.failInitForTests = true;
        // With init forced to fail, no video is cued and a long toast reports the failure.
        Youtube failed = Robolectric.buildActivity(Youtube.class).setup().get();
        assertNull(((YouTubePlayerView) failed.findViewById(R.id.youtube_player_view)).cuedVideoId);
        assertEquals("Failed to initialize.", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void fancyToastStylesByType() {
        Context ctx = RuntimeEnvironment.getApplication();
        // ERROR type: the toast must be long, carry the given text, hide imageView4, and show the
        // error background and the clear icon.
        Toast toast = FancyToast.makeFancyText(ctx, "Saved", FancyToast.ERROR);
        View v = toast.getView();
        ImageView icon = v.findViewById(R.id.toast_icon);
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("Saved", ((TextView) v.findViewById(R.id.toast_text)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.imageView4).getVisibility());
        assertEquals(R.drawable.error_shape, shadowOf(v.findViewById(R.id.toast_type).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.ic_clear_black_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The DEFAULT type shows no icon.
        View plain = FancyToast.makeFancyText(ctx, "Hi", FancyToast.DEFAULT).getView();
        assertEquals(View.GONE, plain.findViewById(R.id.toast_icon).getVisibility());
    }

    @Test
    public void factoryPoolsCreateReuseAndReset() {
        List<Boolean> checks = new ArrayList<>();
        StateVerifier verifier = new StateVerifier() {
            public void setRecycled(boolean recycled) {
                checks.add(recycled);
            }
        };
        // A pool of size 2 whose factory returns a Poolable that reports to verifier; acquire logs
        // false and release logs true.
        Pools.Pool<FactoryPools.Poolable> pool = FactoryPools.createPool(2, () -> new FactoryPools.Poolable() {
            public StateVerifier getStateVerifier() {
                return verifier;
            }
        });
        // Trace: acquire creates first (false), acquire creates a second (false), release of first
        // logs true, and acquire reuses first (false), giving [false, false, true, false].
        FactoryPools.Poolable first = pool.acquire();
        assertNotSame(first, pool.acquire());
        assertTrue(pool.release(first));
        assertSame(first, pool.acquire());
        assertEquals(Arrays.asList(false, false, true, false), checks);
        // The list pool empties a list on release and hands the same object back on the next
        // acquire.
        Pools.Pool<List<String>> lists = FactoryPools.createListPool();
        List<String> list = lists.acquire();
        list.add("x");
        lists.release(list);
        assertSame(list, lists.acquire());
        assertTrue(list.isEmpty());
    }
}
