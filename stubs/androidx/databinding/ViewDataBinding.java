// Stand-in for the androidx data binding runtime, which no registry here serves: the base of the
// app's generated bindings. It finds the views a binding maps and runs its pending bindings on the
// main thread after the constructor, as the runtime does on the next frame.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** Layouts included with their own bindings; none of the app's layouts has one. */
    public static class IncludedLayouts {
    }

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final View mRoot;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            // The runtime skips a root that is not attached to a window and rebinds once it
            // attaches, but this stub runs the bindings either way.
            if (hasPendingBindings()) {
                executeBindings();
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public void invalidateAll() {
        requestRebind();
    }

    protected void requestRebind() {
        sMainHandler.removeCallbacks(mRebindRunnable);
        sMainHandler.post(mRebindRunnable);
    }

    /** The runtime keeps the binding on its root for lookups; nothing here looks one up. */
    protected void setRootTag(View view) {
    }

    /**
     * Slot 0 is the root; every view below it whose id is in viewsWithIds goes in that id's slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        // Only view ids are read here. The runtime also fills slots from views' binding tags,
        // which stay null in this stub.
        int index = viewsWithIds == null ? 0 : viewsWithIds.get(view.getId());
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
