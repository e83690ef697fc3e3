/*
 * Concrete binding for a toolbar screen. One mapBindings pass resolves its four id-bearing views
 * and the LinearLayout root, which are then passed to the base class. The layout binds no
 * variables, so only the pending-flag bookkeeping remains.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class SecondBindingImpl extends AbstractSecondBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.banner_ad, 2);
    viewsWithIds.put(R.id.main_frame, 3);
    viewsWithIds.put(R.id.adbar, 4);
  }

  /**
   * Starts at -1 so that a freshly built binding counts as pending. markDirty later sets it to 1,
   * and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout rootLayout;

  public SecondBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (mDirtyFlags != 0);
    }
  }

  public void markDirty() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private SecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markDirty();
  }
}
