/*
 * Base class that routes colour, alpha and colour filter into one anti-aliased Paint and
 * invalidates after each change, leaving draw and the Animatable methods to subclasses.
 */
package com.google.api.view.a.b;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Base of the app's progress drawables: it holds the paint, and the screens set its colour with
 * setColor before handing the drawable to a ProgressBar. Subclasses draw and animate it.
 */
public abstract class ProgressDrawable extends Drawable implements Animatable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sets the colour the progress is drawn in. */
    public void setColor(int color) {
        // Paint.setColor replaces the alpha as well, so any earlier setAlpha is lost.
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the drawn shapes leave transparent pixels around them.
        return PixelFormat.TRANSLUCENT;
    }
}
