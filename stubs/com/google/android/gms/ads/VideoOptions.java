package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's VideoOptions; a(boolean) is the start-muted option as the app calls it.
 */
public final class VideoOptions {

    VideoOptions() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder a(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
