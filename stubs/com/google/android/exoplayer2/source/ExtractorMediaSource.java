// Stand-in for ExoPlayer's ExtractorMediaSource
// (com.google.android.exoplayer2.source.ExtractorMediaSource): (uri, dataSourceFactory,
// extractorsFactory, eventHandler, eventListener). It holds the address of the media; the app
// passes no event handler or listener.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class ExtractorMediaSource {
    final Uri uri;
    final DefaultDataSourceFactory dataSourceFactory;

    /**
     * Drops the extractors factory and the event arguments, which ExoPlayer would use.
     */
    public ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
