/*
 * Locates the views of a layout with a LinearLayout root and hands them to BaseAdBinding, with no
 * data expressions to evaluate. The constructor maps the view hierarchy once, tags the root, then
 * calls invalidateAll. From then on, the only state is a dirty flag that executeBindings clears
 * and hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class AdBorderBinding extends BaseAdBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the three ids
   * take slots 1 to 3 and mapBindings is asked for 4 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.adbar, 1);
    sViewsWithIds.put(R.id.ad, 2);
    sViewsWithIds.put(R.id.border, 3);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public AdBorderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AdBorderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (ad) becomes titleText, slot 1 (adbar) adContainer and slot 3 (border) borderImage; a
    // cast throws if the view found for that slot has another type.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[3]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     // Runs last so the superclass fields and the root tag are already in place before a rebind is
     // requested.
     invalidateAll();
  }

  @Override
  protected void executeBindings() {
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
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
