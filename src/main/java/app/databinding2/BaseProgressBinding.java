/*
 * Abstract holder of a single public ProgressBar reference, which a subclass supplies along with
 * the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  protected BaseProgressBinding(Object bindingComponent, View root, int localFieldCount
    , ProgressBar progressBar) {
    super(bindingComponent, root, localFieldCount);
    this.progressBar = progressBar;
  }

}
