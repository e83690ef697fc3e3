/*
 * Handles the keyboard search action on SearchActivity's field: non-blank input opens
 * CatOneActivity with the trimmed query and search extras, while blank input shows a short toast.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        // Any other editor action does nothing here.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            if (this.activity.binding.editText.getText().toString().trim().length() > 0) {
                Intent intent = new Intent(this.activity, CatOneActivity.class);
                intent.putExtra("extra_searched_image_title", this.activity.binding.editText.getText().toString().trim());
                intent.putExtra("extra_search_value", this.activity.binding.editText.getText().toString().trim());
                // The trimmed text goes into both the title and the search value extras, and 10 is
                // passed as the identifier extra for CatOneActivity to read.
                intent.putExtra("extra_identifyer", 10);
                intent.putExtra("extra_video_indentifyer", this.activity.videoIdentifier);
                this.activity.startActivity(intent);
            } else {
                Toast.makeText(this.activity, "Please enter text", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs.
        return false;
    }
}
