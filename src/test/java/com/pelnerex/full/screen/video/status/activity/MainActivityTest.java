/*
 * Starts the app as a user would, through SplashActivity, then builds MainActivity from the intent
 * the splash screen started and waits until its home feed is filled from VideoServer. Tests act on
 * the feed RecyclerView, the drawer list, the options menu and the back key. They read launched
 * intents from the activity's shadow and view types straight from the feed's adapter. Storage
 * permissions are granted before launch, and the shared language selection is cleared before and
 * after each test because other tests read the same singleton.
 */
package com.pelnerex.full.screen.video.status.activity;

import static com.pelnerex.full.screen.video.status.activity.SplashActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.ui.adapters.VideoListAdapter;

import com.google.api.model.SearchItem;
import com.google.api.model.LanguageSettings;
import com.google.api.model.VideoItem;
import com.pelnerex.full.screen.video.status.download.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VideoServer;

/** The main screen as the start opens it: home feed, drawer, menu and the rate dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity main;
    RecyclerView feed;

    @Before
    public void setUp() throws Exception {
        VideoServer.start();
        LanguageSettings.getInstance().selectedCodes.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SplashActivity splash = SplashActivityTest.launch();
        // Waiting until the splash is finishing makes sure the intent it started is queued before
        // it is read.
        await(splash::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        feed = main.mainFragment.getView().findViewById(R.id.recyclerView);
        // The feed is whole once its category and trending rows sit above the first page.
        await(() -> feed.getAdapter() != null && feed.getAdapter().getItemViewType(1) == 4);
    }

    @After
    public void tearDown() {
        // The checked languages are app-wide: later tests expect the feed in every language.
        LanguageSettings.getInstance().selectedCodes.clear();
    }

    /**
     * idleFor advances the looper's clock by the given time, running delayed work such as smooth
     * scrolls that a plain idle would leave queued.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    // The texts of one view in the video rows, from the first video row on.
    List<String> shown(int id) {
        // Walks view types from the top to the first video row, then scrolls that row to the top
        // edge so the rows below it are laid out.
        int first = 0;
        while (type(first) != 1) first++;
        ((LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(first, 0);
        idle(100);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++) {
            // Children are the laid-out rows in screen order. Non-video rows among them are
            // skipped by the type at their adapter position.
            if (type(feed.getChildAdapterPosition(feed.getChildAt(i))) != 1) continue;
            texts.add(((TextView) feed.getChildAt(i).findViewById(id)).getText().toString());
        }
        // An empty result fails here, so a caller's loop never passes by checking nothing.
        assertTrue(texts.size() > 0);
        return texts;
    }

    @Test
    public void homeFeedPagesOnScrollGoesBackToTopAndOpensThePlayer() throws Exception {
        // category row, trending row, heading, then page 1: 30 videos with an ad cell after each 7
        assertEquals(List.of(7, 4, 5, 1), List.of(type(0), type(1), type(2), type(3)));
        // Three rows on top, 30 videos and an ad cell after videos 7, 14, 21 and 28 give 3 + 30 +
        // 4 = 37.
        assertEquals(37, feed.getAdapter().getItemCount());
        assertEquals("Love Under Stars", shown(R.id.name).get(0));
        // A tap opens the player at the video's place among the videos.
        feed.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.main_linear).performClick();
        Intent player = started();
        assertEquals(OneActivity.class.getName(), player.getComponent().getClassName());
        // The path counts videos only, so the first video row, at adapter position 3, opens at
        // index 0.
        assertEquals(0, player.getIntExtra("path", -1));

        // A next page that fails takes its loading row away, and the next scroll asks for it again.
        VideoServer.stop();
        feed.scrollToPosition(36);
        idle(100);
        feed.smoothScrollBy(0, 10);
        // The scroll past the end adds one loading row, 37 + 1 = 38, which is taken away again
        // once the page fails.
        assertEquals(38, feed.getAdapter().getItemCount());
        await(() -> feed.getAdapter().getItemCount() == 37);
        VideoServer.start();
        feed.smoothScrollBy(0, 10);
        // The second page brings videos 31 to 40 and one ad cell after video 35: 37 + 10 + 1 = 48.
        await(() -> feed.getAdapter().getItemCount() == 48);
        idle(500);
        View top = main.findViewById(R.id.top);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        // Three seconds of clock let the smooth scroll back to the top run to its end.
        idle(3000);
        assertEquals(0, ((LinearLayoutManager) feed.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void categoryAndTrendingRowsShowListsSetAfterTheyWereShown() {
        // setItems and setSearchItems are called after both rows were already bound, so the check
        // is that the nested lists pick up the new data.
        VideoListAdapter adapter = (VideoListAdapter) feed.getAdapter();
        VideoItem video = new VideoItem();
        video.setViewType(1);
        video.setTitle("Only video");
        video.setImageUrl(VideoServer.address() + "/media/t1.png");
        ArrayList<VideoItem> trending = new ArrayList<>(List.of(video));
        adapter.setItems(trending);
        SearchItem category = new SearchItem();
        category.setViewType(1);
        category.setTitle("Only category");
        category.setImageUrl(video.getImageUrl());
        adapter.setSearchItems(new ArrayList<>(List.of(category)));
        idle(100);
        // Both rows use the inner id recyclerViewTrending, so each is found inside its own child
        // of the feed, the category row first.
        RecyclerView categoryRow = feed.getChildAt(0).findViewById(R.id.recyclerViewTrending);
        RecyclerView trendingRow = feed.getChildAt(1).findViewById(R.id.recyclerViewTrending);
        assertEquals(1, categoryRow.getAdapter().getItemCount());
        assertEquals(1, trendingRow.getAdapter().getItemCount());
        trendingRow.getChildAt(0).findViewById(R.id.main_linear).performClick();
        assertEquals(OneActivity.class.getName(), started().getComponent().getClassName());
        // assertSame shows that the list given to setItems becomes AppConfig's entries itself when
        // a trending video is tapped.
        assertSame(trending, AppConfig.getInstance().entries);
    }

    int type(int position) {
        return feed.getAdapter().getItemViewType(position);
    }

    @Test
    public void drawerItemsOpenTheirPagesAndRateAndShareSendTheirIntents() {
        main.binding.drawer.openDrawer(Gravity.START, false);
        idle(100);
        // The drawer's list is looked up inside the navigation view because the feed uses the same
        // recyclerView id.
        RecyclerView items = main.findViewById(R.id.navigation).findViewById(R.id.recyclerView);
        List<String> sent = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.main_linear).performClick();
            Intent intent = started();
            // Each item records "-" when nothing started, the action when the intent has one, or
            // else its EXTRA_PAGE code, so one list shows every item's outcome in order.
            sent.add(intent == null ? "-" : intent.getAction() != null ? intent.getAction() : "" + intent.getIntExtra("EXTRA_PAGE", 0));
        }
        // The first item starts nothing, and the share item's intent arrives wrapped in a chooser.
        assertEquals(List.of("-", "702", "703", "701", Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, "704"), sent);
    }

    @Test
    public void languageDialogKeepsChecksAndOkReloadsTheFeedAndTheMenuOpensCategoriesAndSearch() throws Exception {
        ListView list = languageDialog().getListView();
        assertEquals(4, list.getAdapter().getCount());
        // The row is built by asking the adapter for position 2 directly, and its checkbox carries
        // the language name.
        CheckBox punjabi = list.getAdapter().getView(2, null, list).findViewById(R.id.radioLanguage);
        assertEquals("Punjabi", punjabi.getText().toString());
        punjabi.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog the negative button applies the checked language and reloads the feed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The reload keeps the two rows on top and puts the new page 1 under them.
        await(() -> type(2) == 1);
        idle(500);
        // Every video row now shown has Punjabi as its language, so the reload used the checked
        // selection.
        for (String language : shown(R.id.language)) assertEquals("Punjabi", language);
        list = languageDialog().getListView();
        // The dialog is opened again and rebuilt from the kept selection, which must still have
        // Punjabi checked.
        assertTrue(((CheckBox) list.getAdapter().getView(2, null, list).findViewById(R.id.radioLanguage)).isChecked());

        shadowOf(main).clickMenuItem(R.id.action_category);
        assertEquals(700, started().getIntExtra("EXTRA_PAGE", 0));
        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    AlertDialog languageDialog() {
        shadowOf(main).clickMenuItem(R.id.action_language);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backShowsTheRateDialogWhoseRateOpensTheStoreAndExitCloses() {
        main.onBackPressed();
        // The positive button rates: its intent's data is a market URI for the app's own package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("market://details?id=" + main.getPackageName(), started().getDataString());
        main.onBackPressed();
        // The neutral button exits, which finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertTrue(main.isFinishing());
    }
}
