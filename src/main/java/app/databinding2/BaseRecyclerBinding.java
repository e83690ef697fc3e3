/*
 * Abstract holder of public final references to a title text, an icon image, a linear container, a
 * RecyclerView and a version text. A subclass maps its layout and passes these in this order,
 * along with the local field count for ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout mainLinear;

  public final RecyclerView recyclerView;

  public final TextView versionText;

  protected BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount
    , TextView titleText
    , ImageView iconImage
    , LinearLayout mainLinear
    , RecyclerView recyclerView
    , TextView versionText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.mainLinear = mainLinear;
    this.recyclerView = recyclerView;
    this.versionText = versionText;
  }

}
