// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer). It
// decodes nothing: once given a media source it reports
// buffering and then ready to its listeners on the main thread, as the real player does after
// prepare, and while it plays it starts the looping source again at the end of each pass.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.LoopingMediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    /** Nothing is decoded, so every clip lasts this long; status clips run a few seconds. */
    static final long PASS_MS = 15000L;

    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Player.DefaultEventListener> listeners = new ArrayList<>();
    final LoopRunnable loopRunnable = new LoopRunnable(this);
    LoopingMediaSource source;
    boolean playWhenReady;
    boolean released;
    int state = STATE_IDLE;

    SimpleExoPlayer() {
    }

    /** Takes the source and reports buffering, then ready, each in its own message. */
    public void prepare(LoopingMediaSource mediaSource) {
        source = mediaSource;
        handler.post(new StateRunnable(this, STATE_BUFFERING));
        handler.post(new StateRunnable(this, STATE_READY));
    }

    public void addListener(Player.DefaultEventListener listener) {
        listeners.add(listener);
    }

    /** The current pass starts again from the given position. */
    public void seekTo(long positionMs) {
        scheduleLoop(positionMs);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        // Here listeners hear of it only in the ready state, even when the value is unchanged,
        // whereas ExoPlayer reports only a real change but does so in any state.
        if (state == STATE_READY) {
            report();
        }
        scheduleLoop(0L);
    }

    /** No more callbacks after this. */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    void setState(int newState) {
        if (released) {
            return;
        }
        state = newState;
        report();
        scheduleLoop(0L);
    }

    void report() {
        for (Player.DefaultEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    void scheduleLoop(long positionMs) {
        handler.removeCallbacks(loopRunnable);
        if (!released && playWhenReady && state == STATE_READY && source != null) {
            handler.postDelayed(loopRunnable, Math.max(0L, PASS_MS - positionMs));
        }
    }

    static class StateRunnable implements Runnable {
        final SimpleExoPlayer player;
        final int state;

        StateRunnable(SimpleExoPlayer player, int state) {
            this.player = player;
            this.state = state;
        }

        @Override
        public void run() {
            player.setState(state);
        }
    }

    /** End of a pass: the looping source never ends, so playback starts again from 0. */
    static class LoopRunnable implements Runnable {
        final SimpleExoPlayer player;

        LoopRunnable(SimpleExoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            player.scheduleLoop(0L);
        }
    }
}
