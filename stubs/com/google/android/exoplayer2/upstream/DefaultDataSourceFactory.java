// Stand-in for ExoPlayer's DefaultDataSourceFactory
// (com.google.android.exoplayer2.upstream.DefaultDataSourceFactory): (context, userAgent,
// bandwidthMeter).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    final Context context;
    final String userAgent;

    /**
     * The bandwidth meter is ignored in this stub.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
