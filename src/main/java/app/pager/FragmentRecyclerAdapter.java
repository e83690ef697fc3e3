/*
 * Base adapter whose item count is whatever the subclass returns from getCount; subclasses also
 * supply the holders.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a fragment pager built on RecyclerView: one page per item, counted by getCount().
 */
public abstract class FragmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract int getCount();

    @Override
    public int getItemCount() {
        return getCount();
    }
}
