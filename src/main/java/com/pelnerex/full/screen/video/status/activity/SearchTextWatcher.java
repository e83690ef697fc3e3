/*
 * Shows or hides SearchActivity's clear icon as the search text changes; only onTextChanged has a
 * body.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is only shown while there is text
        if (this.activity.binding.editText.getText().toString().trim().length() <= 0) {
            this.activity.binding.clearImage.setVisibility(View.GONE);
        } else {
            this.activity.binding.clearImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
