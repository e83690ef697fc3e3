/*
 * Ends an interstitial cooldown: when the countdown finishes it sets the manager's canShowAd back
 * to true, and ticks do nothing.
 */
package app.ads;

import android.os.CountDownTimer;

class AdCooldownTimer extends CountDownTimer {
    final AdManager manager;

    AdCooldownTimer(AdManager adManager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.manager = adManager;
    }


    @Override
    public void onFinish() {
        manager.canShowAd = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
