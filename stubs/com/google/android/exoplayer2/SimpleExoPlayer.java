// Stand-in for ExoPlayer's SimpleExoPlayer: checks the HLS playlist over HTTP and reports states on the main thread.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private int run; // bumped by prepare, stop and release: reports of older runs are dropped
    public boolean playWhenReady, released;
    public int state = STATE_IDLE;

    public void prepare(HlsMediaSource mediaSource, boolean resetPosition, boolean resetState) {
        int r = ++run;
        report(r, STATE_BUFFERING);
        // Only checks that the playlist's first line starts with #EXTM3U and plays nothing,
        // whereas ExoPlayer loads and renders the stream.
        new Thread(() -> report(r, load(mediaSource) ? STATE_READY : 0)).start();
    }

    private static boolean load(HlsMediaSource source) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(source.uri.toString()).openConnection();
            c.setRequestProperty("User-Agent", source.hlsDataSourceFactory.userAgent);
            try {
                return c.getResponseCode() == 200 && String.valueOf(new BufferedReader(
                        new InputStreamReader(c.getInputStream(), "UTF-8")).readLine()).startsWith("#EXTM3U");
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    // Posts state s (0 = error, which leaves the player idle) to the listeners.
    private void report(int r, int s) {
        main.post(() -> {
            if (r != run) return;
            state = s == 0 ? STATE_IDLE : s;
            for (Player.EventListener l : listeners) {
                if (r != run) return;
                if (s == 0) l.onPlayerError(); else l.onPlayerStateChanged(s);
            }
        });
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // Only stored: nothing ever plays here, whereas ExoPlayer starts playback once ready.
        this.playWhenReady = playWhenReady;
    }

    public void stop(boolean reset) {
        report(++run, STATE_IDLE);
    }

    public void release() {
        released = true;
        run++;
        main.removeCallbacksAndMessages(null);
    }
}
