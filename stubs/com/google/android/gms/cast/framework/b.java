// Stand-in for the cast SDK's button factory: with no devices there is no button to set up.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;

public class b {
    public static void a(Context context, Menu menu) {
    }
}
