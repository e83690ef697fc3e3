/*
 * Concrete binding for the main layout: mapBindings walks the inflated tree once and fills a
 * 7-slot array, and the private constructor casts those entries and passes them to MainBinding in
 * its parameter order. With no bound variables, the dirty-flag methods only track whether a rebind
 * was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class MainBindingImpl extends MainBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 belong to views found by id, and slot 0 is the tagged root, which is the
        // DrawerLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.banner_ad, 2);
        sViewsWithIds.put(R.id.recyclerView_cat, 3);
        sViewsWithIds.put(R.id.main_frame, 4);
        sViewsWithIds.put(R.id.adbar, 5);
        sViewsWithIds.put(R.id.navigation, 6);
    }
    /**
     * Starts at -1 (all bits set) so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot table: for example adBar takes slot 5 (adbar) and
        // categoryList slot 3 (recyclerView_cat), so editing one side without the other breaks the
        // cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.drawer.setTag(null);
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
            mDirtyFlags = 0;
        }
    }

}
