/*
 * Locates a pager and an ad frame under a LinearLayout root and hands them to
 * AbstractVideoStatusBinding. The constructor maps 3 slots, passes slot 2 as a FrameLayout and
 * slot 1 as a RecyclerViewPager, tags the root and requests a rebind. After that, the dirty flag
 * is the only state kept.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.api.view.RecyclerViewPager;
import com.pelnerex.full.screen.video.status.download.R;

public class RecyclerPagerBinding extends AbstractVideoStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * recyclerView takes slot 1 and adbar slot 2, after the root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.adbar, 2);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public RecyclerPagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The frame from slot 2 is passed first, then the pager from slot 1, matching the superclass
    // parameter order; slot 1 must be a RecyclerViewPager.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (RecyclerViewPager) bindings[1]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clears the flag atomically with reading it; no view is updated because the layout has no
    // expressions.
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
    // Writing 1 makes hasPendingBindings return true until the requested pass resets it to 0.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
