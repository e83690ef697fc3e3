// Stand-in for ExoPlayer's AdaptiveTrackSelection
// (com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection), under the shortened name
// the app calls. Only its Factory (c_3) is used.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.g.r;

public final class c_2 {
    private c_2() {
    }

    /** Stand-in for AdaptiveTrackSelection.Factory(bandwidthMeter). */
    public static class c_3 {
        final r bandwidthMeter;

        public c_3(r bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
