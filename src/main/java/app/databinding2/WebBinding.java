/*
 * Locates a single WebView under a LinearLayout root and passes it to BaseWebBinding. The
 * constructor maps 2 slots, registers the binding on the root and requests a rebind. The only
 * state afterwards is a dirty flag that binding passes clear.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class WebBinding extends BaseWebBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The webview id takes slot 1 after the root in slot 0, so 2 slots are mapped.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.webview, 1);
  }

  // views
  private final LinearLayout mRootView;

  // Dirty flag
  private long mDirtyFlags = -1;

  public WebBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a WebView or the cast throws.
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        );
    this.mRootView = (LinearLayout) bindings[0];
    this.mRootView.setTag(null);
    setRootTag(root);

     invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flag in one locked step; no view values are set.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first pass, since the flag starts at -1.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Marks a pass pending and asks ViewDataBinding to schedule it.
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
}
