// Stand-in for the YouTube API's argument check.
package com.google.android.youtube.player.internal;

public class Preconditions {
    public static String checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
