/*
 * Toolbar navigation click handler that triggers the hosting activity's back action for the
 * AdFragment it was given.
 */
package app.video.browse;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final AdFragment fragment;

    BackClickListener(AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
