// Stand-in for the ads SDK's client factory holder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdClientCreator {
    public AdClientCreator(AdClient factory, Context context) {
    }
}
