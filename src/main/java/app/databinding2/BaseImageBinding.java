/*
 * Abstract holder of two public image references, a main image and a close image, which a subclass
 * supplies from its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final ImageView closeImage;

  protected BaseImageBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView imageView
    , ImageView closeImage) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.closeImage = closeImage;
  }

}
