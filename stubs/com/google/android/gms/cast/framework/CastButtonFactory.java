// Stand-in for the cast SDK's button factory: with no devices there is no button to set up.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;

public class CastButtonFactory {
    /**
     * Does nothing, whereas the SDK sets up the menu's route button.
     */
    public static void setUpMediaRouteButton(Context context, Menu menu) {
    }
}
