/*
 * Click handler that empties SearchActivity's search field by setting its text to the empty
 * string.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.editText.setText("");
    }
}
