// Stand-in for the ads SDK's client factory holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class aoh {
    public aoh(aoc factory, Context context) {
    }
}
