package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's VideoOptions: only the start-muted option the app sets.
 */
public final class VideoOptions {

    VideoOptions() {
    }

    public static final class Builder {

        public Builder() {
        }

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
