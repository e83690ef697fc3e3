/*
 * Robolectric tests of AdManager's fallbacks against VideoServer. setUp loads the config and
 * caches the full-screen apps' images as the splash screen would, then drops the AdManager
 * singleton. The tests drive the main looper by hand: they idle it after background tasks, and
 * advance its clock to pass the interstitial cooldown or to wait for Glide.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.data.AppConfigTask;
import app.data.IconCacheTask;

import com.pelnerex.full.screen.video.status.activity.FullActivity;
import com.pelnerex.full.screen.video.status.download.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoServer;

/** The ads fallbacks: every network stand-in fails, so the app's own banner and screen show. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    final Context context = RuntimeEnvironment.getApplication();
    final AppConfig settings = AppConfig.getInstance();

    /**
     * Does nothing, since setUp waits on get() instead of listening for the result.
     */
    static class Status implements AppConfigTask.ConfigListener {
        public void onResult(int status) { }
        public void onError() { }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Glide loads on its own threads; idle until the image arrives. */
    static void waitForImage(ImageView view) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s: the sleep lets Glide's threads work, and idleFor
        // runs what they posted to the main looper.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(view.getDrawable());
    }

    @Before
    public void setUp() throws Exception {
        VideoServer.start();
        // As at the app's start: SplashActivity sets the screen size, loads the config and caches
        // the full-screen apps' images.
        settings.designWidth = 720;
        settings.designHeight = 1280;
        new AppConfigTask(context, new Status()).execute().get();
        idle();
        new IconCacheTask(context, settings.fullScreenApps).execute().get();
        // Cleared after the config has loaded so each test's getInstance starts over, with no
        // cooldown or app index left from an earlier test.
        AdManager.instance = null;
    }

    @Test
    public void bannerEndsInTheAppBannerAfterBothNetworksFail() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout bar = new FrameLayout(activity);
        activity.setContentView(bar);
        AdManager.getInstance().showBannerAd(activity, bar, true);
        idle();
        // Only the app's own banner is left in the container once both networks have failed.
        assertEquals(1, bar.getChildCount());
        ImageView banner = (ImageView) bar.getChildAt(0);
        waitForImage(banner);
        banner.performClick();
        // selectedPosition is read after the click, which must have opened that banner app's store
        // entry.
        Intent promoted = settings.bannerApps.get(settings.selectedPosition).storeIntent();
        assertTrue(shadowOf(activity).getNextStartedActivity().filterEquals(promoted));
    }

    @Test
    public void interstitialOpensFullActivityThenTheCooldownBlocksTheNext() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Intent started = null;
        // Sources are picked at random and every network fails; a try that reaches StartApp or
        // Unity also starts the 30 s cooldown, so let it run out before each try.
        for (int i = 0; i < 100 && started == null; i++) {
            // 31 s is past the 30 s cooldown, so every try is allowed to show something.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            AdManager.getInstance().showRandomInterstitial(activity, true);
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(FullActivity.class.getName(), started.getComponent().getClassName());
        // No clock advance now: the cooldown started by the successful show must block all 20
        // calls.
        for (int i = 0; i < 20; i++) {
            AdManager.getInstance().showRandomInterstitial(activity, true);
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fullActivityShowsThePromotedAppAndCloses() throws Exception {
        FullActivity activity = Robolectric.setupActivity(FullActivity.class);
        ImageView image = activity.findViewById(R.id.img);
        waitForImage(image);
        image.performClick();
        // selectedIndex names the app FullActivity chose, so the click must open that app's store
        // entry.
        Intent promoted = settings.fullScreenApps.get(settings.selectedIndex).storeIntent();
        assertTrue(shadowOf(activity).getNextStartedActivity().filterEquals(promoted));
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
