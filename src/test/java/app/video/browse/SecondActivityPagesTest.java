/*
 * Opens SecondActivity with each drawer page code in "EXTRA_PAGE" and checks the fragment placed
 * in main_frame. The data comes from VideoServer, the local favourites database and files in
 * external storage. setUp resets the shared AppConfig and LanguageSettings singletons and loads
 * the app config before any page opens. The static helpers are also used by the search tests:
 * waitFor polls while idling the main looper, because list loads run on background threads, and
 * started drains the queue of launched intents.
 */
package app.video.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.data.AppConfigTask;
import app.data.VideoStatusDb;

import com.google.api.model.LanguageSettings;
import com.google.api.model.VideoItem;
import com.pelnerex.full.screen.video.status.activity.CatOneActivity;
import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.activity.SecondActivity;
import com.pelnerex.full.screen.video.status.download.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VideoServer;

/** The drawer's pages (SecondActivity 700 to 704) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecondActivityPagesTest {

    final Context context = RuntimeEnvironment.getApplication();
    final AppConfig settings = AppConfig.getInstance();

    /**
     * Polls at most 500 times, idling the looper and sleeping 10 ms each round, so it waits about
     * five seconds. A last idle and assertion fail the test if the condition never held.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The next started activity of that type; others (the app's own full-screen ad) are skipped. */
    public static Intent started(Class<?> type) {
        // Each getNextStartedActivity call removes that intent from the queue, so intents of other
        // types ahead of the match are gone for later calls too.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    public static void tap(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out, so
        // the position must be on screen. The idle delivers whatever the click posts.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> videos(List<VideoItem> items, boolean titles) {
        List<String> out = new ArrayList<>();
        // Only view type 1 rows count as videos; rows of any other type are left out. The flag
        // picks titles or ids.
        for (VideoItem item : items) if (item.getViewType() == 1) out.add(titles ? item.getTitle() : item.getId());
        return out;
    }

    @Before
    public void setUp() throws Exception {
        VideoServer.start();
        // As SplashActivity sets them before any list is shown.
        settings.designWidth = 720;
        settings.designHeight = 1280;
        settings.appTitle = context.getString(R.string.app_name);
        settings.primaryMode = false;
        // An empty selection gives the lists in every language, as the counts in these tests
        // expect.
        LanguageSettings.getInstance().selectedCodes.clear();
        AppConfigTask task = new AppConfigTask(context, new AppConfigTask.ConfigListener() {
            public void onResult(int status) { }
            public void onError() { }
        });
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T> T open(int code, Class<T> type) {
        // The page code picks which fragment SecondActivity puts into main_frame. The cast fails
        // the test if the fragment is of another type.
        Intent intent = new Intent(context, SecondActivity.class).putExtra("EXTRA_PAGE", code);
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.main_frame));
    }

    @Test
    public void popularListsTheMostViewedAndLoadsTheNextPageOnScroll() throws Exception {
        PopularVideoFragment page = open(702, PopularVideoFragment.class);
        // Counting only view type 1 ignores ad rows mixed in, so this waits for a full first page
        // of 30 videos.
        waitFor(() -> videos(page.items, false).size() == 30);
        long last = Long.MAX_VALUE;
        for (VideoItem item : page.items) {
            if (item.getViewType() != 1) continue;
            // Views are parsed as longs and must never rise down the list, which means the order
            // is most viewed first.
            assertTrue(Long.parseLong(item.getViews()) <= last);
            last = Long.parseLong(item.getViews());
        }
        RecyclerView list = page.binding.recyclerView;
        // Scrolling to the last row brings the end of the list into view, so the small scrolls
        // that follow reach the point where the next page is requested.
        list.scrollToPosition(page.items.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A next page that fails takes its loading row away, and the next scroll asks for it again.
        VideoServer.stop();
        list.smoothScrollBy(0, 10);
        waitFor(() -> !page.hasMore);
        assertFalse(page.items.contains(page.headerItem));
        VideoServer.start();
        list.smoothScrollBy(0, 10);
        waitFor(() -> videos(page.items, false).size() == 40);
        // A set of the ids still has 40 entries, so the second page added ten videos without
        // repeating any from the first.
        assertEquals(40, new java.util.HashSet<>(videos(page.items, false)).size());
    }

    @Test
    public void categoriesOpenTheTappedCategorysVideos() throws Exception {
        SearchVideoFragment page = open(700, SearchVideoFragment.class);
        waitFor(() -> page.videos.size() == 6);
        // Leaving the page and coming back makes its view and loads the categories again.
        page.requireFragmentManager().beginTransaction().detach(page).commitNow();
        page.requireFragmentManager().beginTransaction().attach(page).commitNow();
        // After attach the view is new, so waiting for its adapter waits for the categories to be
        // loaded a second time.
        waitFor(() -> page.binding.recyclerView.getAdapter() != null);
        assertEquals(6, page.videos.size());
        // Position 2 is the Dance category. Its title and identifier 12 travel as extras to
        // CatOneActivity.
        tap(page.binding.recyclerView, 2, R.id.image_frame);
        Intent intent = started(CatOneActivity.class);
        assertEquals("Dance", intent.getStringExtra("extra_searched_image_title"));
        assertEquals(12, intent.getIntExtra("extra_identifyer", 0));

        // The intent captured from the tap is reused to start the results screen, so that screen
        // sees exactly those extras.
        CatOneActivity results = Robolectric.buildActivity(CatOneActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Dance", results.getSupportActionBar().getTitle());
        tap(list, 1, R.id.main_linear);
        // The path counts only videos, and settings.entries now holds the category's videos that
        // the player will page through.
        assertEquals(1, started(OneActivity.class).getIntExtra("path", -1));
        assertEquals(List.of("136", "118", "117", "116", "115", "114", "113"), videos(settings.entries, false));
    }

    @Test
    public void likedSaysNoVideosFoundWhenEmptyThenListsLikesNewestFirstAndOpensThePlayer() throws Exception {
        MixedVideoFragment empty = open(703, MixedVideoFragment.class);
        assertEquals(View.VISIBLE, empty.binding.noData.getVisibility());
        assertEquals("No videos found", empty.binding.noData.getText().toString());

        VideoStatusDb db = new VideoStatusDb(context);
        // toggleFavourite adds each item that is not yet liked. Id 9 is added after 7, so it must
        // come first in the newest-first list.
        for (String id : new String[]{"7", "9"}) {
            VideoItem item = new VideoItem();
            item.setId(id);
            item.setTitle("Video " + id);
            item.setImageUrl(VideoServer.address() + "/media/t" + id + ".png");
            db.toggleFavourite(item);
        }
        // A new activity is opened because the first one read the database while it was still
        // empty.
        MixedVideoFragment page = open(703, MixedVideoFragment.class);
        assertEquals(List.of("9", "7"), videos(page.videos, false));
        tap(page.binding.recyclerView, 1, R.id.main_linear);
        assertEquals(1, started(OneActivity.class).getIntExtra("path", -1));
        // Position 1 is the older like, id 7, and settings.entries now holds the liked list in the
        // order shown.
        assertEquals("7", settings.entries.get(1).getId());
    }

    @Test
    public void savedListsFilesNewestFirstDeletesAfterYesAndOpensThePlayer() throws Exception {
        // Saved videos live in a folder named after appTitle in external storage, the same place
        // the player's downloads are expected.
        File folder = new File(Environment.getExternalStorageDirectory(), settings.appTitle);
        folder.mkdirs();
        String[] names = {"old", "new", "mid"};
        long[] times = {1_000_000L, 3_000_000L, 2_000_000L};
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i] + ".mp4");
            java.nio.file.Files.write(file.toPath(), new byte[]{1});
            // The files are written in the order old, new, mid but dated apart, so the list must
            // sort by modification time rather than by name or write order.
            file.setLastModified(times[i]);
        }
        LocalVideoFragment page = open(701, LocalVideoFragment.class);
        assertEquals(List.of("new", "mid", "old"), videos(page.videos, true));

        tap(page.binding.recyclerView, 0, R.id.delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The file is deleted only after the positive button, so the dialog is answered before the
        // folder and the list are checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(folder, "new.mp4").exists());
        assertEquals(List.of("mid", "old"), videos(page.videos, true));

        tap(page.binding.recyclerView, 1, R.id.main_linear);
        Intent player = started(OneActivity.class);
        assertEquals(1, player.getIntExtra("path", -1));
        // When opened from saved files, the player is started with the "version" extra set to
        // true.
        assertTrue(player.getBooleanExtra("version", false));
        assertEquals("old", settings.entries.get(1).getTitle());
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        WebFragment page = open(704, WebFragment.class);
        assertEquals("https://sites.example/view/home", shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
