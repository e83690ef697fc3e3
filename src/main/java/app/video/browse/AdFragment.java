/*
 * Shows one full-screen ad inside binding.frameContainer under a toolbar with a back arrow.
 * onCreateView inflates the layout and then runs setupToolbar, which needs the binding and picks
 * the ad source. When neither native flag is set, showAd builds an ImageView and showImage fills
 * it with the next local image from the shared AppConfig list, advancing its rotation index.
 */
package app.video.browse;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.databinding2.BaseToolbarBinding;

import com.pelnerex.full.screen.video.status.download.R;

import java.io.File;

/**
 * Full-screen ad page. item.getAdType() decides which ad source is tried first, and a local
 * image from config.fullScreenApps is the last fallback.
 */
public class AdFragment extends Fragment {
    BaseToolbarBinding binding;
    /**
     * The two-argument constructor replaces this item; the no-argument constructor keeps this
     * default one, whose getAdType picks the branch in setupToolbar.
     */
    com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
    int position = 0;
    /**
     * Shared singleton, so selectedIndex and the native-loaded flags are the same state that every
     * AdFragment reads and advances.
     */
    AppConfig config = AppConfig.getInstance();

    public AdFragment() {
    }

    public AdFragment(com.google.api.model.VideoItem item, int position) {
        this.item = item;
        this.position = position;
    }


    /**
     * Casts the host to AppCompatActivity, so the fragment must be attached to one, and binding
     * must already be inflated.
     */
    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Ad");
        config.applyToolbarTypeface(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // Ad type 1 tries admobNativeLoaded, then facebookNativeLoaded, then the local image.
        // Otherwise the first two swap.
        if (item.getAdType() == 1) {
            if (config.admobNativeLoaded)
                AdManager.getInstance().inflateAdmobNativeAd(getActivity(), binding.frameContainer,
                    R.layout.abc_full_screen);
            else if (config.facebookNativeLoaded)
                AdManager.getInstance().showNativeAd(getActivity(), binding.frameContainer,
                        R.layout.design_full_screen);
            else showAd(getActivity(), binding.frameContainer);
        } else {
            if (config.facebookNativeLoaded) {
                AdManager.getInstance().showNativeAd(getActivity(), binding.frameContainer,
                        R.layout.design_full_screen);
            } else if (config.admobNativeLoaded) {
                AdManager.getInstance().inflateAdmobNativeAd(getActivity(), binding.frameContainer,
                        R.layout.abc_full_screen);
            } else showAd(getActivity(), binding.frameContainer);
        }
    }

    /**
     * Advances the shared selectedIndex and wraps it to 0 at the end. An empty fullScreenApps also
     * yields 0, so the get in showImage throws and is only logged.
     */
    public void nextAd() {
        config.selectedIndex++;

        if (config.selectedIndex >= config.fullScreenApps.size()) {
            config.selectedIndex = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ads_frag, container, false);
        setupToolbar();

        return binding.getRoot();
    }


    public void showAd(Context context, FrameLayout frameLayout) {
        try {
            // Clears anything left in the container, then sets both the container and the new
            // image to fill the space, centered.
            frameLayout.removeAllViews();
            ImageView imageView = new ImageView(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            frameLayout.setLayoutParams(lp);
            imageView.setLayoutParams(lp);
            frameLayout.addView(imageView);
            showImage(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showImage(Context context, ImageView imageView) {
        // Advancing before reading means the image shown is the one after the current index: with
        // 4 apps and selectedIndex 2 it shows index 3, and from 3 it wraps to 0.
        nextAd();

        try {
            // Captured so the click handler keeps the index of the image shown, even if another
            // fragment advances selectedIndex later.
            int tempIndex = config.selectedIndex;
            Glide.with(context).load(new File(config.fullScreenApps.get(config.selectedIndex).getImagePath())).into(imageView);
            imageView.setOnClickListener(new AdClickListener(this, tempIndex, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
