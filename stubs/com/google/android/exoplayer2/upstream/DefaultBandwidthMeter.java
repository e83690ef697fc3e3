// Stand-in for ExoPlayer's DefaultBandwidthMeter
// (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter). The stand-in player streams
// nothing, so there is nothing to measure.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {
    }
}
