package app.video.browse;

import android.view.View;

/**
 * Needs the fragment attached; getActivity() returns null otherwise.
 */
class BackClickListener2 implements View.OnClickListener {
    final VideoDetailFragment outer;

    BackClickListener2(VideoDetailFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View view) {
        outer.getActivity().onBackPressed();
    }
}
