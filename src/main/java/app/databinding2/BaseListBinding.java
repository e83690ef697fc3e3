/*
 * Abstract holder of public final references to seven views of a list screen: a container frame,
 * banner and top images, a title text, a progress bar, a RecyclerView and a Toolbar. A subclass
 * maps its layout and passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

  public final FrameLayout listContainer;

  public final ImageView bannerImage;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final ImageView topImage;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this order;
   * the subclass shown passes 0 for localFieldCount.
   */
  protected BaseListBinding(Object bindingComponent, View root, int localFieldCount
    , FrameLayout listContainer
    , ImageView bannerImage
    , TextView titleText
    , ProgressBar progressBar
    , RecyclerView recyclerView
    , Toolbar toolbar
    , ImageView topImage) {
    super(bindingComponent, root, localFieldCount);
    this.listContainer = listContainer;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.topImage = topImage;
  }

}
