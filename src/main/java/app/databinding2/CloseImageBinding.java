/*
 * Finds two image views under a FrameLayout root and gives them to BaseImageBinding. There are no
 * expressions to evaluate. The constructor maps the views, clears the root's tag, registers the
 * binding on the root and schedules a rebind. Later passes only reset the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class CloseImageBinding extends BaseImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Two ids take slots 1 and 2 after the root in slot 0, giving the 3 slots requested from
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.close, 2);
  }

  // views
  private final FrameLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public CloseImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CloseImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // imageView takes slot 1 (img) and closeImage takes slot 2 (close).
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.mRootView = (FrameLayout) bindings[0];
    // Clears the tag on the root view before setRootTag stores this binding on it.
    this.mRootView.setTag(null);
    setRootTag(root);

     invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // No view values are set here; the pass only moves the flag to 0 under the lock, so
    // hasPendingBindings reports false afterwards.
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
    // Setting 1 marks a pass as pending, and requestRebind asks ViewDataBinding to schedule one;
    // the flag starts at -1, which also counts as pending before the first pass.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
