/*
 * Startup screen: onCreate stores the screen size, typeface and app title in AppConfig, starts the
 * AdMob and StartApp SDKs, sizes the logo, fetches the remote config when online and schedules
 * SplashPostRunnable after two seconds. The config result arrives in onResult. Code 503 marks the
 * config loaded, starts ad and icon loading and, if permissionsRequested is already true, goes to
 * MainActivity or asks for storage access; codes 501 and 502 show blocking dialogs.
 * onRequestPermissionsResult opens MainActivity once access is granted, and back is ignored
 * throughout.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelnerex.full.screen.video.status.download.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.data.AppConfigTask;
import app.data.IconCacheTask;
import app.databinding2.AbstractSplashBinding;

public class SplashActivity extends AppCompatActivity implements AppConfigTask.ConfigListener {
    AbstractSplashBinding binding;
    AppConfig settings = AppConfig.getInstance();
    /**
     * Set on result code 503 to record that the config arrived.
     */
    boolean configLoaded = false;
    /**
     * Gates onResult: while false, a 503 result loads ads but does not leave the splash.
     */
    boolean permissionsRequested = false;
    /**
     * hasPermissions needs both, but onRequestPermissionsResult checks only the first result,
     * WRITE_EXTERNAL_STORAGE.
     */
    final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Empty, so back cannot leave the splash.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Not cancelable, so only OK, via SplashExitListener, closes it; the views are styled after
     * show() because they exist only then.
     */
    final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please check your internet connection and try again");
        builder.setPositiveButton("OK", new SplashExitListener(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        textView.setTypeface(settings.typeface);
        textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTypeface(settings.typeface);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(settings.typeface);
    }

    /**
     * Shown for code 501; OK goes to SplashFinishListener.
     */
    private void showServerErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Error");
        builder.setMessage("Internal server error. We are working on it. Please try after some time");
        builder.setPositiveButton("OK", new SplashFinishListener(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        textView.setTypeface(settings.typeface);
        textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTypeface(settings.typeface);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(settings.typeface);
    }

    /**
     * Shown for code 502; the only way out is Update, handled by SplashUpdateListener.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Update");
        builder.setMessage("There is new version of this application available, Please update now.");
        builder.setPositiveButton("Update", new SplashUpdateListener(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        textView.setTypeface(settings.typeface);
        textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTypeface(settings.typeface);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(settings.typeface);
    }

    @Override
    public void onResult(int code) {
        // Ads and the icon cache start loading on 503 whether or not the splash leaves now.
        if (code == 503) {
            configLoaded = true;
            AdManager.getInstance().loadAdmobNativeAd(this);
            AdManager.getInstance().startAdRefreshTimer(this);
            AdManager.getInstance().loadFacebookNativeAd(this);
            AdManager.getInstance().loadAdmobInterstitial(this);
            AdManager.getInstance().loadFacebookInterstitial(this);
            new IconCacheTask(this, settings.fullScreenApps).execute();
            // If access is already granted, goes straight to MainActivity and finishes so back
            // cannot return here; otherwise it asks, and onRequestPermissionsResult continues.
            if (this.permissionsRequested) {
                if (hasPermissions(storagePermissions)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    requestPermissions(storagePermissions);
                }
            }
        } else if (code == 501) {
            showServerErrorDialog();
        } else if (code == 502) {
            showUpdateDialog();
        }
    }

    /**
     * Failures are ignored; the splash stays up with no dialog.
     */
    @Override
    public void onError() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Pixel size of the default display, used for scaling, as with the logo below and the
        // search text size.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        settings.designHeight = metrics.heightPixels;
        settings.designWidth = metrics.widthPixels;

        // Loaded here, before any dialog in this class reads settings.typeface.
        settings.typeface = Typeface.createFromAsset(getAssets(), "ProximaNovaSoft.otf");
        settings.appTitle = getResources().getString(R.string.app_name);

        // SDK start failures are only printed, so the splash continues without them.
        try {
            com.google.android.gms.ads.MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableAutoInterstitial();
            StartAppAd.disableSplash();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetch the remote configuration only when a network is available
        if (settings.isNetworkConnected(this)) {
            // When offline no task runs, and onResult is never reached from here.
            new AppConfigTask(this, this).execute();
        }

        // The logo side is scaled from 200 px at a 1280 px height: 1920 gives 200 * 1920 / 1280 =
        // 300 px. Multiplying first lets integer division keep precision.
        int splashSize = 200 * settings.designHeight / 1280;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(splashSize, splashSize);
        binding.splash.setLayoutParams(params);
        // Handler() binds to this thread's looper, so the runnable runs on the main thread after
        // 2000 ms.
        new Handler().postDelayed(new SplashPostRunnable(this), 2000);
    }

    /**
     * The request code is not checked; only a grant of the first permission continues, and a
     * denial leaves the splash on screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * True only if every listed permission is granted; it stops at the first that is not, and an
     * empty array gives true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            int res = ContextCompat.checkSelfPermission(this, permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses request code 0; the result comes to onRequestPermissionsResult.
     */
    public void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions,
                0);
    }
}
