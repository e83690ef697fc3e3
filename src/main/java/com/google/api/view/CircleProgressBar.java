/*
 * Custom view drawing a grey ring with a green arc on top whose sweep follows the progress value.
 */
package com.google.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round progress of a download (download_loader): a ring that fills clockwise from the top.
 */
public class CircleProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0, so the arc is empty until setProgress is called.
     */
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(12);
        track.setColor(Color.LTGRAY);
        // Copies the track's style and stroke width first; the colour is set afterwards so the
        // copy does not overwrite it.
        arc.set(track);
        arc.setColor(Color.rgb(76, 175, 80));
    }

    /** Percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke, which is centred on the oval's edge,
        // inside the view.
        float inset = track.getStrokeWidth();
        canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, track);
        // Starts at -90 degrees, the top, and sweeps 360 * progress / 100 degrees, so 25 gives 90.
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, 360f * progress / 100, false, arc);
    }
}
