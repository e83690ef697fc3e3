/*
 * Robolectric tests that run each data loader against VideoServer and check what reaches its
 * callback. They cover the config's app lists and failure code, languages, categories, newest and
 * popular pages, search and category pages, and the icon cache. A single Results object records
 * any callback. run waits for the background work and then idles the main looper so the callbacks
 * fire. setUp reloads the config and clears the language filter before each test, since AppConfig
 * and LanguageSettings are singletons shared by all tests.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import app.ads.AppConfig;

import com.google.api.model.AppModel;
import com.google.api.model.SearchItem;
import com.google.api.model.LanguageSettings;
import com.google.api.model.VideoItem;
import com.google.api.util.AppData;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VideoServer;

/** The app's loaders against the server stand-in, through the encrypted addresses the config sets. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoadersTest {

    final Context context = RuntimeEnvironment.getApplication();
    final AppConfig settings = AppConfig.getInstance();

    /** Records whatever a loader hands back. */
    static class Results implements PageLoader.PageCallback<VideoItem>, VideoSearchTask.SearchCallback<VideoItem>,
            CategoryLoader.CategoryLoadListener<SearchItem>, AppConfigTask.ConfigListener {
        /**
         * Raw type, so one field can hold either video or category lists; tests cast when reading
         * it.
         */
        ArrayList items;
        int code;
        String message;
        boolean error;

        public void onPageResult(ArrayList<VideoItem> items, int requestCode) { this.items = items; code = requestCode; }
        public void onPageLoaded(ArrayList<VideoItem> items) { this.items = items; }
        public void onCategoriesLoaded(ArrayList<SearchItem> items) { this.items = items; }
        public void onMessage(String message) { this.message = message; }
        public void onResult(int status) { code = status; }
        public void onError() { error = true; }
    }

    /**
     * get() waits for the background work; idling the main looper then delivers the result to the
     * callback.
     */
    static Results run(AsyncTask<String, String, ?> task, Results results) throws Exception {
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Before
    public void setUp() throws Exception {
        VideoServer.start();
        settings.primaryMode = false;
        // Cleared because the popular-pages test adds a code to this singleton list, and later
        // tests must not filter by it.
        LanguageSettings.getInstance().selectedCodes.clear();
        Results r = new Results();
        // Every test starts after a config load that reports 503 and fills settings' app lists for
        // the tests to read.
        assertEquals(503, run(new AppConfigTask(context, r), r).code);
    }

    @After
    public void tearDown() throws Exception {
        // Restarted because failedConfigFetchKeepsTheListsAndReports501 stops the server.
        VideoServer.start();
    }

    static List<String> ids(ArrayList<VideoItem> items) {
        List<String> ids = new ArrayList<>();
        for (VideoItem item : items) ids.add(item.getId());
        return ids;
    }

    @Test
    public void configFillsTheThreeAppListsWithLogoAddresses() {
        // Two entries in each list, loaded by setUp.
        assertEquals(2, settings.bannerApps.size());
        assertEquals(2, settings.fullScreenApps.size());
        assertEquals(2, settings.nativeApps.size());
        assertEquals("http://127.0.0.1:18421/media/promo_purple.png", settings.nativeApps.get(0).getImagePath());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.standin.purplesky",
                settings.nativeApps.get(0).storeIntent().getDataString());
    }

    @Test
    public void failedConfigFetchKeepsTheListsAndReports501() throws Exception {
        // With the server down, the task calls onError and reports 501, and the lists loaded in
        // setUp stay unchanged.
        VideoServer.stop();
        Results listener = new Results();
        run(new AppConfigTask(context, listener), listener);
        assertTrue(listener.error);
        assertEquals(501, listener.code);
        assertEquals(2, settings.fullScreenApps.size());
        assertEquals(2, settings.bannerApps.size());
    }

    @Test
    public void languagesFillTheLanguageList() throws Exception {
        // Checked straight after get(), without the main-looper idle that run adds.
        new LanguageLoadTask(AppData.VIDEO_TYPE).execute().get();
        assertEquals(4, LanguageSettings.getInstance().getLanguages().size());
        assertEquals("1", LanguageSettings.getInstance().getLanguages().get(0).getCode());
        assertEquals("Hindi", LanguageSettings.getInstance().getLanguages().get(0).getName());
    }

    @Test
    public void categoriesComeWithTitleValueAndImage() throws Exception {
        Results results = new Results();
        run(new CategoryLoader(context, AppData.VIDEO_TYPE, results), results);
        ArrayList<SearchItem> items = results.items;
        assertEquals(6, items.size());
        // Index 2 of the six categories is the dance one, with its display title and image
        // address.
        assertEquals("dance", items.get(2).getSearchValue());
        assertEquals("Dance", items.get(2).getTitle());
        assertEquals("http://127.0.0.1:18421/media/cat_dance.png", items.get(2).getImageUrl());
    }

    @Test
    public void pagesOfNewestVideosFollowOnAndCarryTheRequestCode() throws Exception {
        Results page1 = new Results(), page2 = new Results();
        // The arguments after the type are the request code 6, the page number and the page size
        // of 30; the code comes back through onPageResult.
        run(new PageLoader(context, AppData.VIDEO_TYPE, 6, 1, 30, page1), page1);
        run(new PageLoader(context, AppData.VIDEO_TYPE, 6, 2, 30, page2), page2);
        assertEquals(6, page1.code);
        assertEquals(30, page1.items.size());
        assertEquals(10, page2.items.size());
        VideoItem newest = (VideoItem) page1.items.get(0);
        assertEquals("140", newest.getId());
        assertEquals("Love Under Stars", newest.getTitle());
        assertEquals("Punjabi", newest.getLanguage());
        assertEquals("http://127.0.0.1:18421/media/v140.mp4", newest.getUrl());
        HashSet<String> all = new HashSet<>(ids(page1.items));
        all.addAll(ids(page2.items));
        // 30 + 10 distinct ids give 40, so the two pages do not overlap.
        assertEquals(40, all.size());
    }

    @Test
    public void popularPagesHoldOnlyTheCheckedLanguagesMostViewedFirst() throws Exception {
        // Checks code "3", which the assertions below expect to yield only Punjabi videos.
        LanguageSettings.getInstance().selectedCodes.add("3");
        Results page1 = new Results(), page2 = new Results(), page3 = new Results();
        run(new PageLoader(context, AppData.VIDEO_TYPE, 7, 1, 4, page1), page1);
        run(new PageLoader(context, AppData.VIDEO_TYPE, 7, 2, 4, page2), page2);
        run(new PageLoader(context, AppData.VIDEO_TYPE, 7, 3, 4, page3), page3);
        ArrayList<VideoItem> items = new ArrayList<VideoItem>(page1.items);
        items.addAll(page2.items);
        assertEquals(4, page2.items.size());
        // Past the end, PageLoader calls onMessage with "No videos found" and leaves items null,
        // whereas VideoSearchTask below hands back an empty list.
        assertNull(page3.items);
        assertEquals("No videos found", page3.message);
        for (int i = 0; i < items.size(); i++) {
            assertEquals("Punjabi", items.get(i).getLanguage());
            // Views must not rise across the eight videos of pages 1 and 2 together, so the order
            // holds across the page boundary.
            if (i > 0) assertTrue(Long.parseLong(items.get(i - 1).getViews()) >= Long.parseLong(items.get(i).getViews()));
        }
    }

    @Test
    public void searchAndCategoryPagesMatchAndNoMatchIsAnEmptyList() throws Exception {
        Results love1 = new Results(), love2 = new Results(), dance = new Results(), none = new Results();
        // Identifier 10 searches by words and 12 by category, as in CatOneActivity; even with
        // "random" order the pages must not overlap.
        run(new VideoSearchTask(context, AppData.VIDEO_TYPE, 10, "random", "desc", "love", 1, 5, love1), love1);
        run(new VideoSearchTask(context, AppData.VIDEO_TYPE, 10, "random", "desc", "love", 2, 5, love2), love2);
        run(new VideoSearchTask(context, AppData.VIDEO_TYPE, 12, "latest", "desc", "dance", 1, 30, dance), dance);
        run(new VideoSearchTask(context, AppData.VIDEO_TYPE, 10, "random", "desc", "no such words", 1, 7, none), none);
        assertEquals(5, love1.items.size());
        assertEquals(4, love2.items.size());
        HashSet<String> all = new HashSet<>(ids(love1.items));
        all.addAll(ids(love2.items));
        // 5 + 4 distinct ids make 9, so the random pages never repeat a video.
        assertEquals(9, all.size());
        for (Object item : love2.items) assertTrue(((VideoItem) item).getTitle().toLowerCase().contains("love"));
        // The dance category yields exactly these seven ids, newest first under latest and desc.
        assertEquals(List.of("136", "118", "117", "116", "115", "114", "113"), ids(dance.items));
        // No match arrives as an empty list through onPageLoaded, not as a message.
        assertEquals(0, none.items.size());
    }

    @Test
    public void iconCacheStoresEachPromotedAppsLogoLocally() throws Exception {
        // After caching, each full-screen app's getImagePath names a local file, which the loop
        // below opens.
        new IconCacheTask(context, settings.fullScreenApps).execute().get();
        HashSet<String> names = new HashSet<>();
        for (AppModel model : settings.fullScreenApps) {
            File file = new File(model.getImagePath());
            assertTrue(file.isFile());
            assertEquals((byte) 0x89, Files.readAllBytes(file.toPath())[0]);
            names.add(file.getName());
        }
        // Compared as a set, so the order of the apps in the list does not matter.
        assertEquals(new HashSet<>(List.of("promo_green.png", "promo_orange.png")), names);
    }
}
