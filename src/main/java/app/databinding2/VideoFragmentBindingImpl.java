/*
 * Concrete binding for a list screen layout. Five id-bearing views and a LinearLayout root are
 * found in one tree walk, cast and handed to the base class. A flag word tracks pending rebinds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.full.screen.video.status.download.R;

public class VideoFragmentBindingImpl extends AbstractVideoFragmentBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slot numbers follow the order of these put calls, not the base constructor's parameter
    // order. For example, noData sits in slot 4 yet is the first view argument below.
    viewsWithIds.put(R.id.recyclerView, 1);
    viewsWithIds.put(R.id.progress_frame, 2);
    viewsWithIds.put(R.id.progressbar, 3);
    viewsWithIds.put(R.id.no_data, 4);
    viewsWithIds.put(R.id.top, 5);
  }

  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout rootLayout;

  public VideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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

  private VideoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (FrameLayout) bindings[2]
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[1]
        , (ImageView) bindings[5]
        );
    // Clearing the root's tag removes the layout tag that the mapper validated. setRootTag then
    // links this binding to the root view, and markDirty follows so the first rebind is scheduled.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markDirty();
  }
}
