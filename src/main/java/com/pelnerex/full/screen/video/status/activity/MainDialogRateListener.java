package com.pelnerex.full.screen.video.status.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Rate dialog button: opens the app's store page to rate it.
 */
class MainDialogRateListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // As the drawer's Rate item: the store app through market:, else the same page on the web.
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (android.content.ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }
    }
}
