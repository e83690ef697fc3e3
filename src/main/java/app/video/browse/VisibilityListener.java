/*
 * Keeps the detail fragment's toolbar in step with the player controls: it is shown while they are
 * VISIBLE and set GONE for any other visibility, including INVISIBLE.
 */
package app.video.browse;

import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;

class VisibilityListener implements PlayerControlView.VisibilityListener {
    final VideoDetailFragment outer;
    VisibilityListener(VideoDetailFragment fragment){
        outer = fragment;
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if(visibility==View.VISIBLE){
            outer.binding.toolbar.setVisibility(View.VISIBLE);
        }
        else{
            outer.binding.toolbar.setVisibility(View.GONE);
        }
    }
}
