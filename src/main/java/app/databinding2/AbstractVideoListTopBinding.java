/*
 * Base binding for a block holding two texts, the LinearLayouts that contain them, a RecyclerView
 * and a border image. The six final fields are assigned once in the constructor; the subclass
 * decides which inflated view goes into each parameter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractVideoListTopBinding extends ViewDataBinding {
  protected AbstractVideoListTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView border, LinearLayout mainLinear, TextView moreText,
      RecyclerView recyclerViewTrending, LinearLayout textLinear, TextView trendingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.mainLinear = mainLinear;
    this.moreText = moreText;
    this.recyclerViewTrending = recyclerViewTrending;
    this.textLinear = textLinear;
    this.trendingText = trendingText;
  }

  public final ImageView border;

  public final LinearLayout mainLinear;

  public final TextView moreText;

  public final RecyclerView recyclerViewTrending;

  public final LinearLayout textLinear;

  public final TextView trendingText;
}
