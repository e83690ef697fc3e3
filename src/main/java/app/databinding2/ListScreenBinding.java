/*
 * Locates seven views of a list screen under a LinearLayout root and passes them to
 * BaseListBinding. The constructor first asks mapBindings for 8 slots. It then casts each slot to
 * the type the superclass parameter expects, tags the root and requests a rebind. Binding passes
 * only reset the dirty flag, because nothing is evaluated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.full.screen.video.status.download.R;

public class ListScreenBinding extends BaseListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Seven ids fill slots 1 to 7 and the root fills slot 0; a layout missing one of these ids
   * leaves that slot null, so the matching field is null.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.banner_ad, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.progressbar, 4);
    sViewsWithIds.put(R.id.no_data, 5);
    sViewsWithIds.put(R.id.top, 6);
    sViewsWithIds.put(R.id.adbar, 7);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // listContainer is slot 7 (adbar), bannerImage slot 2 (banner_ad), titleText slot 5 (no_data),
    // progressBar slot 4, recyclerView slot 3, toolbar slot 1 and topImage slot 6 (top).
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (ProgressBar) bindings[4]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[1]
        , (ImageView) bindings[6]
        );
    // The layout's root must be a LinearLayout or this cast throws.
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Swaps the flag to 0 inside the lock so a concurrent invalidateAll is either seen before the
    // reset or leaves 1 behind after it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    // Sets the pending flag, then requestRebind asks ViewDataBinding to schedule the pass that
    // clears it.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
