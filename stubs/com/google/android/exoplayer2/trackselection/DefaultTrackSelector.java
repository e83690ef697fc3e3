// Stand-in for ExoPlayer's DefaultTrackSelector
// (com.google.android.exoplayer2.trackselection.DefaultTrackSelector). The stand-in player has a
// single track, so the selector only keeps the factory it is given.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    final c_2.c_3 trackSelectionFactory;

    public DefaultTrackSelector(c_2.c_3 trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
