// Stand-in for ExoPlayer's DefaultDataSourceFactory
// (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory), under the shortened name the
// app calls: (context, userAgent, bandwidthMeter).
package com.google.android.exoplayer2.g;

import android.content.Context;

public class t {
    final Context context;
    final String userAgent;

    public t(Context context, String userAgent, r bandwidthMeter) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
