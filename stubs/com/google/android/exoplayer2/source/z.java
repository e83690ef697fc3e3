// Stand-in for ExoPlayer's LoopingMediaSource
// (com.google.android.exoplayer2.source.LoopingMediaSource), under the shortened name the app
// calls: wraps a source so that playback repeats it without end.
package com.google.android.exoplayer2.source;

public class z {
    final w child;

    public z(w child) {
        this.child = child;
    }
}
