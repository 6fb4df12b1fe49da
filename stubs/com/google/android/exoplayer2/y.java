// Stand-in for ExoPlayer's Player interface: holds the listener type.
package com.google.android.exoplayer2;

public interface y {
    // Player event listener; a_(int) reports the playback state, e() an error.
    interface b {
        void a();
        void a(ag value);
        void a_(int playbackState);
        void b();
        void c();
        void d();
        void e();
        void f();
        void g();
        void h();
    }
}
