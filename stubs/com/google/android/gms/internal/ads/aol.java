// Stand-in for the ads SDK's client factory source.
package com.google.android.gms.internal.ads;

public class aol {
    public static aoc b() {
        return new aoc();
    }
}
