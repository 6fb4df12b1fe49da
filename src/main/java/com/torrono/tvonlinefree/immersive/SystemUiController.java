package com.torrono.tvonlinefree.immersive;

import android.view.View;

//For sticky immersive fullscreen only
public final class SystemUiController {

    private int uiFlags;

    /**
     * Hides both bars. In sticky mode a swipe reveals them only briefly, and the flags are kept.
     */
    public final void enableImmersiveMode(View decorView) {
        uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY; //stay in sticky immersive even if user exit momentarily

        decorView.setSystemUiVisibility(uiFlags);

    }

    public final void disableImmersiveMode(View decorView) {
        // Only the layout flags remain, so content stays laid out behind the bars and does not
        // jump when they show.
        uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiFlags);

    }
}
