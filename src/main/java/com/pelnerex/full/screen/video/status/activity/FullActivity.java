/*
 * Shows the app's own full-screen promotion. On creation it advances AdManager to the next
 * promoted app, loads that app's image into the screen's image view and gives the close button its
 * listener. In AdManagerTest, tapping the image opens the store entry of fullScreenApps at
 * selectedIndex, and the close button finishes the screen.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AdManager;
import app.databinding2.CloseImageBinding;

/**
 * The app's own full-screen ad, opened by AdManager.showFullScreenActivity in place of a network
 * interstitial: it promotes an entry of AppConfig.fullScreenApps, whose image opens its store
 * page. The close button only finishes this screen.
 */
public class FullActivity extends AppCompatActivity {
    CloseImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.full_activity);
        // Moves to the next app first, so each opening promotes a different entry in turn.
        AdManager.getInstance().nextAppIndex();
        AdManager.getInstance().loadAppIcon(binding.imageView, this);
        binding.closeImage.setOnClickListener(new FullBackClickListener(this));
    }
}
