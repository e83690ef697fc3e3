/*
 * Concrete binding for a block with two texts, a RecyclerView and a border image. Six id-bearing
 * views under a LinearLayout root are resolved together and passed to the base class.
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

public class VideoListTopBindingImpl extends AbstractVideoListTopBinding {
  /**
   * Null because this layout includes no other layouts, so mapBindings has no nested bindings to
   * create.
   */
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.main_linear, 1);
    viewsWithIds.put(R.id.text_linear, 2);
    viewsWithIds.put(R.id.trending_text, 3);
    viewsWithIds.put(R.id.more_text, 4);
    viewsWithIds.put(R.id.recyclerViewTrending, 5);
    viewsWithIds.put(R.id.border, 6);
  }

  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout rootLayout;

  public VideoListTopBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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
   * The base constructor takes border first, which is slot 6, then mainLinear from slot 1. The
   * casts follow the parameter order, not the slot order.
   */
  private VideoListTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // markDirty runs after this, so the new binding reports pending work and requests its first
    // rebind only once every field is set.
    setRootTag(root);
    // rebind dirty flags
    markDirty();
  }
}
