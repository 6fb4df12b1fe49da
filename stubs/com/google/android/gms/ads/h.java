// Stand-in for the ads SDK's interstitial ad: keeps unit id, immersive flag, listener; serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    // Test-only: loads succeed.
    public static boolean fillForTests;
    public final a_2 a = new a_2();
    public String unitId;
    public boolean immersive;
    public AdRequest lastRequest;
    AdListener listener;

    public static final class a_2 {
        boolean loaded;

        public boolean a() {
            return loaded;
        }
    }

    public h(Context context) {
    }

    public void a(String id) {
        unitId = id;
    }

    public void a(AdRequest request) {
        lastRequest = request;
        a.loaded = fillForTests;
    }

    public void a(boolean on) {
        immersive = on;
    }

    public void a(AdListener l) {
        listener = l;
    }

    public void a() {
        if (!a.loaded) {
            return;
        }
        a.loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
