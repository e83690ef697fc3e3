/*
 * Concrete binding for the search layout. It finds each id-bearing child in one pass over the view
 * tree, hands the views to the base class, and tracks pending rebinds in a single flag word. The
 * layout binds no variables, so a rebind only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

public class SearchActivityBindingImpl extends AbstractSearchActivityBinding {
  private static final IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * ids use slots 1 to 9.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.edtSearch, 2);
    viewsWithIds.put(R.id.imgClear, 3);
    viewsWithIds.put(R.id.banner_ad, 4);
    viewsWithIds.put(R.id.recyclerView, 5);
    viewsWithIds.put(R.id.recyclerViewSuggestion, 6);
    viewsWithIds.put(R.id.progressbar, 7);
    viewsWithIds.put(R.id.no_data, 8);
    viewsWithIds.put(R.id.adbar, 9);
  }

  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout rootLayout;

  public SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus the nine ids above. The slot count must be one more than the
    // highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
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

  /**
   * Casts each slot to the type the base constructor expects, in that constructor's parameter
   * order. For example, bindings[9] holds R.id.adbar and becomes the first view argument. A view
   * of a different actual type throws ClassCastException here.
   */
  private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (ImageView) bindings[4]
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (ProgressBar) bindings[7]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markDirty();
  }
}
