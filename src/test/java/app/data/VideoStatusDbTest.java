package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.api.model.f;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusDbTest {

    private static f video(String id, String title) {
        f item = new f();
        item.a(id);
        item.e(title);
        item.d("http://127.0.0.1/thumbs/" + id + ".png");
        item.g("http://127.0.0.1/videos/" + id + ".mp4");
        item.a(1);
        return item;
    }

    @Test
    public void likingTwoAndUnlikingOneListsTheOther() {
        VideoStatusDb db = new VideoStatusDb(RuntimeEnvironment.getApplication());
        f dance = video("v1", "Dance");
        f love = video("v2", "Love");

        db.toggleFavourite(dance);
        db.toggleFavourite(love);
        db.toggleFavourite(dance);

        assertFalse(db.isFavourite("v1"));
        assertTrue(db.isFavourite("v2"));
        ArrayList<f> liked = db.getFavourites();
        assertEquals(1, liked.size());
        f item = liked.get(0);
        assertEquals("v2", item.a());
        assertEquals("Love", item.e());
        assertEquals("http://127.0.0.1/thumbs/v2.png", item.d());
        assertEquals("http://127.0.0.1/videos/v2.mp4", item.h());
        assertEquals(1, item.b());
    }
}
