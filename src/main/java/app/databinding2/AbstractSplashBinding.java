/*
 * Base binding that exposes the layout's single ImageView as the final field splash, assigned once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSplashBinding extends ViewDataBinding {
  protected AbstractSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splash = splash;
  }

  public final ImageView splash;
}
