package com.facebook.ads;

/**
 * Stand-in part: posted by loadAd so the owner tells its listener of the time of delivery that the
 * request got no ad.
 */
class NoFillReport implements Runnable {
    final Ad ad;

    NoFillReport(Ad ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad instanceof AdView) {
            ((AdView) ad).reportNoFill();
        } else if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).reportNoFill();
        } else if (ad instanceof NativeAd) {
            ((NativeAd) ad).reportNoFill();
        }
    }
}
