// Stand-in for ExoPlayer's LoopingMediaSource
// (com.google.android.exoplayer2.source.LoopingMediaSource): wraps a source so that playback
// repeats it without end.
package com.google.android.exoplayer2.source;

public class LoopingMediaSource {
    final ExtractorMediaSource child;

    public LoopingMediaSource(ExtractorMediaSource child) {
        this.child = child;
    }
}
