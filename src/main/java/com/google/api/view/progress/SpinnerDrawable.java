package com.google.api.view.progress;

import com.google.api.view.a.CircularProgressDrawable;

/**
 * The list footer's loading spinner: the app's circular progress drawable, coloured by its caller
 * through setColor.
 */
public class SpinnerDrawable extends CircularProgressDrawable {
}
