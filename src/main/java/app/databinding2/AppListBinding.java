/*
 * Finds five identified views under a LinearLayout root and passes them to BaseRecyclerBinding as
 * typed references. No values are bound: the constructor maps the hierarchy, registers this
 * binding on the root and requests a rebind. executeBindings and hasPendingBindings then only
 * clear and test a shared dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.full.screen.video.status.download.R;

public class AppListBinding extends BaseRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Five ids fill slots 1 to 5 and slot 0 is the root, which is why mapBindings below is called
   * with 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.app_name, 3);
    sViewsWithIds.put(R.id.version, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public AppListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters, not the slots: titleText from slot 3 (app_name),
    // iconImage slot 2, mainLinear slot 1 (main), recyclerView slot 5, versionText slot 4.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);

     invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and the reset happen under one lock so an invalidateAll running at the same moment
    // is not overwritten by a stale zero.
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
