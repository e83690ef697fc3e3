/*
 * Chooses and shows ads from several networks through one shared AdManager. Interstitials run
 * through random weighted chains: each show method tries one source and returns whether it
 * displayed. If it did not, the caller moves on to the next source, ending at StartApp or Unity.
 * Each show path calls startCooldown, which blocks showRandomInterstitial for 30 seconds. Banners
 * pick AdMob or Facebook at random and, through their listeners, fall back to the other network
 * and then to an in-app banner image. Native ads are preloaded into shared fields by listeners and
 * a 40-second timer, then inflated into a caller's FrameLayout from a layout resource id. Any ad
 * unit id read from AppConfig that equals "0" switches that unit off.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.bumptech.glide.Glide;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.pelnerex.full.screen.video.status.activity.FullActivity;
import com.pelnerex.full.screen.video.status.download.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class AdManager {

    /**
     * Created on the first getInstance call, with no locking. The listener classes receive this
     * manager and read or write its package-private fields directly.
     */
    public static AdManager instance = null;
    /**
     * Runs NativeAdLoadTask; each startAdRefreshTimer call cancels the old Timer and replaces it,
     * so only one schedule is active.
     */
    Timer refreshTimer;
    /**
     * Latest AdMob native ad, stored by UnifiedNativeLoadListener; when several arrive from one
     * request the last one wins. It is null until the first load, and until then
     * inflateAdmobNativeAd only clears the container.
     */
    UnifiedNativeAd unifiedNativeAd;
    AppConfig settings = AppConfig.getInstance();
    /**
     * When true, the banner, native and banner-image methods return at once; the interstitial
     * methods do not read it.
     */
    boolean suppressed = false;
    /**
     * False during the 30-second cooldown started by startCooldown, and set back by
     * AdCooldownTimer.onFinish. Only showRandomInterstitial reads it, so calling the show methods
     * directly ignores the cooldown.
     */
    boolean canShowAd = true;
    /**
     * The pending cooldown, kept so that a new cooldown can cancel the old one.
     */
    CountDownTimer cooldownTimer = null;
    com.google.android.gms.ads.InterstitialAd admobInterstitial = null;
    InterstitialAd facebookInterstitial = null;
    /**
     * Facebook native ad reused across calls; it is created only while null, and later calls to
     * loadFacebookNativeAd and showNativeAd replace only its listener.
     */
    NativeAd nativeAd;

    public static AdManager getInstance() {

        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Nothing happens while canShowAd is false, and half of the remaining calls (index 0) show
     * nothing. With hasInternet true the call goes to showFallbackAds. With it false, rand 0 or 1
     * (two calls in three) runs showInterstitialChain, which starts with Facebook, and rand 2 runs
     * showFallbackAds.
     */
    public void showRandomInterstitial(final Activity context, boolean hasInternet) {

        if (canShowAd) {

            int index = new Random().nextInt(2);

            if (index == 1) {
                if (hasInternet) {
                    showFallbackAds(context);
                } else {

                    int rand = new Random().nextInt(3);

                    if (rand <= 1) {
                        showInterstitialChain(context);
                    } else {
                        showFallbackAds(context);
                    }
                }
            }
        }
    }

    public void loadAdmobInterstitial(Context context) {

        // An id of "0" means AdMob interstitials are off, so no ad object is created and
        // admobInterstitial keeps its previous value.
        if(settings.interstitialAdId.equals("0")){
            return;
        }

        try {

            final String interstitialId = settings.interstitialAdId;
            // Each call replaces the field with a new InterstitialAd, so a reload discards the
            // previous object.
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
            admobInterstitial.setAdUnitId(interstitialId);
            admobInterstitial.loadAd(new AdRequest.Builder().build());
            // The listener is attached after loadAd is issued and reacts only to onAdClosed, so a
            // failed load is retried only when showAdmobInterstitial finds no loaded ad.
            admobInterstitial.setAdListener(new AdmobInterstitialCloseListener(this, context));

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * The timer runs 30000 ms and ticks every 1000 ms, though the ticks do no work. The previous
     * timer is cancelled first; an older timer left running would finish early and set canShowAd
     * back to true before the new 30 s had passed.
     */
    public void startCooldown() {

        try {
            if (cooldownTimer != null) {
                cooldownTimer.cancel();
                cooldownTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        canShowAd = false;
        cooldownTimer = new AdCooldownTimer(this, 30000, 1000);
        cooldownTimer.start();
    }

    /**
     * Shows the app's FullActivity in place of a network interstitial. One call in three returns
     * false at once; otherwise it needs a non-empty fullScreenApps. A false return lets the caller
     * fall through to the next source.
     */
    public boolean showFullScreenActivity(Activity context) {

        int rand = new Random().nextInt(3);
        if (rand == 1) {
            return false;
        } else {

            if (settings.fullScreenApps != null && settings.fullScreenApps.size() > 0) {

                // Launching FullActivity counts as a shown ad, so it starts the cooldown just as
                // the network ads do.
                Intent intent = new Intent(context, FullActivity.class);
                context.startActivity(intent);
                startCooldown();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Last step of every chain; it returns nothing. With rand 0 (half of calls) it plays the Unity
     * placement "video" if that is ready, and otherwise StartApp; rand 1 always shows StartApp.
     * The cooldown starts after either show call returns, but an exception from a show skips it
     * and is only printed.
     */
    public void showStartAppOrUnityAd(final Activity context) {

        try {

            int rand = new Random().nextInt(2);

            if (rand == 0) {
                if (UnityAds.isReady("video")) {
                    UnityAds.show(context, "video");
                    startCooldown();
                } else {
                    StartAppAd.showAd(context);
                    startCooldown();
                }
            } else {

                StartAppAd.showAd(context);
                startCooldown();
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Creates a new Facebook interstitial and starts loading it; its listener only logs.
     * showFacebookInterstitial calls this after every attempt, so the field is replaced each time.
     */
    public void loadFacebookInterstitial(Context context) {

        if(settings.fbInterstitialId.equals("0")){
            return;
        }

        try {
            String fbInterstitialId = settings.fbInterstitialId;
            facebookInterstitial = new InterstitialAd(context, fbInterstitialId);
            facebookInterstitial.setAdListener(new InterstitialLogListener(this));
            facebookInterstitial.loadAd();

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * The first native load runs after 1 s, then every 40 s at a fixed rate, on the Timer's own
     * background thread rather than the UI thread. Cancelling the old Timer first keeps loads from
     * being doubled.
     */
    public void startAdRefreshTimer(Context context) {

        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new NativeAdLoadTask(this, context), 1000, 40000);
    }

    /**
     * Returns true only when a loaded ad was shown. With the id "0" it returns false without
     * reloading. Otherwise, whether or not it showed an ad, it goes on to
     * loadFacebookInterstitial, which replaces facebookInterstitial with a fresh, unloaded ad.
     */
    public boolean showFacebookInterstitial(final Activity context) {

        if (settings.fbInterstitialId.equals("0")) {
            return false;
        }

        boolean success = false;
        try {
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                success = true;
                startCooldown();
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        // Always request the next interstitial
        loadFacebookInterstitial(context);
        return success;
    }

    /**
     * Tries Facebook first and stops if that shows. If not, two calls in three (rand 1 or 2) try
     * Facebook again, then AdMob, then FullActivity, then StartApp/Unity; the other third goes
     * straight to StartApp/Unity. The second Facebook attempt checks the new object from the
     * reload issued by the first. Example: rand 0 with Facebook not loaded shows StartApp or Unity
     * and never touches AdMob.
     */
    public void showInterstitialChain(final Activity context) {

        try {

            boolean success = showFacebookInterstitial(context);

            if (success) {
                return;
            }

            int rand = new Random().nextInt(3);
            if (rand >= 1) {


                if (showFacebookInterstitial(context)) {
                    return;
                }

                if (showAdmobInterstitial(context)) {
                    return;
                }

                if (showFullScreenActivity(context)) {
                    return;
                }

                showStartAppOrUnityAd(context);

            } else {

                showStartAppOrUnityAd(context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same order as the second half of showInterstitialChain, without Facebook. Two
     * calls in three try AdMob, then FullActivity, then StartApp/Unity, and one in three goes
     * straight to StartApp/Unity. The chain ends at the first step that returns true.
     */
    public void showFallbackAds(final Activity context) {
        try {

            int rand = new Random().nextInt(3);
            if (rand >= 1) {

                if (showAdmobInterstitial(context)) {
                    return;
                }

                if (showFullScreenActivity(context)) {
                    return;
                }

                showStartAppOrUnityAd(context);

            } else {

                showStartAppOrUnityAd(context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A missing or not-yet-loaded ad starts a new load and returns false, so the caller moves on
     * and a later call may find the ad ready. An exception while showing also triggers a reload.
     * After a successful show no load is issued here; the close listener does that.
     */
    public boolean showAdmobInterstitial(final Activity context) {

        if(settings.interstitialAdId.equals("0")){
            return false;
        }

        try {

            if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                admobInterstitial.show();
                startCooldown();
                return true;

            } else {
                loadAdmobInterstitial(context);
                return false;
            }

        } catch (Exception ex) {
            loadAdmobInterstitial(context);
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * Picks AdMob or Facebook with equal odds and passes appBanner on as reloadOnFail. When it is
     * true, a failed banner tries the other network once with false, and that network's failure
     * shows an in-app banner image instead. Example: AdMob(true) fails, then Facebook(false)
     * fails, then showAppBanner runs.
     */
    public void showBannerAd(Context context, FrameLayout bannerLayout, boolean appBanner) {

        if (suppressed) return;

        boolean rand = new Random().nextBoolean();
        if (rand) {
            loadAdmobBanner(context, bannerLayout, appBanner);
        } else {
            loadFacebookBanner(context, bannerLayout, appBanner);
        }
    }

    /**
     * Uses settings.nativeAdId as the native ad unit id; "0" turns it off.
     */
    public void loadAdmobNativeAd(Context context) {
        if (suppressed) return;

        if (settings.nativeAdId.equals("0")) {
            return;
        }

        String unitId = settings.nativeAdId;
        AdLoader.Builder builder = new AdLoader.Builder(context, unitId);
        builder.forUnifiedNativeAd(new UnifiedNativeLoadListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        // Asks for up to three ads in one request. Each one arrives separately at
        // UnifiedNativeLoadListener, which overwrites unifiedNativeAd, so only the last one is
        // kept. The empty AdListener overrides nothing.
        builder.withAdListener(new AdListener() {
        }).build().loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * Clears the container, then adds a SMART_BANNER AdView centred at the bottom. The listener is
     * set after loadAd is issued; on failure it goes to Facebook or to the app banner, depending
     * on reloadOnFail.
     */
    public void loadAdmobBanner(Context context, final FrameLayout bannerLayout, boolean reloadOnFail) {

        if (suppressed) return;

        if (settings.bannerAdId.equals("0")) {
            return;
        }

        final String admobBannerId = settings.bannerAdId;
        bannerLayout.removeAllViews();
        AdView adView = new AdView(context);
        adView.setAdUnitId(admobBannerId);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        bannerLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER | Gravity.BOTTOM));
        adView.loadAd(new AdRequest.Builder().build());

        adView.setAdListener(new AdmobBannerListener(this, reloadOnFail, context, bannerLayout));
    }

    /**
     * Preloads the shared Facebook native ad without showing it, and returns early when one is
     * already loaded. A load request is made only when nativeAd is null; an existing ad that has
     * not loaded gets only a new listener, with no new load request.
     */
    public void loadFacebookNativeAd(Context context) {

        if (suppressed) return;

        if (settings.fbNativeId.equals("0")) {
            return;
        }

        try {
            if (nativeAd != null && nativeAd.isAdLoaded()) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (nativeAd == null) {

            String unitId = settings.fbNativeId;
            nativeAd = new NativeAd(context, unitId);
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }

        nativeAd.setAdListener(new NativeAdLoadListener(this));
    }

    /**
     * Works like loadAdmobBanner but for Facebook, with a banner 50 dp high; here the listener is
     * attached before loadAd.
     */
    public void loadFacebookBanner(Context context, FrameLayout bannerLayout, boolean appBanner) {

        if (suppressed) return;

        if (settings.fbBannerId.equals("0")) {
            return;
        }

        String bannerId = settings.fbBannerId;
        bannerLayout.removeAllViews();
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, bannerId, AdSize.BANNER_HEIGHT_50);
        bannerLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER | Gravity.BOTTOM));

        adView.setAdListener(new FacebookBannerListener(this, appBanner, context, bannerLayout));
        adView.loadAd();
    }

    /**
     * Inflates straight away when the shared Facebook ad has loaded. Otherwise it creates and
     * loads an ad only if nativeAd is null, and attaches a NativeAdShowListener that inflates into
     * the same layout with the same layout id once the ad loads.
     */
    public void showNativeAd(Context context, FrameLayout bannerLayout, int index) {

        if (suppressed) return;

        if (settings.fbNativeId.equals("0")) {
            return;
        }

        try {
            if (nativeAd != null && nativeAd.isAdLoaded()) {
                inflateFacebookNativeAd(context, bannerLayout, index);
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (nativeAd == null) {

            String unitId = settings.fbNativeId;
            nativeAd = new NativeAd(context, unitId);
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }

        nativeAd.setAdListener(new NativeAdShowListener(this, context, bannerLayout, index));
    }

    /**
     * index is a layout resource id whose root must be a UnifiedNativeAdView holding every ad_*
     * view looked up below. A missing view throws inside the try, and the exception is only
     * printed; the container may then stay empty, since it was cleared first.
     */
    public void inflateAdmobNativeAd(Context context, FrameLayout bannerLayout, int index) {

        if (suppressed) return;

        try {

            bannerLayout.removeAllViews();
            if (unifiedNativeAd != null) {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(index, null);

                // Locate the views that will hold the ad assets.
                ImageView iconImageView = adView.findViewById(R.id.ad_icon);
                TextView headline = adView.findViewById(R.id.ad_headline);
                TextView body = adView.findViewById(R.id.ad_body);
                AppCompatRatingBar ratings = adView.findViewById(R.id.ad_stars);
                TextView price = adView.findViewById(R.id.ad_price);
                TextView advertiser = adView.findViewById(R.id.ad_advertiser);
                TextView store = adView.findViewById(R.id.ad_store);
                Button callButton = adView.findViewById(R.id.ad_call_to_action);
                MediaView mediaView = adView.findViewById(R.id.ad_media);

                headline.setTypeface(settings.typeface);
                body.setTypeface(settings.typeface);
                price.setTypeface(settings.typeface);
                callButton.setTypeface(settings.typeface);
                advertiser.setTypeface(settings.typeface);
                store.setTypeface(settings.typeface);

                if(index == R.layout.abc_full_screen){

                    // Sizes scale from a design 720 wide and 1280 high, using integer division.
                    // Example: designWidth 1080 gives a 285 px square icon (1080*190/720) with 15
                    // px margins, and designHeight 1920 gives a 180 px call-to-action button
                    // (1920*120/1280).
                    int height = settings.designWidth * 190 / 720;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
                    params.setMargins(settings.designWidth * 10 / 720, settings.designWidth * 10 / 720,
                            settings.designWidth * 10 / 720, settings.designWidth * 10 / 720);
                    iconImageView.setLayoutParams(params);

                    height = settings.designHeight * 120 / 1280;
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, height);
                    params2.setMargins(settings.designWidth * 10 / 720, settings.designWidth * 10 / 720,
                            settings.designWidth * 10 / 720, settings.designWidth * 10 / 720);
                    callButton.setLayoutParams(params2);

                }else if(index == R.layout.abc_video_list){

                    // List layout: the button height is designHeight*80/1280, e.g. 120 px at 1920,
                    // and no margins are set here.
                    int height = settings.designHeight * 80 / 1280;
                    LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    callButton.setLayoutParams(layoutParams);
                }

                // Add the ad view to the container.
                bannerLayout.addView(adView);

                // Set other ad assets.
                adView.setMediaView(mediaView);
                adView.setHeadlineView(headline);
                adView.setBodyView(body);
                adView.setCallToActionView(callButton);
                adView.setIconView(iconImageView);
                adView.setPriceView(price);
                adView.setStarRatingView(ratings);
                adView.setAdvertiserView(advertiser);
                adView.setStoreView(store);

                // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
                // check before trying to display them.

                mediaView.setMediaContent(unifiedNativeAd.getMediaContent());

                // Headline, body and call to action are set without null checks, unlike the
                // optional assets below.
                headline.setText(unifiedNativeAd.getHeadline());
                body.setText(unifiedNativeAd.getBody());
                callButton.setText(unifiedNativeAd.getCallToAction());


                // A missing optional asset hides its view with GONE so the layout closes the gap.
                // An icon whose drawable fails to set is left blank, and the other assets are
                // still filled in.
                if (unifiedNativeAd.getIcon() == null) {
                    iconImageView.setVisibility(View.GONE);
                } else {

                    try {

                        iconImageView.setImageDrawable(
                                (unifiedNativeAd.getIcon().getDrawable()));

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (unifiedNativeAd.getPrice() == null) {
                    price.setVisibility(View.GONE);
                } else {
                    price.setVisibility(View.VISIBLE);
                    price.setText(unifiedNativeAd.getPrice());
                }

                if (unifiedNativeAd.getStarRating() == null) {
                    ratings.setVisibility(View.GONE);
                } else {
                    ratings.setRating(unifiedNativeAd.getStarRating().floatValue());
                    ratings.setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getAdvertiser() == null) {
                    advertiser.setVisibility(View.GONE);
                } else {
                    advertiser.setText("" + unifiedNativeAd.getAdvertiser());
                    advertiser.setVisibility(View.VISIBLE);
                }

                if (unifiedNativeAd.getStore() == null) {
                    store.setVisibility(View.GONE);
                } else {
                    store.setText("" + unifiedNativeAd.getStore());
                    store.setVisibility(View.VISIBLE);
                }

                // Assign native ad object to the native view.
                adView.setNativeAd(unifiedNativeAd);

                // Get the video controller for the ad.
                VideoController vc = unifiedNativeAd.getVideoController();
                // The callback registered for video ads overrides only onVideoEnd, and only passes
                // it on to the base class.
                if (vc.hasVideoContent()) {
                    // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                    // VideoController will call methods on this object when events occur in the video
                    // lifecycle.
                    vc.setVideoLifecycleCallbacks(new VideoLifecycleCallback(this));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing unless the shared Facebook ad has loaded. index is a layout id whose views must
     * include nativeAdLayout, ad_choices_container and the native_ad_* ids. A missing view throws
     * and the exception is only printed, after the container has been cleared and refilled with
     * the new view.
     */
    public void inflateFacebookNativeAd(Context context, FrameLayout bannerLayout, int index) {

        if (suppressed) {
            return;
        }

        try {

            if (nativeAd != null && nativeAd.isAdLoaded()) {

                bannerLayout.removeAllViews();
                View nativeAdView = LayoutInflater.from(context).inflate(index, null);
                bannerLayout.addView(nativeAdView);

                NativeAdLayout adLayout = nativeAdView.findViewById(R.id.nativeAdLayout);
                LinearLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                // The AdOptionsView is built for this ad and this layout, then placed in its own
                // container.
                AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, adLayout);
                adChoicesContainer.addView(adOptionsView);

                AdIconView imageView = nativeAdView.findViewById(R.id.native_ad_icon);
                TextView advertiserNameTextView = nativeAdView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView adMedia = nativeAdView.findViewById(R.id.native_ad_media);
                TextView adSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView adBodyText = nativeAdView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                Button adCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

                advertiserNameTextView.setTypeface(settings.typeface);
                adSocialContext.setTypeface(settings.typeface);
                adBodyText.setTypeface(settings.typeface);
                sponsoredLabel.setTypeface(settings.typeface);
                adCallToAction.setTypeface(settings.typeface);

                // Uses the same 720x1280 scaling as the AdMob version, but applied to the design_*
                // layouts instead of the abc_* ones.
                if(index == R.layout.design_full_screen){

                    int height = settings.designWidth * 190 / 720;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
                    params.setMargins(settings.designWidth * 10 / 720, settings.designWidth * 10 / 720,
                            settings.designWidth * 10 / 720, settings.designWidth * 10 / 720);
                    imageView.setLayoutParams(params);

                    height = settings.designHeight * 120 / 1280;
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, height);
                    params2.setMargins(settings.designWidth * 10 / 720, settings.designWidth * 10 / 720,
                            settings.designWidth * 10 / 720, settings.designWidth * 10 / 720);
                    adCallToAction.setLayoutParams(params2);

                }else if(index == R.layout.design_video_list){

                    int height = settings.designHeight * 80 / 1280;
                    LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    adCallToAction.setLayoutParams(layoutParams);

                }

                advertiserNameTextView.setText(nativeAd.getAdvertiserName());
                adBodyText.setText(nativeAd.getAdBodyText());
                adSocialContext.setText(nativeAd.getAdSocialContext());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when an ad has no call to action.
                adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                adCallToAction.setText(nativeAd.getAdCallToAction());

                // Only the icon, title and call-to-action button respond to taps; the body text,
                // social context and sponsored label are not clickable.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(imageView);
                clickableViews.add(advertiserNameTextView);
                clickableViews.add(adCallToAction);

               nativeAd.registerViewForInteraction(nativeAdView, adMedia, imageView, clickableViews);


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Advances the full-screen app cursor and wraps to 0 past the end; with an empty list it also
     * ends at 0. Example: with size 3, index 2 becomes 0.
     */
    public void nextAppIndex(){

        settings.selectedIndex++;
        if(settings.selectedIndex >= settings.fullScreenApps.size()){
            settings.selectedIndex = 0;
        }
    }

    /**
     * Loads the selected full-screen app's image from a local file path with Glide. The index is
     * copied into selected so the click listener keeps this app's position after nextAppIndex
     * moves the cursor. An index out of range or a null list throws, and the exception is only
     * printed.
     */
    public void loadAppIcon(ImageView imageView, Activity activity){

        try{

            final int selected = settings.selectedIndex;
            Glide.with(activity).load(new File(settings.fullScreenApps.get(selected).getImagePath()))
                    .into(imageView);

            imageView.setOnClickListener(new AppIconClickListener(this, selected, activity));

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Advances the banner cursor before loading, so each call shows the next entry, not the
     * current one. The container is cleared and given a fresh ImageView even when loadBannerImage
     * then does nothing.
     */
    public void showAppBanner(Context context, FrameLayout layout){

        try{

            nextBannerIndex();
            layout.removeAllViews();
            final ImageView iv = new ImageView(context);
            layout.addView(iv);
            loadBannerImage(context, iv);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing when bannerApps is empty. selectedPosition must be in range, which
     * nextBannerIndex maintains.
     */
    public void loadBannerImage(Context context, ImageView imageView){

        if (suppressed) {
            return;
        }

        if(settings.bannerApps.size() > 0){

            // Uses the full design width and a height of width*120/720; for example, a width of
            // 1080 gives 180 px.
            int width =  settings.designWidth;
            int height =  settings.designWidth * 120 / 720;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);

            imageView.setLayoutParams(params);
            int selected = settings.selectedPosition;

            // Unlike loadAppIcon, this passes the image path to Glide as a string rather than as a
            // File.
            Glide.with(context)
                    .load(settings.bannerApps.get(selected).getImagePath())
                    .into(imageView);

            // selected is fixed here, so the tap handler receives this banner's position even
            // after the cursor advances.
            imageView.setOnClickListener(new AppBannerClickListener(this, selected, context));
        }
    }

    /**
     * Wraps the same way as nextAppIndex: with 4 banners, position 3 becomes 0.
     */
    public void nextBannerIndex(){

        settings.selectedPosition++;
        if(settings.selectedPosition >= settings.bannerApps.size()){
            settings.selectedPosition = 0;
        }
    }
}
