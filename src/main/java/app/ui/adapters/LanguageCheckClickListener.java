package app.ui.adapters;

import android.view.View;

import com.google.api.model.c_2;
import com.google.api.util.LanguageMode;

/**
 * Toggles the row's language code in whichever c_2 collection the adapter's mode
 * selects at click time.
 */
class LanguageCheckClickListener implements View.OnClickListener {
    final LanguageAdapter adapter;
    final int position;

    LanguageCheckClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Checking contains first keeps each code in at most once through this listener, and a
        // second click removes it.
        if (adapter.mode == LanguageMode.DEFAULT) {
            if (c_2.a().d.contains(adapter.languages.get(position).getCode()))
                c_2.a().d.remove(adapter.languages.get(position).getCode());
            else
                c_2.a().d.add(adapter.languages.get(position).getCode());
        } else {
            if (c_2.a().c.contains(adapter.languages.get(position).getCode()))
                c_2.a().c.remove(adapter.languages.get(position).getCode());
            else
                c_2.a().c.add(adapter.languages.get(position).getCode());
        }
        // Redraws every row so each checkbox reads its state back from c_2.
        adapter.notifyDataSetChanged();
    }
}
