/*
 * Clips the image to a rounded rectangle of the view's current size on every draw; setCornerRadius
 * triggers a redraw, and the default radius of 0 gives square corners.
 */
package com.google.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners (video thumbnails); the radius scales with the screen.
 */
public class RoundImageView extends ImageView {

    private final Path clip = new Path();
    private int cornerRadius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows size changes; clipping before super.onDraw is
        // what rounds the drawn image.
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
