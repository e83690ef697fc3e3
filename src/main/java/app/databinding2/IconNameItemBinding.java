/*
 * Finds a container, an icon and a name view under a LinearLayout root and hands them to
 * BaseItemBinding. No values are bound, so a binding pass does nothing but clear the dirty flag.
 * The constructor calls invalidateAll after the fields are assigned, so a pass is scheduled right
 * away.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class IconNameItemBinding extends BaseItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Three ids map to slots 1 to 3, with slot 0 reserved for the root, so the array has 4 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_linear, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.name, 3);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public IconNameItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IconNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // iconImage comes from slot 2 (icon), mainLinear from slot 1 (main_linear) and nameText from
    // slot 3 (name).
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the current flag and zeroes it under the instance lock; with no expressions, nothing
    // else depends on the value read.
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
    // Any nonzero value counts as pending, so writing 1 is enough for hasPendingBindings to return
    // true until the next pass.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
