// Stand-in for ExoPlayer's DefaultExtractorsFactory
// (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory), under the shortened name the
// app calls. The stand-in player parses no containers, so it holds nothing.
package com.google.android.exoplayer2.d;

public class e_2 {
    public e_2() {
    }
}
