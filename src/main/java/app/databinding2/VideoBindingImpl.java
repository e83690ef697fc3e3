/*
 * Concrete binding for the video page: mapBindings fills an 8-slot array from the inflated tree,
 * with slot 0 as the FrameLayout root and slots 1 to 7 as the ids in the static table. The private
 * constructor casts each slot into VideoBinding's parameter order, and the dirty flag only records
 * pending rebinds because no variables are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class VideoBindingImpl extends VideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.mVideoPlayer, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.favourite, 4);
        sViewsWithIds.put(R.id.share, 5);
        sViewsWithIds.put(R.id.download, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }
    // views
    private final android.widget.FrameLayout root;
    private long mDirtyFlags = -1L;

    public VideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: the first argument is downloadButton from slot 6 (download), then
        // favourite from slot 4, image from slot 1, mVideoPlayer from slot 2, progress from slot
        // 3, share from slot 5 and toolbar from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the constructor's View parameter, which shadows the FrameLayout field of
        // the same name.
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
