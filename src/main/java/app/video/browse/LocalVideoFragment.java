/*
 * Lists the files in an external-storage folder named after the app title, newest first, as a
 * two-column video grid with ad slots mixed in. onCreateView inflates the layout, setupViews
 * configures the grid, then loadLocalVideos fills the videos list that the adapter,
 * SearchSpanSizeLookup and OneActivity (through AppConfig.entries) all read. The menu callback
 * asks for confirmation and hands the position to DeleteClickListener.
 */
package app.video.browse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;
import app.databinding2.AbstractVideoFragmentBinding;
import app.ui.adapters.VideoAdapter;

import com.google.api.model.VideoItem;
import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class LocalVideoFragment extends Fragment implements VideoAdapter.VideoActionListener {
    AbstractVideoFragmentBinding binding;
    VideoAdapter adapter;
    ArrayList<VideoItem> videos;
    GridLayoutManager layoutManager;
    AppConfig settings;

    public LocalVideoFragment(){
        settings = AppConfig.getInstance();
        videos = new ArrayList<>();
    }

    /**
     * Refills videos in place instead of replacing it, so the adapter and span lookup keep the
     * same list. Any exception is printed and the remaining view updates are skipped.
     */
    final void loadLocalVideos(){
        try {
            videos.clear();
            String root = Environment.getExternalStorageDirectory().toString();
            File folder = new File(root, settings.appTitle);
            if(folder.exists()){
                // listFiles gives null when the folder can't be listed, and that case is handled
                // like an empty folder.
                File[] files = folder.listFiles();
                if (files != null) {
                    if(files.length>0){
                        // Sorting first puts the newest file at position 0.
                        Arrays.sort(files, new LastModifiedComparator(this));
                        for (int i = 0; i < files.length; i++) {
                            // Only subfolders are skipped; any other file becomes an item,
                            // whatever its extension.
                            if(files[i].isDirectory()){
                                continue;
                            }
                            VideoItem item = new VideoItem();
                            item.setImageUrl(files[i].getAbsolutePath());
                            item.setUrl(files[i].getAbsolutePath());
                            item.setViewType(1);
                            // The title is the name after the last slash without .mp4, e.g.
                            // /sd/App/clip.mp4 gives clip.
                            item.setTitle(files[i].getAbsolutePath().substring(files[i].getAbsolutePath().lastIndexOf("/")+1).replace(".mp4", ""));
                            videos.add(item);
                        }
                        // No ad slots are added to an empty result, so an empty folder shows the
                        // no-data text.
                        if(videos.size()>0){
                            addAdSlots();
                        }
                    }
                }
            }
            // The progress bar is hidden once scanning ends, whether or not files were found.
            binding.progressBar.setVisibility(View.GONE);
            if(videos.size()>0){
                // The adapter holds this same list, so later loads only notify it.
                if(adapter==null){
                    adapter = new VideoAdapter(getActivity(), videos, this);
                    binding.recyclerView.setAdapter(adapter);
                }
                else{
                    adapter.notifyDataSetChanged();
                }
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.noData.setVisibility(View.GONE);
            }
            else{
                binding.recyclerView.setVisibility(View.GONE);
                binding.noData.setVisibility(View.VISIBLE);
            }
        }catch (Exception ee){
            ee.printStackTrace();
        }
    }

    // drops old type-2 items, then inserts a type-2 item at every 7th position, alternating its variant
    private void addAdSlots(){
        // Walks backwards so that a removal doesn't shift indexes still to be checked.
        for(int i=videos.size()-1;i>=0;i--) {
            if(videos.get(i)!=null) {
                if (videos.get(i).getViewType() == 2) {
                    videos.remove(i);
                }
            }
        }
        // true makes the first slot ad type 1, false makes it ad type 2.
        boolean inserted = new Random().nextBoolean();
        // size() is read on each pass, so inserted slots count toward positions: with 14 files,
        // slots land at 7 and 14.
        for(int i=0;i<videos.size();i++){
            if(i!=0){
                if(i%7==0){
                    if(inserted){
                        VideoItem item= new VideoItem();
                        item.setViewType(2);
                        item.setAdType(1);
                        videos.add(i, item);
                    }
                    else {
                        VideoItem item= new VideoItem();
                        item.setViewType(2);
                        item.setAdType(2);
                        videos.add(i, item);
                    }
                    if(inserted){
                        inserted = false;
                    }
                    else {
                        inserted = true;
                    }
                }
            }
        }
        // With seven or fewer entries no slot was inserted, so one is appended, e.g. 3 files
        // become 3 videos followed by an ad.
        if(videos.size()<=7){
            if(inserted){
                VideoItem item= new VideoItem();
                item.setViewType(2);
                item.setAdType(1);
                videos.add(item);
            }
            else {
                VideoItem item= new VideoItem();
                item.setViewType(2);
                item.setAdType(2);
                videos.add(item);
            }
        }
    }

    private void setupViews(){
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.noData.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.designWidth*40/720));
        binding.noData.setTypeface(settings.typeface, Typeface.BOLD);
        // The lookup reads this fragment's videos field, which loadLocalVideos refills in place.
        SearchSpanSizeLookup span = new SearchSpanSizeLookup(this);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(span);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Loading runs right away on this thread, after the grid and span lookup are set.
        loadLocalVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_fragment, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onVideoMenu(int pos) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setCancelable(true);
        alertDialog.setMessage("Are you sure you want to delete this?");
        alertDialog.setPositiveButton("YES", new DeleteClickListener(this, pos));
        alertDialog.setNegativeButton("NO", new NoClickListener(this));
        AlertDialog alert = alertDialog.create();
        alert.show();
        // The message view and buttons are looked up after show(), once the dialog has built them.
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setTypeface(settings.typeface);
        Button btnNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTypeface(settings.typeface);
        Button btnPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTypeface(settings.typeface);
    }

    @Override
    public void onVideoPlay(int pos) {
        // OneActivity gets the whole list through AppConfig.entries and the position in the path
        // extra; any result comes back under request code 2.
        settings.entries = videos;
        Intent intent = new Intent(getActivity(), OneActivity.class);
        intent.putExtra("path", pos);
        intent.putExtra("version", true);
        startActivityForResult(intent, 2);
    }
}
