package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdRequest: an empty request, since nothing is ever served.
 */
public final class AdRequest {

    /** Reported to listeners when a request gets no ad, which is always here. */
    static final int NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
