/*
 * Abstract holder of one public WebView reference, which a subclass supplies from its layout.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWebBinding extends ViewDataBinding {

  public final WebView webView;

  protected BaseWebBinding(Object bindingComponent, View root, int localFieldCount
    , WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }

}
