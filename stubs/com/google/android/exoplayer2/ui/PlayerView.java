// Stand-in for ExoPlayer's PlayerView: keeps its player and timeout, shows and hides its controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.y;

public class PlayerView extends FrameLayout {
    public y player;
    public int controllerShowTimeoutMs;
    public boolean controllerVisible;
    private b.b_2 listener;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(y player) {
        this.player = player;
        setController(VISIBLE);
    }

    public void setControllerShowTimeoutMs(int ms) {
        controllerShowTimeoutMs = ms;
    }

    public void a() {
        setController(GONE);
    }

    public void setControllerVisibilityListener(b.b_2 listener) {
        this.listener = listener;
    }

    private void setController(int visibility) {
        controllerVisible = visibility == VISIBLE;
        if (listener != null) listener.a(visibility);
    }
}
