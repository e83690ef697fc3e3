/*
 * On dismissal, copies the held list into LanguageSettings, replacing primarySelectedCodes when
 * MainActivity's settings are in primaryMode and selectedCodes otherwise. The stored list is
 * cleared and then refilled, so an empty list empties the stored selection.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

class MainDialogDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    final ArrayList items;

    MainDialogDismissListener(MainActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.activity.settings.primaryMode) {
            com.google.api.model.LanguageSettings.getInstance().primarySelectedCodes.clear();
            com.google.api.model.LanguageSettings.getInstance().primarySelectedCodes.addAll(this.items);
            // Returning here leaves selectedCodes untouched while in primary mode.
            return;
        }
        com.google.api.model.LanguageSettings.getInstance().selectedCodes.clear();
        com.google.api.model.LanguageSettings.getInstance().selectedCodes.addAll(this.items);
    }
}
