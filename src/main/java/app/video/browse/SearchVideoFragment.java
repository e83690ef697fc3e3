/*
 * Lists video-type categories in a grid. onCreateView inflates the layout, then setupGrid sets two
 * columns, shows the progress bar and starts a CategoryLoader with this fragment as its callback.
 * onCategoriesLoaded hides the bar and sets an adapter over the videos field. onCategoryClick
 * reads that same field, so positions match what the adapter shows.
 */
package app.video.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.data.CategoryLoader;
import app.databinding2.AbstractVideoFragmentBinding;
import app.ads.AppConfig;
import app.ui.adapters.CategoryAdapter;

import com.google.api.model.SearchItem;
import com.google.api.view.a.CircularProgressDrawable;
import com.google.api.view.a.b.ProgressDrawable;
import com.pelnerex.full.screen.video.status.activity.CatOneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import java.util.ArrayList;

/**
 * Shows categories from CategoryLoader in a two-column grid; tapping one opens CatOneActivity with
 * that category's values.
 */
public class SearchVideoFragment extends Fragment implements CategoryLoader.CategoryLoadListener<SearchItem>, CategoryAdapter.OnCategoryClickListener {
    AbstractVideoFragmentBinding binding;
    CategoryAdapter adapter;
    ArrayList<SearchItem> videos;
    AppConfig settings;

    /**
     * videos lives as long as the fragment and is refilled in place, so the adapter and the click
     * handler share one list.
     */
    public SearchVideoFragment(){
        settings = AppConfig.getInstance();
        videos = new ArrayList<>();
    }

    private void loadVideos(){
        // The loader reports back to this fragment through onCategoriesLoaded and onMessage.
        CategoryLoader loader = new CategoryLoader(getActivity(), com.google.api.util.AppData.VIDEO_TYPE, this);
        loader.execute();
    }

    private void setupGrid(){
        int scale = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), scale);
        // No span lookup is set, so every category takes one column.
        binding.recyclerView.setLayoutManager(layoutManager);
        // Stays visible until onCategoriesLoaded hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        ProgressDrawable drawable = new CircularProgressDrawable();
        // The accent colour tints the indeterminate spinner drawable.
        drawable.setColor(getResources().getColor(R.color.colorAccent));
        binding.progressBar.setIndeterminateDrawable(drawable);
        loadVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be set before setupGrid, which uses its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.video_fragment, container, false);
        setupGrid();
        return binding.getRoot();
    }

    @Override
    public void onCategoriesLoaded(ArrayList<SearchItem> dataList) {
        binding.progressBar.setVisibility(View.GONE);
        // Results replace what a load for an earlier view of this fragment left, and the adapter is
        // rebuilt over the whole list.
        videos.clear();
        videos.addAll(dataList);
        adapter = new CategoryAdapter(getActivity(), videos, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onCategoryClick(int position) {
        // Each tap passes the title and search value of the tapped entry, the constant 12 and the
        // video type constant.
        Intent intent = new Intent(getActivity(), CatOneActivity.class);
        intent.putExtra("extra_searched_image_title", videos.get(position).getTitle());
        intent.putExtra("extra_search_value", videos.get(position).getSearchValue());
        intent.putExtra("extra_identifyer", 12);
        intent.putExtra("extra_video_indentifyer", com.google.api.util.AppData.VIDEO_TYPE);
        startActivity(intent);
    }
}
