// Stand-in for ExoPlayer's DefaultTrackSelector
// (com.google.android.exoplayer2.trackselection.DefaultTrackSelector). The stand-in player has a
// single track, so the selector only keeps the factory it is given.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
