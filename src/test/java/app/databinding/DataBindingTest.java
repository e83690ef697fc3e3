/*
 * Checks that the generated binding classes hand back the same view objects a lookup by id finds,
 * both for an activity's content view and for two layouts inflated into a detached parent.
 * setContentView binds the activity's own view tree. inflate with attachToParent false builds a
 * standalone root, and the binding fields must point at that root's children.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelnerex.full.screen.video.status.download.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding2.AbstractVideoListBinding;
import app.databinding2.DownloadProgressBinding;
import app.databinding2.SecondBindingImpl;
import app.databinding2.VideoListBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void contentViewAndInflatedLayoutGiveTheirBindingsWithViewsById() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        SecondBindingImpl second = DataBindingUtil.setContentView(activity, R.layout.second);
        assertSame(activity.findViewById(R.id.toolbar), second.toolbar);
        assertSame(activity.findViewById(R.id.main_frame), second.mainFrame);
        assertSame(activity.findViewById(R.id.banner_ad), second.bannerAd);

        FrameLayout parent = new FrameLayout(activity);
        AbstractVideoListBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.video_list,
                parent, false);
        // inflate is typed by the layout's abstract binding, so a separate check confirms the
        // concrete class is VideoListBindingImpl.
        assertTrue(row instanceof VideoListBindingImpl);
        assertEquals(R.id.image, row.image.getId());
        assertSame(row.getRoot().findViewById(R.id.name), row.name);
        assertSame(row.getRoot().findViewById(R.id.delete), row.delete);
        // With attachToParent false the parent only supplies layout parameters, so it must still
        // have no children.
        assertEquals(0, parent.getChildCount());

        DownloadProgressBinding progress = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.download_loader, parent, false);
        assertEquals(R.id.progress_frame, progress.progressFrame.getId());
        // The progressLayout field is bound to the view whose id is adbar, so here the field name
        // and the id differ.
        assertEquals(R.id.adbar, progress.progressLayout.getId());
    }
}
