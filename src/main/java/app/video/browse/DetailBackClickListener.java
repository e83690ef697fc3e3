/*
 * Back arrow of the video detail screen: a tap acts like the system back key on the host activity.
 */
package app.video.browse;

import android.view.View;

/**
 * Needs the fragment attached; getActivity() returns null otherwise.
 */
class DetailBackClickListener implements View.OnClickListener {
    final VideoDetailFragment outer;

    DetailBackClickListener(VideoDetailFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View view) {
        outer.getActivity().onBackPressed();
    }
}
