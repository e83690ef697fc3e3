package com.google.api.view.progress;

import com.google.api.view.a.a_2;

/**
 * The list footer's loading spinner: the app's circular progress drawable, coloured by its caller
 * through setColor.
 */
public class SpinnerDrawable extends a_2 {

    public void setColor(int color) {
        b(color);
    }
}
