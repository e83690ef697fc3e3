/*
 * Drives OneActivity under Robolectric over a page of videos fetched from VideoServer. setUp loads
 * the app config, then one page through PageLoader, and stores it in the shared AppConfig
 * singleton whose entries the activity pages through. Each test opens the activity at an index
 * passed as the "path" extra, finds the resumed fragment of the wanted type and acts on its
 * binding's views. Background tasks are awaited with get() before the main looper is idled, in
 * that order, so the results they post back reach the views before any assertion.
 */
package app.video.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.ads.AppConfig;
import app.data.AppConfigTask;
import app.data.IconCacheTask;
import app.data.PageLoader;
import app.data.VideoStatusDb;

import com.google.api.model.VideoItem;
import com.google.api.util.AppData;
import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.VideoServer;

/** The player screen over a page of videos from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OneActivityTest {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * AppConfig is a process-wide singleton: the appTitle and entries set here are what the
     * activity reads, and tests that insert items change the very list setUp assigned.
     */
    final AppConfig settings = AppConfig.getInstance();

    /**
     * One object serves both listeners. Only onPageResult keeps anything, the page of items that
     * setUp copies into the settings; the other callbacks are ignored.
     */
    static class Page implements PageLoader.PageCallback<VideoItem>, AppConfigTask.ConfigListener {
        ArrayList<VideoItem> items;
        public void onPageResult(ArrayList<VideoItem> items, int requestCode) { this.items = items; }
        public void onMessage(String message) { }
        public void onResult(int status) { }
        public void onError() { }
    }

    /**
     * Runs everything queued on the main looper, so callbacks posted from background tasks reach
     * the views before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        VideoServer.start();
        // As SplashActivity sets it: downloads go into a folder named after the app.
        settings.appTitle = context.getString(R.string.app_name);
        // The config first, as at the app's start: the video addresses come with it.
        Page page = new Page();
        new AppConfigTask(context, page).execute().get();
        idle();
        // get() waits for the background load, and the idle after it delivers onPageResult, so
        // page.items is set before it is copied into the settings.
        new PageLoader(context, AppData.VIDEO_TYPE, 6, 1, 30, page).execute().get();
        idle();
        settings.entries = page.items;
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle lets the pager's
     * fragments and any posted work settle.
     */
    OneActivity open(int path) {
        Intent intent = new Intent(context, OneActivity.class).putExtra("path", path);
        OneActivity activity = Robolectric.buildActivity(OneActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * More than one fragment of a type can be attached, so the one on screen is taken to be the
     * resumed one. The first match wins, and no match fails the test.
     */
    static <T extends Fragment> T shown(OneActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * The expected download path is a folder named after appTitle in external storage, holding the
     * item's title with an .mp4 extension.
     */
    File downloaded(VideoItem item) {
        return new File(new File(Environment.getExternalStorageDirectory(), settings.appTitle), item.getTitle() + ".mp4");
    }

    @Test
    public void opensAtTheTappedVideo() {
        OneActivity activity = open(5);
        VideoDetailFragment page = shown(activity, VideoDetailFragment.class);
        assertSame(settings.entries.get(5), page.item);
        assertEquals(settings.entries.get(5).getTitle(), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void turningTheScreenMakesTheVideoAndTheAdPageAgain() {
        VideoItem ad = new VideoItem();
        // View type 2 makes this item an ad page. Inserting it at 6 shifts every later video one
        // place on.
        ad.setViewType(2);
        settings.entries.add(6, ad);
        // turned rebuilds the activity, so this checks that the restored pager still maps index 5
        // to the same video and index 6 to the ad.
        assertSame(settings.entries.get(5), shown(turned(5), VideoDetailFragment.class).item);
        shown(turned(6), AdFragment.class);
    }

    /**
     * Builds the activity at path, then recreates it as a configuration change would, idling after
     * each step so the restored state is applied before counting fragments.
     */
    OneActivity turned(int path) {
        Intent intent = new Intent(context, OneActivity.class).putExtra("path", path);
        ActivityController<OneActivity> controller = Robolectric.buildActivity(OneActivity.class, intent).setup();
        idle();
        controller.recreate();
        idle();
        // Just the pager's own page: none of those the fragment manager brought back stays.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() != 0).count());
        return controller.get();
    }

    @Test
    public void videoPlaysAndThePlayerReplacesTheThumbnail() {
        // The three visibilities are checked right after open() idles, so the player must already
        // be in its shown state by then.
        VideoDetailFragment page = shown(open(0), VideoDetailFragment.class);
        assertEquals(View.VISIBLE, page.binding.videoPlayer.getVisibility());
        assertEquals(View.GONE, page.binding.imageView.getVisibility());
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());
    }

    @Test
    public void likeTogglesTheIconAndTheStore() {
        VideoDetailFragment page = shown(open(1), VideoDetailFragment.class);
        String id = settings.entries.get(1).getId();
        // performClick runs the listener synchronously, so the store is checked straight after,
        // through a fresh VideoStatusDb on the same context.
        page.binding.favouriteButton.performClick();
        assertTrue(new VideoStatusDb(context).isFavourite(id));
        // getCreatedFromResId reports which drawable resource the icon was loaded from, which ties
        // the icon to the stored state.
        assertEquals(R.drawable.favourite, shadowOf(page.binding.favouriteButton.getDrawable()).getCreatedFromResId());
        page.binding.favouriteButton.performClick();
        assertFalse(new VideoStatusDb(context).isFavourite(id));
        assertEquals(R.drawable.unfavourite, shadowOf(page.binding.favouriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void downloadShowsProgressWritesTheFileAndHidesTheButton() throws Exception {
        VideoDetailFragment page = shown(open(2), VideoDetailFragment.class);
        // A download that fails says so, leaves no file and keeps the button for another try.
        VideoServer.stop();
        // With the server stopped the request fails. get() waits for the task, and the idle
        // delivers the failure toast and the button state.
        page.binding.downloadButton.performClick();
        page.downloadTask.get();
        idle();
        assertFalse(downloaded(settings.entries.get(2)).exists());
        assertEquals(View.VISIBLE, page.binding.downloadButton.getVisibility());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        VideoServer.start();
        page.binding.downloadButton.performClick();
        // The progress dialog is shown by the click itself, before the task has finished.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        page.downloadTask.get();
        idle();
        File file = downloaded(settings.entries.get(2));
        assertTrue(file.length() > 0);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, page.binding.downloadButton.getVisibility());
        assertEquals("Download completed...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsFirstThenSendsTheFile() throws Exception {
        OneActivity activity = open(3);
        VideoDetailFragment page = shown(activity, VideoDetailFragment.class);
        page.binding.shareButton.performClick();
        page.downloadTask.get();
        idle();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(Uri.fromFile(downloaded(settings.entries.get(3))), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void dismissingTheDialogDuringADownloadDeletesTheFile() throws Exception {
        VideoDetailFragment page = shown(open(4), VideoDetailFragment.class);
        page.binding.downloadButton.performClick();
        // The copy is written, but the task has not reported back on the main thread yet.
        page.downloadTask.get();
        File file = downloaded(settings.entries.get(4));
        assertTrue(file.exists());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The cancel is tapped before any idle, so the task's completion has not run yet. That
        // leaves the cancel path as the one that must remove the written file and restore the
        // button.
        dialog.findViewById(R.id.cancel).performClick();
        idle();
        assertFalse(file.exists());
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, page.binding.downloadButton.getVisibility());
    }

    @Test
    public void adPageShowsTheAppsOwnAdAndItsStorePage() throws Exception {
        // IconCacheTask runs over fullScreenApps before the page opens, and the idle delivers its
        // results, so the ad page has what it shows.
        new IconCacheTask(context, settings.fullScreenApps).execute().get();
        idle();
        VideoItem ad = new VideoItem();
        ad.setViewType(2);
        // Ad type 1 together with view type 2 makes the page show the app's own ad, whose image is
        // the first child of frameContainer.
        ad.setAdType(1);
        settings.entries.add(6, ad);
        OneActivity activity = open(6);
        AdFragment page = shown(activity, AdFragment.class);
        ImageView image = (ImageView) page.binding.frameContainer.getChildAt(0);
        image.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // filterEquals compares action, data, type, class and categories but not extras, so the
        // started intent only has to match the selected app's storeIntent on those.
        assertTrue(store.filterEquals(settings.fullScreenApps.get(settings.selectedIndex).storeIntent()));
    }
}
