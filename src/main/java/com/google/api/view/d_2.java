package com.google.api.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.pelnerex.full.screen.video.status.download.R;

import app.databinding2.DownloadProgressBinding;

/**
 * Progress dialog of a video download (layout download_loader). a(int) shows the percentage and
 * b() starts it again from 0. The user closes it with its cancel button or with back; either way
 * the owner hears onDismiss, decides what happens to the download and dismisses the dialog.
 */
public class d_2 extends Dialog {
    final a_2 callback;
    final DownloadProgressBinding binding;

    public d_2(Context context, a_2 callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.download_loader, null, false);
        setContentView(binding.getRoot());
        DownloadCancelListener cancelListener = new DownloadCancelListener(this);
        binding.cancelButton.setOnClickListener(cancelListener);
        setOnCancelListener(cancelListener);
        b();
    }

    /** Shows the download's progress in percent. */
    public void a(int progress) {
        binding.percentageText.setText(progress + "%");
        binding.progressCircle.setProgress(progress);
    }

    /** Back to 0 for the next download. */
    public void b() {
        a(0);
    }

    /** Told when the user closes the dialog. */
    public interface a_2 {
        void onDismiss();
    }
}
