// Stand-in for the SDK's object wrapper.
package com.google.android.gms.b;

public class b {
    public final Object wrapped;

    private b(Object o) {
        wrapped = o;
    }

    public static b a(Object o) {
        return new b(o);
    }
}
