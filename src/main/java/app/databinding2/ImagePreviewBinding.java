/*
 * Finds five views under a LinearLayout root and hands them to BasePreviewBinding. Each superclass
 * field takes a fixed slot chosen in the constructor. There are no bound expressions:
 * invalidateAll schedules a pass, and that pass only clears the dirty flag that hasPendingBindings
 * tests.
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

public class ImagePreviewBinding extends BasePreviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids image_frame, image, loader, black and name take slots 1 to 5; slot 0 is the root, giving
   * the 6 slots requested.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_frame, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.loader, 3);
    sViewsWithIds.put(R.id.black, 4);
    sViewsWithIds.put(R.id.name, 5);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // previewImage receives slot 4 (black), iconImage slot 2 (image), imageFrame slot 1,
    // blackImage slot 3 (loader) and nameText slot 5; changing a slot number changes which view a
    // field refers to.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     // Called after all fields are set so the first scheduled pass sees a complete binding.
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
    // Returns true before the first pass, when the flag is still -1, and after each invalidateAll.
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
