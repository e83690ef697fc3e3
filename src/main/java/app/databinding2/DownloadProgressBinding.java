/*
 * Locates the views of a download progress layout under a FrameLayout root and passes them to
 * BaseDownloadBinding in the superclass's parameter order. The constructor needs the bindings
 * array from mapBindings before any field can be set. It ends by calling invalidateAll, after
 * which the dirty flag is the only state. executeBindings clears that flag and hasPendingBindings
 * tests it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.api.view.CircleProgressBar;
import com.pelnerex.full.screen.video.status.download.R;

public class DownloadProgressBinding extends BaseDownloadBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Six ids occupy slots 1 to 6 and the root takes slot 0, hence the 7 slots asked of mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_linear, 1);
    sViewsWithIds.put(R.id.progress_frame, 2);
    sViewsWithIds.put(R.id.progressbar, 3);
    sViewsWithIds.put(R.id.percentage, 4);
    sViewsWithIds.put(R.id.cancel, 5);
    sViewsWithIds.put(R.id.adbar, 6);
  }

  // views
  private final FrameLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public DownloadProgressBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  /**
   * The remaining arguments are cancelButton from slot 5, mainLinear from slot 1, percentageText
   * from slot 4 and progressCircle from slot 3, which must be a CircleProgressBar for the cast to
   * succeed.
   */
  private DownloadProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // progressFrame is slot 2 (progress_frame) and progressLayout is slot 6 (adbar).
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (Button) bindings[5]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[6]
        , (CircleProgressBar) bindings[3]
        );
    // The root is cast to FrameLayout, so the layout's top-level view must be one.
    this.mRootView = (FrameLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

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
    // With mDirtyFlags at -1 or 1 this returns true, and after executeBindings has set 0 it
    // returns false until the next invalidateAll.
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
