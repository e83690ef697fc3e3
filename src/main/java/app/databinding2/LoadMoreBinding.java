/*
 * Data Binding class for a load-more row layout: it maps the layout's views into a slot array,
 * passes the progress bar to its BaseProgressBinding parent and keeps the root LinearLayout
 * itself. It declares no variables, so a rebind only tracks a dirty flag and updates no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class LoadMoreBinding extends BaseProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array holds the view with id load_more, and slot 0 is the root,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.load_more, 1);
    }
    // views
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1L;

    public LoadMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoadMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ProgressBar) bindings[1]);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind here, and it keeps hasPendingBindings false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
