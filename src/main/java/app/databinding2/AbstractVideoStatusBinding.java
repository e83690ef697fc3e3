/*
 * Base binding holding a FrameLayout and a RecyclerViewPager. The adbar parameter is stored as
 * frameLayout, so callers must use that name. Both fields are final and set once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.api.view.RecyclerViewPager;

public abstract class AbstractVideoStatusBinding extends ViewDataBinding {
  protected AbstractVideoStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adbar, RecyclerViewPager recyclerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = adbar;
    this.recyclerViewPager = recyclerViewPager;
  }

  public final FrameLayout frameLayout;

  public final RecyclerViewPager recyclerViewPager;
}
