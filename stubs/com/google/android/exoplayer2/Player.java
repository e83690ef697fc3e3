// Stand-in for ExoPlayer's Player interface (com.google.android.exoplayer2.Player): the playback
// states and the listener base the app extends.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** A listener base whose callbacks do nothing until overridden. */
    abstract class DefaultEventListener {
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
