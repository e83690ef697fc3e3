/*
 * Shows a fixed web page in the layout's WebView, starting the load as soon as onCreateView has
 * inflated the binding.
 */
package app.video.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ads.AppConfig;
import app.databinding2.BaseWebBinding;

import com.pelnerex.full.screen.video.status.download.R;

public class WebFragment extends Fragment {
    BaseWebBinding binding;
    AppConfig config = AppConfig.getInstance();

    private void loadHomePage() {
        binding.webView.loadUrl("https://sites.example/view/home");
        // A scale of 0 leaves the starting zoom to WebView's default, and the two focus requests
        // give the view focus for key and touch input.
        binding.webView.setInitialScale(0);
        binding.webView.requestFocus();
        binding.webView.requestFocusFromTouch();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_web, container, false);
        loadHomePage();

        return binding.getRoot();
    }
}
