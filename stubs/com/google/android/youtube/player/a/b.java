// Stand-in for the YouTube API's argument check.
package com.google.android.youtube.player.a;

public class b {
    public static String a(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
