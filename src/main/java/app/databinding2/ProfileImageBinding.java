/*
 * Finds four views under a LinearLayout root for BaseProfileBinding: a container, an image frame,
 * a circular image and a name text. The constructor maps them, casts them into the superclass's
 * parameter order and ends with invalidateAll. executeBindings and hasPendingBindings share only
 * the dirty flag, which a pass resets to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.api.view.CircleImageView;
import com.pelnerex.full.screen.video.status.download.R;

public class ProfileImageBinding extends BaseProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four ids take slots 1 to 4 after the root at slot 0, so mapBindings is asked for 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.main_linear, 1);
    sViewsWithIds.put(R.id.image_frame, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.name, 4);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public ProfileImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ProfileImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // profileImage is slot 3 (image) and must be a CircleImageView, imageFrame slot 2, mainLinear
    // slot 1 and nameText slot 4.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[3]
        , (FrameLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     // Called last so that the rebind request comes only after every field and the root tag are
     // set.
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
    // Nonzero means a pass is pending; the initial -1 and the 1 written by invalidateAll both
    // qualify.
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
