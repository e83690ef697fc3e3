/*
 * On a button click, resets the held list to the codes stored in LanguageSettings, then notifies
 * LanguageSelectionListener and refreshes the main fragment.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

class MainSortDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final ArrayList items;

    MainSortDialogListener(MainActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // primaryMode picks the primary code list and its own change callback; otherwise
        // selectedCodes and onSelectionChanged are used.
        if (this.activity.settings.primaryMode) {
            this.items.clear();
            this.items.addAll(com.google.api.model.LanguageSettings.getInstance().primarySelectedCodes);
            com.google.api.util.LanguageSelectionListener.getInstance().onPrimarySelectionChanged();
        } else {
            this.items.clear();
            this.items.addAll(com.google.api.model.LanguageSettings.getInstance().selectedCodes);
            com.google.api.util.LanguageSelectionListener.getInstance().onSelectionChanged();
        }
        // mainFragment may not exist yet, so refresh is skipped when it is null.
        if (this.activity.mainFragment != null) {
            this.activity.mainFragment.refresh();
        }
    }
}
