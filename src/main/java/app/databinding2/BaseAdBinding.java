/*
 * Abstract holder of three public view references: a title text, an ad container frame and a
 * border image. A subclass finds the views and passes them in, together with a local field count
 * for ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAdBinding extends ViewDataBinding {

  public final TextView titleText;

  public final FrameLayout adContainer;

  public final ImageView borderImage;

  protected BaseAdBinding(Object bindingComponent, View root, int localFieldCount
    , TextView titleText
    , FrameLayout adContainer
    , ImageView borderImage) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.adContainer = adContainer;
    this.borderImage = borderImage;
  }

}
