// Stand-in for ExoPlayer's DefaultExtractorsFactory
// (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory). The stand-in player parses
// no containers, so it holds nothing.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
