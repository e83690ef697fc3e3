/*
 * Holds a pager page's container view, the fragment currently placed in it, and the position that
 * fragment was made for.
 */
package app.view.pager.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A page's container and the fragment it shows while on screen.
 */
class FragmentPageHolder extends RecyclerView.ViewHolder {
    Fragment fragment;
    int position;

    FragmentPageHolder(View container) {
        super(container);
    }
}
