/*
 * Negative button of LocalVideoFragment's delete dialog; it takes no action, so the dialog simply
 * closes.
 */
package app.video.browse;

import android.content.DialogInterface;

class NoClickListener implements DialogInterface.OnClickListener {
    final LocalVideoFragment outer;
    NoClickListener(LocalVideoFragment fragment){
        outer = fragment;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
