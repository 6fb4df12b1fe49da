// Stand-in for ExoPlayer's PlayerView: keeps its player and timeout, shows and hides its controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    public Player player;
    public int controllerShowTimeoutMs;
    public boolean controllerVisible;
    private PlayerControlView.VisibilityListener listener;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
        setController(VISIBLE);
    }

    public void setControllerShowTimeoutMs(int ms) {
        // Only stored: the controller never hides by itself here, whereas PlayerView hides it
        // after this many milliseconds.
        controllerShowTimeoutMs = ms;
    }

    public void hideController() {
        setController(GONE);
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        this.listener = listener;
    }

    private void setController(int visibility) {
        controllerVisible = visibility == VISIBLE;
        if (listener != null) listener.onVisibilityChange(visibility);
    }
}
