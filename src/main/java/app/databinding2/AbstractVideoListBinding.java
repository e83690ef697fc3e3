/*
 * Base binding for one list row. It holds a RoundImageView inside a frame, a loader image, name
 * and language texts, a delete image, and two LinearLayout containers. All eight references are
 * final and are set once in the constructor, in the parameter order given there, from the views
 * the subclass resolves.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.api.view.RoundImageView;

public abstract class AbstractVideoListBinding extends ViewDataBinding {
  protected AbstractVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, RoundImageView image, FrameLayout imageFrame, TextView language,
      ImageView loader, LinearLayout mainLinear, TextView name, LinearLayout nameLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.image = image;
    this.imageFrame = imageFrame;
    this.language = language;
    this.loader = loader;
    this.mainLinear = mainLinear;
    this.name = name;
    this.nameLinear = nameLinear;
  }

  public final ImageView delete;

  public final RoundImageView image;

  public final FrameLayout imageFrame;

  public final TextView language;

  public final ImageView loader;

  public final LinearLayout mainLinear;

  public final TextView name;

  public final LinearLayout nameLinear;
}
