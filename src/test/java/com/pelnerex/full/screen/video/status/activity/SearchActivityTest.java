/*
 * Exercises SearchActivity against VideoServer. setUp resets the shared AppConfig, the language
 * selection and the cached AppData.searchSections, then loads the config. The search screen fills
 * a list of sections, and a query leaves through CatOneActivity, which these tests build from the
 * captured intent and scroll through. The polling and intent helpers come from
 * SecondActivityPagesTest.
 */
package com.pelnerex.full.screen.video.status.activity;

import static app.video.browse.SecondActivityPagesTest.started;
import static app.video.browse.SecondActivityPagesTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.ads.AppConfig;
import app.data.AppConfigTask;

import com.google.api.model.LanguageSettings;
import com.google.api.model.SearchSection;
import com.google.api.model.VideoItem;
import com.google.api.util.AppData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.VideoServer;

/** The search screen and the results it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        VideoServer.start();
        AppConfig.getInstance().designWidth = 720;
        AppConfig.getInstance().designHeight = 1280;
        AppConfig.getInstance().primaryMode = false;
        LanguageSettings.getInstance().selectedCodes.clear();
        // searchSections is static and is filled once the list is finished, so clearing it starts
        // every test with nothing cached and gives the first test something to wait for.
        AppData.searchSections.clear();
        new AppConfigTask(RuntimeEnvironment.getApplication(), new AppConfigTask.ConfigListener() {
            public void onResult(int status) { }
            public void onError() { }
        }).execute().get();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void showsTrendingTodayThenOneSectionPerKeyword() throws Exception {
        // The finished list is cached once the last keyword has come back.
        waitFor(() -> AppData.searchSections.size() > 0);
        List<String> titles = new ArrayList<>();
        for (SearchSection section : activity.items) titles.add(section.getTitle());
        // A trending section comes first, then one per keyword, with an "Ads" section in two
        // places: eight in all, matching the adapter's count.
        assertEquals(List.of("Trending today", "Love", "Dialogue", "Ads", "Dance", "Attitude", "Sad", "Ads"), titles);
        assertEquals(7, activity.items.get(0).getVideos().size());
        assertEquals(8, activity.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aQueryWithTheSearchKeyOpensItsMatches() throws Exception {
        activity.binding.editText.setText("love");
        activity.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = started(CatOneActivity.class);
        // A typed query leaves with identifier 10, where a tapped category sends 12.
        assertEquals(10, intent.getIntExtra("extra_identifyer", 0));
        CatOneActivity results = Robolectric.buildActivity(CatOneActivity.class, intent).setup().get();
        waitFor(() -> results.adapter != null);
        assertEquals("love", results.getSupportActionBar().getTitle());
        // Nine titles contain "love" in any case, and each is checked with a lowercase match.
        assertEquals(9, results.items.size());
        for (VideoItem item : results.items) assertTrue(item.getTitle().toLowerCase().contains("love"));
    }

    @Test
    public void resultsLoadTheNextPageOnScrollAndGoBackToTop() throws Exception {
        // 36 titles hold an "e": a page of 30, then 6.
        Intent intent = new Intent(activity, CatOneActivity.class).putExtra("extra_identifyer", 10)
                .putExtra("extra_searched_image_title", "e").putExtra("extra_search_value", "e");
        CatOneActivity results = Robolectric.buildActivity(CatOneActivity.class, intent).setup().get();
        waitFor(() -> results.adapter != null);
        assertEquals(30, results.items.size());
        // Smooth scrolling to the last of the 30 rows makes the screen fetch the remaining 6, for
        // 30 + 6 = 36.
        results.binding.recyclerView.smoothScrollToPosition(29);
        waitFor(() -> results.items.size() == 36);
        // Half a second of clock lets the scroll finish, so the back-to-top button is shown.
        MainActivityTest.idle(500);
        assertEquals(View.VISIBLE, results.binding.topImage.getVisibility());
        results.binding.topImage.performClick();
        MainActivityTest.idle(3000);
        assertEquals(0, results.layoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void emptyQueryShowsATextAndClearEmptiesTheField() {
        activity.binding.editText.setText("  ");
        // Text made only of spaces counts as empty, so the search is refused with a toast.
        activity.binding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());

        activity.binding.editText.setText("dance");
        // The clear icon follows the field: it is shown while the field holds text and hidden once
        // it is cleared.
        assertEquals(View.VISIBLE, activity.binding.clearImage.getVisibility());
        activity.binding.clearImage.performClick();
        assertEquals("", activity.binding.editText.getText().toString());
        assertEquals(View.GONE, activity.binding.clearImage.getVisibility());
    }
}
