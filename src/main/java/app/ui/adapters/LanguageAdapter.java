/*
 * Feeds a list of languages to an AdapterView as checkbox rows. Each row's checked state mirrors a
 * set of selected codes in the LanguageSettings singleton. The mode decides which set is used, and
 * each row's click listener toggles that same set and asks for a redraw.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ads.AppConfig;

import com.google.api.model.Language;
import com.google.api.model.LanguageSettings;
import com.google.api.util.LanguageMode;
import com.pelnerex.full.screen.video.status.download.R;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {

    Context context;
    /**
     * Held by reference; getCount, getItem and the click listener all index into this list.
     */
    ArrayList<Language> languages;
    /**
     * Package-private so LanguageCheckClickListener reads the same mode. DEFAULT uses
     * selectedCodes, and any other value uses primarySelectedCodes.
     */
    int mode = LanguageMode.DEFAULT;
    AppConfig config = AppConfig.getInstance();


    public LanguageAdapter(Context context, ArrayList<Language> languages) {
        this.context = context;
        this.languages = languages;
    }


    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are reused when convertView is given, so everything below is set again on every
        // call.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);


        AppCompatCheckBox checkbox = convertView.findViewById(R.id.radioLanguage);

        checkbox.setTypeface(config.typeface);

        checkbox.setText(languages.get(position).getName() + "");


        // The checked state is set both ways because a reused row still carries the previous row's
        // state.
        if (mode == LanguageMode.DEFAULT) {
            if (LanguageSettings.getInstance().selectedCodes.contains(languages.get(position).getCode())) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }

        } else {
            if (LanguageSettings.getInstance().primarySelectedCodes.contains(languages.get(position).getCode())) {
                checkbox.setChecked(true);
            } else {
                checkbox.setChecked(false);
            }

        }

        // The listener is replaced on every call so a reused checkbox reports its current
        // position.
        checkbox.setOnClickListener(new LanguageCheckClickListener(this, position));


        return convertView;
    }
}
