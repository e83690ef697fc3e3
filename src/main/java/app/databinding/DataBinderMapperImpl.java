/*
 * Turns a layout resource id and an inflated root view into the matching typed binding object. A
 * static SparseIntArray gives each of 21 layout ids a local number from 1 to 21. getDataBinder
 * looks up that number, checks the root view's tag against the string expected for that layout,
 * and constructs the binding class paired with it. Layouts missing from the table yield null.
 * collectDependencies supplies the library's base-adapters mapper so that layouts owned by that
 * library can also be resolved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnerex.full.screen.video.status.download.R;

import app.databinding2.AdBorderBinding;
import app.databinding2.AppListBinding;
import app.databinding2.CloseImageBinding;
import app.databinding2.DownloadProgressBinding;
import app.databinding2.IconNameItemBinding;
import app.databinding2.ImagePreviewBinding;
import app.databinding2.ListScreenBinding;
import app.databinding2.LoadMoreBinding;
import app.databinding2.MainBindingImpl;
import app.databinding2.ProfileImageBinding;
import app.databinding2.RecyclerPagerBinding;
import app.databinding2.SearchActivityBindingImpl;
import app.databinding2.SecondBindingImpl;
import app.databinding2.SplashBindingImpl;
import app.databinding2.ToolbarAdBinding;
import app.databinding2.VideoBindingImpl;
import app.databinding2.VideoFragmentBindingImpl;
import app.databinding2.VideoListBindingImpl;
import app.databinding2.VideoListHeadingBindingImpl;
import app.databinding2.VideoListTopBindingImpl;
import app.databinding2.WebBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * LayoutBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to the case number used by the switch in getDataBinder. The
     * initial capacity matches the 21 entries put below. A missing key reads back as 0, which is
     * why numbering starts at 1.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(21);

    static {
        // Each entry sits in its own static block, and these blocks run in textual order during
        // class initialization, so the table is full before any getDataBinder call. A new layout
        // needs both an entry here with a fresh number and a matching case in the switch.
        layoutIds.put(R.layout.abc_list, 1);
    }

    static {
        layoutIds.put(R.layout.activity_web, 2);
    }

    static {
        layoutIds.put(R.layout.ads_frag, 3);
    }

    static {
        layoutIds.put(R.layout.cat_list, 4);
    }

    static {
        layoutIds.put(R.layout.cat_one_activity, 5);
    }

    static {
        layoutIds.put(R.layout.category_list, 6);
    }

    static {
        layoutIds.put(R.layout.download_loader, 7);
    }

    static {
        layoutIds.put(R.layout.drawer, 8);
    }

    static {
        layoutIds.put(R.layout.drawer_list, 9);
    }

    static {
        layoutIds.put(R.layout.full_activity, 10);
    }

    static {
        layoutIds.put(R.layout.load_more, 11);
    }

    static {
        layoutIds.put(R.layout.main, 12);
    }

    static {
        layoutIds.put(R.layout.one_view, 13);
    }

    static {
        layoutIds.put(R.layout.search_activity, 14);
    }

    static {
        layoutIds.put(R.layout.second, 15);
    }

    static {
        layoutIds.put(R.layout.splash, 16);
    }

    static {
        layoutIds.put(R.layout.video_fragment, 17);
    }

    static {
        layoutIds.put(R.layout.video_list, 18);
    }

    static {
        layoutIds.put(R.layout.video_list_heading, 19);
    }

    static {
        layoutIds.put(R.layout.video_list_top, 20);
    }

    static {
        // The last entry, 21, equals the initial capacity; adding more entries only makes the
        // array grow.
        layoutIds.put(R.layout.videostatus, 21);
    }

    /**
     * Builds the binding for a single-root layout. For example, R.layout.splash reads back 16, the
     * root view's tag must be exactly "layout/splash_0", and a SplashBindingImpl is returned. A
     * tag with any other value throws IllegalArgumentException naming the layout and the tag
     * received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for unknown keys, so any layout not in the table skips
        // straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read once before the switch. A null tag fails every registered layout the
            // same way, with RuntimeException rather than IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with equals against a literal, so a tag that is not an equal
            // String never matches and falls through to that case's throw.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/abc_list_0".equals(tag)) {
                        return new AdBorderBinding(bindingComponent, view);
                    }
                    // The message names the layout and echoes the tag received, which can be
                    // compared with the expected literal when a view was inflated from a different
                    // layout.
                    throw new IllegalArgumentException("The tag for abc_list is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_web_0".equals(tag)) {
                        return new WebBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/ads_frag_0".equals(tag)) {
                        return new ToolbarAdBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ads_frag is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/cat_list_0".equals(tag)) {
                        return new ProfileImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cat_list is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/cat_one_activity_0".equals(tag)) {
                        return new ListScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cat_one_activity is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/category_list_0".equals(tag)) {
                        return new ImagePreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for category_list is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/download_loader_0".equals(tag)) {
                        return new DownloadProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for download_loader is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/drawer_0".equals(tag)) {
                        return new AppListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/drawer_list_0".equals(tag)) {
                        return new IconNameItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_list is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/full_activity_0".equals(tag)) {
                        return new CloseImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for full_activity is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/load_more_0".equals(tag)) {
                        return new LoadMoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for load_more is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/one_view_0".equals(tag)) {
                        return new VideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for one_view is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/search_activity_0".equals(tag)) {
                        return new SearchActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/second_0".equals(tag)) {
                        return new SecondBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for second is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/splash_0".equals(tag)) {
                        return new SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/video_fragment_0".equals(tag)) {
                        return new VideoFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/video_list_0".equals(tag)) {
                        return new VideoListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_list is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/video_list_heading_0".equals(tag)) {
                        return new VideoListHeadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_list_heading is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/video_list_top_0".equals(tag)) {
                        return new VideoListTopBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_list_top is invalid. Received: " + tag);
                }
                // This is the highest local number. A number present in the table but without a
                // case here would fall out of the switch and return null.
                case 21: {
                    if ("layout/videostatus_0".equals(tag)) {
                        return new RecyclerPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for videostatus is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts missing from the table, because every listed case either
        // returns or throws.
        return null;
    }

    /**
     * Multi-root variant. Null or empty input returns null before any lookup. For a registered
     * layout it only checks that the first view carries a tag, throwing RuntimeException if not.
     * No case builds a binding, so every path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns a fresh one-element list on each call, holding the library's base-adapters mapper,
     * so layouts that library owns are resolved alongside the ones listed here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
