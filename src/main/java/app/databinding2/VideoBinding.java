/*
 * Abstract Data Binding holder for the video page layout, exposing the player view, preview image,
 * progress bar, toolbar and the download, favourite and share buttons as public final fields.
 * VideoBindingImpl supplies each view once through the constructor, and nothing here reassigns
 * them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding extends ViewDataBinding {

    // views
    public final ImageView downloadButton;
    public final ImageView favouriteButton;
    public final ImageView imageView;
    /**
     * An ExoPlayer PlayerView; this class only holds it and does not set up playback.
     */
    public final com.google.android.exoplayer2.ui.PlayerView videoPlayer;
    public final ProgressBar progressBar;
    public final ImageView shareButton;
    public final Toolbar toolbar;

    protected VideoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView downloadButton, ImageView favouriteButton, ImageView imageView
        , com.google.android.exoplayer2.ui.PlayerView videoPlayer, ProgressBar progressBar
        , ImageView shareButton, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.downloadButton = downloadButton;
        this.favouriteButton = favouriteButton;
        this.imageView = imageView;
        this.videoPlayer = videoPlayer;
        this.progressBar = progressBar;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }

}
