/*
 * Base binding for a screen with a RecyclerView, an empty-state text, a progress frame with a
 * progress bar, and an image named top. Each field is final and set once by the constructor; the
 * progressbar parameter is stored as progressBar.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractVideoFragmentBinding extends ViewDataBinding {
  protected AbstractVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noData, FrameLayout progressFrame, ProgressBar progressbar,
      RecyclerView recyclerView, ImageView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.progressFrame = progressFrame;
    this.progressBar = progressbar;
    this.recyclerView = recyclerView;
    this.top = top;
  }

  public final TextView noData;

  public final FrameLayout progressFrame;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ImageView top;
}
