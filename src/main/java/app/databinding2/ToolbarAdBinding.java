/*
 * Locates a Toolbar and a frame under a LinearLayout root and passes them to BaseToolbarBinding.
 * The constructor maps 3 slots, sets the superclass fields, tags the root and calls invalidateAll.
 * The dirty flag that executeBindings clears and hasPendingBindings reads is then the only state
 * kept.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class ToolbarAdBinding extends BaseToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * toolbar occupies slot 1 and adbar slot 2, with the root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.adbar, 2);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public ToolbarAdBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // frameContainer receives slot 2 (adbar) and toolbar slot 1, in the superclass's parameter
    // order rather than slot order.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (Toolbar) bindings[1]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // A pass only resets the flag to 0 under the lock.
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
    // Any nonzero value marks the binding as pending; requestRebind then schedules the pass that
    // zeroes it.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
