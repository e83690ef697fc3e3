/*
 * Abstract holder of references to a preview image, an icon image, an image frame, a black overlay
 * image and a name text. A subclass chooses which layout view fills each reference and passes them
 * with a local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BasePreviewBinding extends ViewDataBinding {

  public final ImageView previewImage;

  public final ImageView iconImage;

  public final FrameLayout imageFrame;

  public final ImageView blackImage;

  public final TextView nameText;

  protected BasePreviewBinding(Object bindingComponent, View root, int localFieldCount
    , ImageView previewImage
    , ImageView iconImage
    , FrameLayout imageFrame
    , ImageView blackImage
    , TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.previewImage = previewImage;
    this.iconImage = iconImage;
    this.imageFrame = imageFrame;
    this.blackImage = blackImage;
    this.nameText = nameText;
  }

}
