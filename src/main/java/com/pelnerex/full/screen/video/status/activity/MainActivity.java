/*
 * Home screen: onCreate builds a full-screen layout with a toolbar, adds the video list fragment
 * and the drawer fragment, wires the drawer toggle, shows a banner ad and starts the language load
 * and Unity Ads. Drawer clicks arrive in onItemClick, which closes the drawer and then opens
 * SecondActivity with an EXTRA_PAGE code, the Play Store page or a share chooser. The toolbar menu
 * opens the language dialog, the category page or SearchActivity. Back first closes an open
 * drawer; otherwise it shows a rate dialog whose buttons decide what happens next. Dialog and menu
 * text use the typeface kept in AppConfig.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.api.util.CustomTypefaceSpan;
import com.pelnerex.full.screen.video.status.download.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.data.LanguageLoadTask;
import app.databinding2.MainBinding;
import app.ui.adapters.LanguageAdapter;
import app.video.browse.DrawerFragment;
import app.video.browse.VideoListFragment;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements DrawerFragment.OnItemClickListener, IUnityAdsListener {
    VideoListFragment mainFragment;
    DrawerFragment navigationFragment;
    /**
     * Read through AppConfig.getInstance(), the same accessor SplashActivity uses to store the
     * typeface applied to every dialog and menu title here.
     */
    AppConfig settings = AppConfig.getInstance();
    MainBinding binding;
    ActionBarDrawerToggle drawerToggle;
    LanguageAdapter languageAdapter;

    /**
     * Rebuilds the title as a SpannableString with one CustomTypefaceSpan from 0 to its length, so
     * the whole title takes the app typeface; an empty title gets a zero-length span.
     */
    private void applyTypefaceToMenuItem(MenuItem item) {
        SpannableString spannableTitle = new SpannableString(item.getTitle());
        spannableTitle.setSpan(new CustomTypefaceSpan("", settings.typeface),
                0,
                spannableTitle.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spannableTitle);
    }

    /**
     * Starts the load and returns at once; nothing here waits for its result before the dialog
     * reads LanguageSettings.
     */
    private void loadLanguages() {
        new LanguageLoadTask(com.google.api.util.AppData.VIDEO_TYPE).execute();
    }

    /**
     * Shows a list dialog over LanguageSettings; the adapter draws the languages, and the OK
     * button and the dismiss listener both receive the same working copy of the selected codes.
     */
    private void showLanguageDialog() {
        ArrayList<com.google.api.model.Language> items = com.google.api.model.LanguageSettings.getInstance().getLanguages();
        ArrayList selectedItems = com.google.api.model.LanguageSettings.getInstance().selectedCodes;
        // When settings.primaryMode is set, the list and the selection both come from the other pair on
        // the same source, so they always match each other.
        if (settings.primaryMode) {
            items = com.google.api.model.LanguageSettings.getInstance().getPrimaryLanguages();
            selectedItems = com.google.api.model.LanguageSettings.getInstance().primarySelectedCodes;
        }

        // Copying keeps edits made while the dialog is open out of the LanguageSettings list; the
        // listeners receive only this copy.
        selectedItems = new ArrayList<>(selectedItems);
        languageAdapter = new LanguageAdapter(this, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Language");
        builder.setNegativeButton("OK", new MainSortDialogListener(this, selectedItems));
        builder.setAdapter(languageAdapter, new MainDialogCancelListener(this));
        builder.setOnDismissListener(new MainDialogDismissListener(this, selectedItems));
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The title and button views exist only after show(), so the typeface is applied here; the
        // title is found through the platform's alertTitle id.
        TextView textView = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        textView.setTypeface(settings.typeface);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(settings.typeface);
    }

    /**
     * Maps drawer rows to actions. Position 3, for example, sends EXTRA_PAGE 703, which
     * SecondActivity shows as Liked. Position 0 only closes the drawer.
     */
    @Override
    public void onItemClick(int position) {
        if (binding.drawer != null) {
            binding.drawer.closeDrawers();
        }
        if (position == 0) {
        } else if (position == 1) {
            Intent intent = new Intent(this, SecondActivity.class);
            intent.putExtra("EXTRA_PAGE", 702);  // Popular
            startActivity(intent);
        } else if (position == 2) {
            Intent intent = new Intent(this, SecondActivity.class);
            intent.putExtra("EXTRA_PAGE", 700);  // Category
            startActivity(intent);
        } else if (position == 3) {
            Intent intent = new Intent(this, SecondActivity.class);
            intent.putExtra("EXTRA_PAGE", 703);  // Liked Videos
            startActivity(intent);
        } else if (position == 4) {
            Intent intent = new Intent(this, SecondActivity.class);
            intent.putExtra("EXTRA_PAGE", 701); // Saved Videos
            startActivity(intent);
        } else if (position == 5) {
            try {
                // Tries the Play Store app's market: link first; if no app handles it,
                // ActivityNotFoundException falls through to the same page as a web URL.
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" +
                        "id=" + getPackageName()));
                startActivity(rateIntent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?" +
                        "id=" + getPackageName()));
                startActivity(rateIntent);
            }
        } else if (position == 6) {
            String shareBody = "Hey, Look at here:\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            try {
                // If starting the chooser throws ActivityNotFoundException, a short toast is shown
                // instead.
                startActivity(Intent.createChooser(sharingIntent, "Share App by..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
            }
        } else if (position == 7) {
            Intent intent = new Intent(this, SecondActivity.class);
            intent.putExtra("EXTRA_PAGE", 704);  // Privacy policy
            startActivity(intent);
        }
    }

    /**
     * An open drawer consumes the press. Otherwise the rate dialog appears on every press, and
     * super.onBackPressed is never called here, so leaving depends on the dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawer.isDrawerOpen(Gravity.START)) {
            binding.drawer.closeDrawers();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so back or a tap outside dismisses the dialog and keeps the screen open.
        builder.setCancelable(true);
        builder.setTitle("Rate this app");
        builder.setMessage("If you enjoy this app, please take a moment to rate this app. It won't take more than a minute. Thank you for your support!");
        builder.setPositiveButton("RATE", new MainDialogRateListener(this));
        builder.setNegativeButton("NO, THANKS", new MainDialogNoopListener(this));
        builder.setNeutralButton("EXIT", new MainDialogExitListener(this));
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Found after show(), as in the language dialog; the title, the message and all three
        // buttons get the app typeface.
        TextView textView = (TextView) dialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        textView.setTypeface(settings.typeface);
        textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTypeface(settings.typeface);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(settings.typeface);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(settings.typeface);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTypeface(settings.typeface);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        // setSupportActionBar comes first so that getSupportActionBar returns this toolbar's
        // action bar for the up arrow.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        settings.applyToolbarTypeface(binding.toolbar);
        // The language load starts before the fragments are added, so it runs in parallel with
        // building the screen.
        loadLanguages();
        // Two separate transactions fill main_frame with the video list and navigation with the
        // drawer menu; commit() only schedules them.
        mainFragment = new VideoListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_frame, mainFragment);
        fragmentTransaction.commit();
        navigationFragment = new DrawerFragment();
        FragmentManager fragmentManager1 = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        fragmentTransaction1.add(R.id.navigation, navigationFragment);
        fragmentTransaction1.commit();
        // The listener is set on the fragment object itself, so it is in place even though the
        // commit above has not run yet.
        navigationFragment.setOnItemClickListener(this);
        drawerToggle = new MainDrawerToggle(this, this, binding.drawer, binding.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawer.setDrawerListener(drawerToggle);
        // post() runs the runnable from the drawer's message queue after onCreate returns.
        binding.drawer.post(new MainRefreshRunnable(this));
        AdManager.getInstance().showBannerAd(this, binding.adBar, true);

        // A failed Unity Ads start is only printed; the screen works without it, and this activity
        // receives the Unity callbacks below.
        try {
            UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The language and search items have their titles rebuilt in the app typeface after the menu
     * is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_language);
        applyTypefaceToMenuItem(searchItem);
        searchItem = menu.findItem(R.id.action_search);
        applyTypefaceToMenuItem(searchItem);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Category goes to the same EXTRA_PAGE 700 page as drawer position 2; every branch then falls
     * through to super, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_language) {
            showLanguageDialog();
        } else if (id == R.id.action_category) {
            Intent intent = new Intent(this, SecondActivity.class);
            intent.putExtra("EXTRA_PAGE", 700);  // Category
            startActivity(intent);
        } else if (id == R.id.action_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unity Ads events are received but ignored.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
