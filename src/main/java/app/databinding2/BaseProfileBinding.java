/*
 * Abstract holder of references to a circular profile image, its surrounding frame, a linear
 * container and a name text. A subclass supplies each view from its own layout and passes through
 * the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.api.view.CircleImageView;

public abstract class BaseProfileBinding extends ViewDataBinding {

  public final CircleImageView profileImage;

  public final FrameLayout imageFrame;

  public final LinearLayout mainLinear;

  public final TextView nameText;

  protected BaseProfileBinding(Object bindingComponent, View root, int localFieldCount
    , CircleImageView profileImage
    , FrameLayout imageFrame
    , LinearLayout mainLinear
    , TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.profileImage = profileImage;
    this.imageFrame = imageFrame;
    this.mainLinear = mainLinear;
    this.nameText = nameText;
  }

}
