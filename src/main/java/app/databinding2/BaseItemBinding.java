/*
 * Abstract holder of public references to an icon image, a linear container and a name text. A
 * subclass finds these views in its layout and hands them to this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final LinearLayout mainLinear;

  public final TextView nameText;

  protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView iconImage
    , LinearLayout mainLinear
    , TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.mainLinear = mainLinear;
    this.nameText = nameText;
  }

}
