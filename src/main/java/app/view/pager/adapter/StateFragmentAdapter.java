/*
 * Hosts one fragment per RecyclerView item, driven by attach and detach instead of bind. On
 * attach, the subclass creates the page's fragment, which then replaces the container's content.
 * On detach, the fragment's state is saved under its position, the fragment is removed and then
 * passed to releaseItem. Every transaction commits immediately, so a page's fragment is present
 * only while its container is in the window.
 */
package app.view.pager.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.FragmentRecyclerAdapter;

/**
 * Shows one fragment per page. A page's fragment is made by createFragment when its container
 * comes on screen, since the fragment manager finds containers only in the window, and is removed
 * when the container leaves it; the removed fragment's state is kept by position and handed to
 * createFragment when that page comes back.
 */
public abstract class StateFragmentAdapter extends FragmentRecyclerAdapter {
    final FragmentManager fragmentManager;
    /**
     * Keyed by adapter position, so a kept state follows the position, not the item that was
     * there. An entry is overwritten on the next detach of that position.
     */
    final SparseArray<Fragment.SavedState> savedStates = new SparseArray<>();

    public StateFragmentAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Pages that the fragment manager brought back after a re-creation have lost their
        // containers, whose ids are made anew: the pager makes its pages again, so these go.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Fragments with id 0 were added without a container and are left in place.
            if (fragment.getId() != 0) {
                transaction.remove(fragment);
            }
        }
        // Committed at once so the old pages are gone before this adapter places any new one.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * savedState is null when this position has no stored state. The returned fragment must not
     * already be added, since its initial state is set and it is placed right after.
     */
    public abstract Fragment createFragment(int position, Fragment.SavedState savedState);

    /** Called after the page's fragment has been removed. */
    public abstract void releaseItem(int position, Fragment fragment);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        // Each container needs its own id: the fragment manager looks containers up by id.
        container.setId(View.generateViewId());
        // MATCH_PARENT in both directions makes each page fill the pager.
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentPageHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The fragment is added in onViewAttachedToWindow, once the container can be found.
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        FragmentPageHolder page = (FragmentPageHolder) holder;
        // Recorded here so detach stores the state under the same key, even if the adapter
        // position has moved since.
        page.position = holder.getAdapterPosition();
        Fragment.SavedState savedState = savedStates.get(page.position);
        page.fragment = createFragment(page.position, savedState);
        // Initial state can only be set before the fragment is added, so this comes before the
        // transaction.
        if (savedState != null) {
            page.fragment.setInitialSavedState(savedState);
        }
        // replace drops whatever fragment is still in this container, and commitNow runs the
        // transaction synchronously instead of queueing it.
        fragmentManager.beginTransaction().replace(holder.itemView.getId(), page.fragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        FragmentPageHolder page = (FragmentPageHolder) holder;
        if (page.fragment != null) {
            Fragment fragment = page.fragment;
            // Cleared first so a repeated detach finds nothing and does nothing.
            page.fragment = null;
            // saveFragmentInstanceState works only on a fragment added to this manager, so a
            // fragment that never got added leaves no state behind.
            if (fragment.isAdded()) {
                savedStates.put(page.position, fragmentManager.saveFragmentInstanceState(fragment));
            }
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            // Runs after removal, so subclasses get a fragment that is already out of its
            // container.
            releaseItem(page.position, fragment);
        }
    }
}
