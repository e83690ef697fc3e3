/*
 * Forwards each scheduled frame to its drawable's nextFrame; the drawable keeps a single instance,
 * so stop can unschedule exactly what start posted.
 */
package com.google.api.view.a;

/**
 * Turns the ring one step per frame while it runs.
 */
class SpinRunnable implements Runnable {
    final CircularProgressDrawable drawable;

    SpinRunnable(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void run() {
        drawable.nextFrame();
    }
}
