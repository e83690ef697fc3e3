/*
 * Draws a 270-degree arc and spins it by posting a SpinRunnable through the drawable's callback
 * once per frame. Each run advances startAngle, invalidates, and posts again while running is set.
 * start does nothing when already running, so frames are never posted twice; stop clears the flag
 * and removes any pending post. Without a callback attached, scheduleSelf posts nothing and the
 * ring stays still.
 */
package com.google.api.view.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;

import com.google.api.view.a.b.ProgressDrawable;

/**
 * Circular indeterminate progress: an open ring that turns while the ProgressBar shows it. Screens
 * that set no colour get grey, which shows on both the dark player and the light lists.
 */
public class CircularProgressDrawable extends ProgressDrawable {
    /** One frame at about 60 per second. */
    static final long FRAME_MS = 16L;
    /** Degrees the ring turns per frame. */
    static final float STEP = 8f;

    final RectF arcBounds = new RectF();
    final SpinRunnable spinRunnable = new SpinRunnable(this);
    float startAngle = 0f;
    boolean running = false;

    public CircularProgressDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GRAY);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is a tenth of the smaller side, and the ring sits inside the bounds.
        float stroke = Math.min(bounds.width(), bounds.height()) / 10f;
        // For 100×80 bounds the stroke is 8 and the radius 32, so the stroke's outer edge sits at
        // 36, inside the 40 px half-height.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f - stroke;
        paint.setStrokeWidth(stroke);
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        // The 90-degree gap left open is what makes the turning visible.
        canvas.drawArc(arcBounds, startAngle, 270f, false, paint);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            scheduleSelf(spinRunnable, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(spinRunnable);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    void nextFrame() {
        // At 8 degrees per 16 ms the ring turns about 500 degrees a second; the modulo keeps the
        // angle between 0 and 352.
        startAngle = (startAngle + STEP) % 360f;
        invalidateSelf();
        // stop clears running, so a run already under way posts no further frame.
        if (running) {
            scheduleSelf(spinRunnable, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }
}
