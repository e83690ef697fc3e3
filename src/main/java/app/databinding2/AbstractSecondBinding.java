/*
 * Base binding for a screen with a toolbar, an ad FrameLayout, a banner image and a main frame.
 * The four final view fields are set once in the constructor, where the adbar parameter is stored
 * as adBar.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSecondBinding extends ViewDataBinding {
  protected AbstractSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adbar, ImageView bannerAd, FrameLayout mainFrame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBar = adbar;
    this.bannerAd = bannerAd;
    this.mainFrame = mainFrame;
    this.toolbar = toolbar;
  }

  public final FrameLayout adBar;

  public final ImageView bannerAd;

  public final FrameLayout mainFrame;

  public final Toolbar toolbar;
}
