/*
 * Base binding holding the single TextView latestText. It is set once in the constructor and,
 * being final, is never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractVideoListHeadingBinding extends ViewDataBinding {
  protected AbstractVideoListHeadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView latestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.latestText = latestText;
  }

  public final TextView latestText;
}
