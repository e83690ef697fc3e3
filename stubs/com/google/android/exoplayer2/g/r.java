// Stand-in for ExoPlayer's DefaultBandwidthMeter
// (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter), under the shortened name the app
// calls. The stand-in player streams nothing, so there is nothing to measure.
package com.google.android.exoplayer2.g;

public class r {
    public r() {
    }
}
