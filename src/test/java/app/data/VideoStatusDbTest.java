/*
 * Robolectric test of VideoStatusDb's favourites: toggleFavourite adds an item the first time and
 * removes it the second, and getFavourites rebuilds the stored items with every field the helper
 * set.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.api.model.VideoItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusDbTest {

    /**
     * Fills every field the test reads back, so each one must survive a round trip through the
     * database.
     */
    private static VideoItem video(String id, String title) {
        VideoItem item = new VideoItem();
        item.setId(id);
        item.setTitle(title);
        item.setImageUrl("http://127.0.0.1/thumbs/" + id + ".png");
        item.setUrl("http://127.0.0.1/videos/" + id + ".mp4");
        item.setViewType(1);
        return item;
    }

    @Test
    public void likingTwoAndUnlikingOneListsTheOther() {
        VideoStatusDb db = new VideoStatusDb(RuntimeEnvironment.getApplication());
        VideoItem dance = video("v1", "Dance");
        VideoItem love = video("v2", "Love");

        // Dance is toggled twice and so ends unliked, leaving only Love.
        db.toggleFavourite(dance);
        db.toggleFavourite(love);
        db.toggleFavourite(dance);

        assertFalse(db.isFavourite("v1"));
        assertTrue(db.isFavourite("v2"));
        ArrayList<VideoItem> liked = db.getFavourites();
        assertEquals(1, liked.size());
        VideoItem item = liked.get(0);
        assertEquals("v2", item.getId());
        assertEquals("Love", item.getTitle());
        assertEquals("http://127.0.0.1/thumbs/v2.png", item.getImageUrl());
        assertEquals("http://127.0.0.1/videos/v2.mp4", item.getUrl());
        assertEquals(1, item.getViewType());
    }
}
