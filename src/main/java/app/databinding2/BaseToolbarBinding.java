/*
 * Abstract holder of references to a container frame and a Toolbar. A subclass supplies both from
 * its layout and passes the local field count through unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {

  public final FrameLayout frameContainer;

  public final Toolbar toolbar;

  protected BaseToolbarBinding(Object bindingComponent, View root, int localFieldCount
    , FrameLayout frameContainer
    , Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
  }

}
