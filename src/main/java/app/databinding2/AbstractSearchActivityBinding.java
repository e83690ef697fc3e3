/*
 * Base binding for the search layout. It holds final references to nine views, filled once by the
 * subclass constructor and read directly by callers. It adds no behaviour beyond passing the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchActivityBinding extends ViewDataBinding {
  /**
   * Parameter names differ from field names: adbar goes to frameLayout, bannerAd to imageView,
   * edtSearch to editText and imgClear to clearImage. Callers must use the field names.
   */
  protected AbstractSearchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adbar, ImageView bannerAd, EditText edtSearch,
      ImageView imgClear, TextView noData, ProgressBar progressbar, RecyclerView recyclerView,
      RecyclerView recyclerViewSuggestion, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = adbar;
    this.imageView = bannerAd;
    this.editText = edtSearch;
    this.clearImage = imgClear;
    this.noData = noData;
    this.progressBar = progressbar;
    this.recyclerView = recyclerView;
    this.recyclerViewSuggestion = recyclerViewSuggestion;
    this.toolbar = toolbar;
  }

  public final FrameLayout frameLayout;

  public final ImageView imageView;

  public final EditText editText;

  public final ImageView clearImage;

  public final TextView noData;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final RecyclerView recyclerViewSuggestion;

  public final Toolbar toolbar;
}
