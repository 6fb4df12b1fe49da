// Stand-in for the ads SDK's interstitial ad: keeps unit id, immersive flag, listener; serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    // Test-only: loads succeed.
    public static boolean fillForTests;
    private boolean loaded;
    public String unitId;
    public boolean immersive;
    public AdRequest lastRequest;
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdUnitId(String id) {
        unitId = id;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        // Settles at once and calls neither onAdLoaded nor onAdFailedToLoad, whereas the SDK
        // reports the load result to the listener.
        loaded = fillForTests;
    }

    public void setImmersiveMode(boolean on) {
        immersive = on;
    }

    public void setAdListener(AdListener l) {
        listener = l;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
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
