// Stand-in for ExoPlayer's PlayerView (com.google.android.exoplayer2.ui.PlayerView): the view a
// layout holds for the video. It keeps the player it shows, and a tap shows or hides its
// controller as the real view does, telling the controller visibility listener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    SimpleExoPlayer player;
    PlayerControlView.VisibilityListener controllerVisibilityListener;
    // The controller shows when playback starts, so the first tap hides it.
    int controllerVisibility = View.VISIBLE;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // The player is only stored, and nothing renders its video.
        this.player = player;
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        controllerVisibilityListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Only taps toggle it here, whereas the library's controller also hides itself after a
        // timeout.
        controllerVisibility = controllerVisibility == View.VISIBLE ? View.GONE : View.VISIBLE;
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChange(controllerVisibility);
        }
        return true;
    }
}
