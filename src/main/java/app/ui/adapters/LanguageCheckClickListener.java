/*
 * Toggles one language's code in the settings set chosen by the adapter's mode when its checkbox
 * is tapped.
 */
package app.ui.adapters;

import android.view.View;

import com.google.api.model.LanguageSettings;
import com.google.api.util.LanguageMode;

class LanguageCheckClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;
    final int position;

    LanguageCheckClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The mode is read at tap time, so a change to adapter.mode takes effect on the next tap.
        // A code that is present gets removed, and an absent one gets added.
        if (adapter.mode == LanguageMode.DEFAULT) {
            if (LanguageSettings.getInstance().selectedCodes.contains(adapter.languages.get(position).getCode()))
                LanguageSettings.getInstance().selectedCodes.remove(adapter.languages.get(position).getCode());
            else
                LanguageSettings.getInstance().selectedCodes.add(adapter.languages.get(position).getCode());
        } else {
            if (LanguageSettings.getInstance().primarySelectedCodes.contains(adapter.languages.get(position).getCode()))
                LanguageSettings.getInstance().primarySelectedCodes.remove(adapter.languages.get(position).getCode());
            else
                LanguageSettings.getInstance().primarySelectedCodes.add(adapter.languages.get(position).getCode());
        }
        // Redraws all rows so each checkbox is set again from the set, in step with the toggle
        // just made.
        adapter.notifyDataSetChanged();
    }
}
