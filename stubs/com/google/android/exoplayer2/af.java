// Stand-in for ExoPlayer's player: checks the HLS playlist over HTTP and reports states on the main thread.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.h.c.j;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class af implements y {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<y.b> listeners = new ArrayList<>();
    private int run; // bumped by prepare, stop and release: reports of older runs are dropped
    public boolean playWhenReady, released;
    public int state = 1;

    public void a(j source, boolean resetPosition, boolean resetState) {
        int r = ++run;
        report(r, 2);
        new Thread(() -> report(r, load(source) ? 3 : 0)).start();
    }

    private static boolean load(j source) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(source.uri.toString()).openConnection();
            c.setRequestProperty("User-Agent", source.a.userAgent);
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
            state = s == 0 ? 1 : s;
            for (y.b l : listeners) {
                if (r != run) return;
                if (s == 0) l.e(); else l.a_(s);
            }
        });
    }

    public void a(y.b listener) {
        listeners.add(listener);
    }

    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void c(boolean reset) {
        report(++run, 1);
    }

    public void i() {
        released = true;
        run++;
        main.removeCallbacksAndMessages(null);
    }
}
