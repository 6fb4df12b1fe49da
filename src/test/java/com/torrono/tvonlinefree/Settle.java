/*
 * Drains the main looper ten times with 30 ms sleeps, then once more, so results posted from other
 * threads reach the UI before a test reads it.
 */
package com.torrono.tvonlinefree;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** Lets the main looper run while background work (Firestore reads, HTTP) finishes. */
public final class Settle {
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
