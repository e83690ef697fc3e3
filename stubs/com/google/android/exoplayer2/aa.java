// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2.SimpleExoPlayer), under
// the shortened name the app calls. It decodes nothing: once given a media source it reports
// buffering and then ready to its listeners on the main thread, as the real player does after
// prepare, and while it plays it starts the looping source again at the end of each pass.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.z;

import java.util.ArrayList;
import java.util.List;

public class aa implements P {
    static final int STATE_IDLE = 1;
    static final int STATE_BUFFERING = 2;
    static final int STATE_READY = 3;
    /** Nothing is decoded, so every clip lasts this long; status clips run a few seconds. */
    static final long PASS_MS = 15000L;

    final Handler handler = new Handler(Looper.getMainLooper());
    final List<P.b_2> listeners = new ArrayList<>();
    final LoopRunnable loopRunnable = new LoopRunnable(this);
    z source;
    boolean playWhenReady;
    boolean released;
    int state = STATE_IDLE;

    aa() {
    }

    /** prepare: takes the source and reports buffering, then ready, each in its own message. */
    public void a(z mediaSource) {
        source = mediaSource;
        handler.post(new StateRunnable(this, STATE_BUFFERING));
        handler.post(new StateRunnable(this, STATE_READY));
    }

    /** addListener. */
    public void a(P.b_2 listener) {
        listeners.add(listener);
    }

    /** seekTo: the current pass starts again from the given position. */
    public void a(long positionMs) {
        scheduleLoop(positionMs);
    }

    /** setPlayWhenReady. */
    public void b(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            report();
        }
        scheduleLoop(0L);
    }

    /** release: no more callbacks after this. */
    public void b() {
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
        for (P.b_2 listener : new ArrayList<>(listeners)) {
            listener.a(playWhenReady, state);
        }
    }

    void scheduleLoop(long positionMs) {
        handler.removeCallbacks(loopRunnable);
        if (!released && playWhenReady && state == STATE_READY && source != null) {
            handler.postDelayed(loopRunnable, Math.max(0L, PASS_MS - positionMs));
        }
    }

    static class StateRunnable implements Runnable {
        final aa player;
        final int state;

        StateRunnable(aa player, int state) {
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
        final aa player;

        LoopRunnable(aa player) {
            this.player = player;
        }

        @Override
        public void run() {
            player.scheduleLoop(0L);
        }
    }
}
