package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Audience Network's banner AdView: an empty view whose request never fills; the
 * error reaches the listener on the main thread, as the SDK reports it.
 */
public class AdView extends FrameLayout implements Ad {

    AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new NoFillReport(this));
    }

    void reportNoFill() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
