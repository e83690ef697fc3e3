/*
 * Title-less dialog built from a data-binding layout. Its cancel button and the back key both
 * report to a Callback, and each progress update sets both the percent text and the ring.
 */
package com.google.api.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.pelnerex.full.screen.video.status.download.R;

import app.databinding2.DownloadProgressBinding;

/**
 * Progress dialog of a video download (layout download_loader). setProgress shows the
 * percentage and reset() starts it again from 0. The user closes it with its cancel button or
 * with back; either way the owner hears onDismiss, decides what happens to the download and
 * dismisses the dialog.
 */
public class DownloadDialog extends Dialog {
    final Callback callback;
    final DownloadProgressBinding binding;

    public DownloadDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.download_loader, null, false);
        setContentView(binding.getRoot());
        DownloadCancelListener cancelListener = new DownloadCancelListener(this);
        binding.cancelButton.setOnClickListener(cancelListener);
        // Back triggers the cancel listener, so it reaches the same onDismiss as the button.
        setOnCancelListener(cancelListener);
        // Runs last, once the binding exists, so a new dialog opens at 0%.
        reset();
    }

    /** Shows the download's progress in percent. */
    public void setProgress(int progress) {
        // The value is shown exactly as given; nothing here limits it to 0 to 100.
        binding.percentageText.setText(progress + "%");
        binding.progressCircle.setProgress(progress);
    }

    /** Back to 0 for the next download. */
    public void reset() {
        setProgress(0);
    }

    /** Told when the user closes the dialog. */
    public interface Callback {
        void onDismiss();
    }
}
