// Stand-in for ExoPlayer's ExtractorMediaSource
// (com.google.android.exoplayer2.source.ExtractorMediaSource), under the shortened name the app
// calls: (uri, dataSourceFactory, extractorsFactory, eventHandler, eventListener). It holds the
// address of the media; the app passes no event handler or listener.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.d.e_2;
import com.google.android.exoplayer2.g.t;

public class w {
    final Uri uri;
    final t dataSourceFactory;

    public w(Uri uri, t dataSourceFactory, e_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
