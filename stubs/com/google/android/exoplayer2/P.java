// Stand-in for ExoPlayer's Player interface (com.google.android.exoplayer2.Player), under the
// shortened name the app calls. Only the listener base the app extends is held here.
package com.google.android.exoplayer2;

public interface P {

    /**
     * Stand-in for Player.DefaultEventListener: a listener base whose callbacks do nothing until
     * overridden. a(playWhenReady, playbackState) is onPlayerStateChanged; the states are
     * 1 idle, 2 buffering, 3 ready, 4 ended.
     */
    abstract class b_2 {
        public void a(boolean playWhenReady, int playbackState) {
        }
    }
}
