// Stand-in for ExoPlayer's ExoPlayerFactory (com.google.android.exoplayer2.ExoPlayerFactory), under
// the shortened name the app calls: a(context, trackSelector) is newSimpleInstance.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class y {
    private y() {
    }

    public static aa a(Context context, DefaultTrackSelector trackSelector) {
        return new aa();
    }
}
