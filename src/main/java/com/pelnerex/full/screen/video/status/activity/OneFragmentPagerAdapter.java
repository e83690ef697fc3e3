/*
 * Supplies OneActivity's pager with one fragment per entry in the activity's items list, choosing
 * VideoDetailFragment for view type 1 and AdFragment for every other type. Before building a
 * fragment it runs a pending controller reset and clears the flag, so later pages do not reset
 * again.
 */
package com.pelnerex.full.screen.video.status.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.video.browse.AdFragment;
import app.video.browse.VideoDetailFragment;
import app.view.pager.adapter.StateFragmentAdapter;

class OneFragmentPagerAdapter extends StateFragmentAdapter {
    final OneActivity activity;

    OneFragmentPagerAdapter(OneActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position, Fragment.SavedState savedState) {
        // Exceptions from reset are printed and swallowed so the fragment is still built; if reset
        // throws, resetPending stays true and the reset is tried again on the next createFragment.
        try {
            if (this.activity.resetPending) {
                this.activity.controller.reset();
                this.activity.resetPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.activity.items.get(position).getViewType() == 1) {
            return new VideoDetailFragment(this.activity.items.get(position), position);
        }
        return new AdFragment(this.activity.items.get(position), position);
    }

    @Override
    public int getCount() {
        try {
            return this.activity.items.size();
        } catch (Exception e) {
            e.printStackTrace();
            // Reports zero pages when items cannot be read, for example when the list is null.
            return 0;
        }
    }

    @Override
    public void releaseItem(int position, Fragment fragment) {
    }
}
