/*
 * Process-wide singleton holding the screens' shared state; callers read and write its public
 * fields directly, with no checks or change notices. isNetworkConnected asks the system
 * connectivity service for the active network, and applyToolbarTypeface pushes the stored typeface
 * onto a toolbar's text children. Values set during startup, such as typeface and designWidth,
 * must be filled before any screen uses them, because the layout code and the typeface call read
 * them exactly as they stand at that moment.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.api.model.AppModel;
import com.google.api.model.VideoItem;

import java.util.ArrayList;

/**
 * App-wide settings, filled by SplashActivity (screen size, typeface, title) and AppConfigTask
 * (ad ids, promoted apps), and the state the screens share: ad rotation indexes, which ads have
 * loaded, and the list the player opens.
 */
public class AppConfig {

    private static AppConfig instance;

    // The screen's pixel size; layouts scale against a 720 x 1280 design.
    public int designWidth;
    public int designHeight;
    public Typeface typeface;
    public String appTitle;

    // "0" turns an ad unit off, as when the config never supplied it.
    public String bannerAdId = "0";
    public String interstitialAdId = "0";
    public String nativeAdId = "0";
    public String fbBannerId = "0";
    public String fbInterstitialId = "0";
    public String fbNativeId = "0";

    // Promoted apps from the config: banner images, full-screen images, slot images.
    public ArrayList<AppModel> bannerApps = new ArrayList<>();
    public ArrayList<AppModel> fullScreenApps = new ArrayList<>();
    public ArrayList<AppModel> nativeApps = new ArrayList<>();

    // Rotation over fullScreenApps, bannerApps and nativeApps.
    public int selectedIndex;
    public int selectedPosition;
    public int lastIndex;

    // Set once a native ad of that network has loaded.
    public boolean admobNativeLoaded;
    public boolean facebookNativeLoaded;

    // The language dialog's mode: true uses the primary language lists of LanguageSettings.
    public boolean primaryMode;

    // The list OneActivity pages through; the screens set it before starting it.
    public ArrayList<VideoItem> entries = new ArrayList<>();

    /**
     * Creates the one instance on first use; synchronized so that concurrent first calls cannot
     * build two.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, as when no connection exists at all, counts as not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The title view is a child TextView the toolbar creates itself.
    public void applyToolbarTypeface(Toolbar toolbar) {
        // Only direct children are checked, so a TextView nested deeper keeps its typeface, while
        // every direct TextView child is changed, not just the title.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
