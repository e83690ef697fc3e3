/*
 * Concrete binding for a heading layout. Its only id-bearing view is latestText, under a
 * LinearLayout root, and it binds no variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class VideoListHeadingBindingImpl extends AbstractVideoListHeadingBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.latest_text, 1);
  }

  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout rootLayout;

  public VideoListHeadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and latest_text at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }

  /**
   * True while any flag bit is set: right after construction and after markDirty, until
   * executeBindings sets the word to zero.
   */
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

  private VideoListHeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    // The root cast requires a LinearLayout. Its tag is then cleared, and setRootTag links this
    // binding to the root through the library's tag mechanism.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markDirty();
  }
}
