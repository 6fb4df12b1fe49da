// Stand-in for the ads SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLog {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
