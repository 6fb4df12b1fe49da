// Stand-in for the ads SDK's process-wide settings manager.
package com.google.android.gms.internal.ads;

public class aqn {
    public static final Object a = new Object();
    private static final aqn INSTANCE = new aqn();
    public aoc b;

    public static aqn a() {
        return INSTANCE;
    }
}
