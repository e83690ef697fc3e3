/*
 * Abstract holder of public final references to six views for a download progress screen: two
 * frames, a cancel button, a linear container, a percentage text and a circular progress bar. A
 * subclass locates each view in its layout and passes it here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.api.view.CircleProgressBar;

public abstract class BaseDownloadBinding extends ViewDataBinding {

  public final FrameLayout progressFrame;

  public final Button cancelButton;

  public final LinearLayout mainLinear;

  public final TextView percentageText;

  public final FrameLayout progressLayout;

  public final CircleProgressBar progressCircle;

  /**
   * Stores each argument as given; the subclass shown passes 0 for localFieldCount and decides
   * which layout slot feeds each field.
   */
  protected BaseDownloadBinding(Object bindingComponent, View root, int localFieldCount
    , FrameLayout progressFrame
    , Button cancelButton
    , LinearLayout mainLinear
    , TextView percentageText
    , FrameLayout progressLayout
    , CircleProgressBar progressCircle) {
    super(bindingComponent, root, localFieldCount);
    this.progressFrame = progressFrame;
    this.cancelButton = cancelButton;
    this.mainLinear = mainLinear;
    this.percentageText = percentageText;
    this.progressLayout = progressLayout;
    this.progressCircle = progressCircle;
  }

}
