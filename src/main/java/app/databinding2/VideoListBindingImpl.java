/*
 * Concrete binding for one list row. Eight id-bearing views, among them a RoundImageView, are
 * resolved under a LinearLayout root in a single pass and passed to the base class, which exposes
 * them as final fields.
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

import com.google.api.view.RoundImageView;
import com.pelnerex.full.screen.video.status.download.R;

public class VideoListBindingImpl extends AbstractVideoListBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.main_linear, 1);
    viewsWithIds.put(R.id.image_frame, 2);
    viewsWithIds.put(R.id.image, 3);
    viewsWithIds.put(R.id.loader, 4);
    viewsWithIds.put(R.id.name_linear, 5);
    viewsWithIds.put(R.id.name, 6);
    viewsWithIds.put(R.id.delete, 7);
    viewsWithIds.put(R.id.language, 8);
  }

  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout rootLayout;

  public VideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root plus the eight ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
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
   * Each cast takes the slot that viewsWithIds gave its id: delete is slot 7, image is slot 3,
   * language is slot 8. Renumbering an id means updating both the table and this argument list.
   */
  private VideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (RoundImageView) bindings[3]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[8]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[5]
        );
    // Slot 0 is the root itself and must be a LinearLayout; otherwise the cast throws before the
    // tag is cleared.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    markDirty();
  }
}
