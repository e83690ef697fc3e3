/*
 * Shows one video item: a thumbnail until the player is ready, then a looping player, with
 * floating download, share and favourite buttons. onCreateView() runs setupViews(), which looks
 * for a copy saved earlier and builds the player from that copy or from the remote URL.
 * startDownload() opens a progress dialog, pauses playback and runs a download task that reports
 * back through onProgress() and onFinished(). Dismissing the dialog mid-download cancels the task
 * and deletes the file at the expected path. filePath is the shared state: set when a copy is
 * found or finished, it chooses the play source and is what shareVideo() sends.
 */
package app.video.browse;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AppConfig;
import app.data.VideoDownloadTask;
import app.data.VideoStatusDb;
import app.databinding2.VideoBinding;

import java.io.File;

public class VideoDetailFragment extends Fragment implements VideoDownloadTask.VideoDownloadListener, com.google.api.view.DownloadDialog.Callback{
    /**
     * Set in onCreateView(); every method touching views depends on that having run.
     */
    VideoBinding binding;
    /**
     * Supplies the storage folder name, the toast typeface and the design width and height used to
     * size the buttons.
     */
    AppConfig config = AppConfig.getInstance();
    /**
     * An empty item when the no-argument constructor is used; the two-argument constructor
     * replaces it.
     */
    com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
    VideoStatusDb favoriteStore;
    int position = 0;
    /**
     * Null until startDownload(); a fresh task is made on each call.
     */
    VideoDownloadTask downloadTask;
    /**
     * When true, onFinished() shares the new file instead of showing the completion toast.
     */
    boolean shareAfterDownload = false;
    /**
     * Created once by showDialog() and reused for later downloads.
     */
    com.google.api.view.DownloadDialog dialog;
    /**
     * Created in setupViews(); if creation throws it stays null, and the try blocks in the
     * lifecycle methods absorb the resulting exceptions.
     */
    SimpleExoPlayer player;
    boolean autoResume = true;
    int unusedCounter = 0;
    boolean paused = false;
    /**
     * An empty string means no local copy is known; otherwise it holds the path of the saved .mp4.
     */
    String filePath = "";

    public VideoDetailFragment(){
    }

    public VideoDetailFragment(com.google.api.model.VideoItem item, int position){
        this.item = item;
        this.position = position;
    }

    /**
     * Resets the progress to 0 before closing; does nothing if the dialog was never created.
     */
    private void dismissDialog(){
        if(dialog!=null){
            dialog.setProgress(0);
            dialog.dismiss();
        }
    }

    void updateDialogProgress(int progress){
        if(dialog!=null){
            dialog.setProgress(progress);
        }
    }

    /**
     * The dialog is shown and playback paused before the task starts, and the task receives this
     * fragment as its listener.
     */
    final void startDownload(){
        showDialog();
        player.setPlayWhenReady(false);
        downloadTask = new VideoDownloadTask(getActivity(), item, this);
        // Runs asynchronously; results come back only through onProgress() and onFinished().
        downloadTask.execute();
    }

    @Override
    public void onDismiss() {
        // Only a task still running is cancelled and cleaned up, so a finished download keeps its
        // file even when the dialog is closed.
        if(downloadTask!=null && downloadTask.getStatus()== AsyncTask.Status.RUNNING){
            downloadTask.cancel(true);
            try {
                // Looked up before the delete: afterwards the lookup finds no file.
                String downloaded = findDownloadedFile();
                new File(downloaded).delete();
                try{
                    // Tells the media scanner about the change: newer systems get a scan of the
                    // single file, older ones a broadcast covering all external storage, and both
                    // are followed by a direct scan with an empty callback.
                    if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ){
                        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanFileIntent.setData(Uri.fromFile(new File(downloaded)));
                        getActivity().sendBroadcast(scanFileIntent);
                    } else {
                        Intent rescanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                        getActivity().sendBroadcast(rescanIntent);
                    }
                    MediaScannerConnection.scanFile(getActivity(), new String[]{downloaded}, null, (path, uri) -> {

                    });
                }catch (Exception ee){
                    ee.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs in every case, whether or not a download was cancelled.
        dismissDialog();
    }

    @Override
    public void onProgress(int progress) {
        // Each progress value is handed to the UI thread inside a PlayPositionRunnable rather than
        // applied here.
        getActivity().runOnUiThread(new PlayPositionRunnable(this, progress));
    }

    @Override
    public void onFinished(String filePath) {
        dismissDialog();
        // A failed download hands on no path: there is no copy, and the button stays for a retry.
        if(filePath == null){
            showToast("Download failed");
            return;
        }
        // Later shares use this copy; the player keeps its current source, since only setupViews()
        // chooses it.
        this.filePath = filePath;
        binding.downloadButton.setVisibility(View.GONE);
        // The same finish path serves a plain download and a download requested in order to share.
        if(shareAfterDownload){
            shareVideo();
        }else{
            showToast("Download completed...");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // With a null player this throws a NullPointerException, which the catch absorbs.
            player.release();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so onResume() resumes playback only after onPause() has run.
        paused = true;
        try {
            player.setPlayWhenReady(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only after a pause seen by onPause(), and only while autoResume is set.
        if(paused) {
            paused = false;
            if (autoResume) {
                //resume or continue
                try {
                    player.setPlayWhenReady(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.one_view, container, false);
        // Created before setupViews(), which reads the favourite state from it.
        favoriteStore = new VideoStatusDb(getActivity());
        setupViews();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // No menu items are handled here; everything goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void showDialog(){
        // Built with this fragment as its callback, so closing it reaches onDismiss().
        if(dialog==null){
            dialog = new com.google.api.view.DownloadDialog(getActivity(), this);
        }
        dialog.show();
        // Called after every show(), so a reused dialog is reset on each download.
        dialog.reset();
    }

    /**
     * The expected file is <external storage>/<appTitle>/<item.getTitle()>.mp4. For example, title
     * "Status" and title "Dance" give .../Status/Dance.mp4. The directory is created as a side
     * effect. An empty string is returned when the file is absent or anything throws.
     */
    private String findDownloadedFile(){
        try{
            File directory = new File(Environment.getExternalStorageDirectory(), config.appTitle);
            if(!directory.exists()){
                directory.mkdirs();
            }
            // The title is used verbatim as the file name, so two items with the same title map to
            // the same file.
            String file = directory.getPath() +File.separator + item.getTitle()+".mp4";
            File tmp = new File(file);
            if(tmp.exists()){
                return file;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    void showToast(String msg){
        try {
            // Tries to style the toast's text with the app typeface, assuming its view is a
            // LinearLayout whose first child is a TextView.
            Toast t = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            ((TextView)((LinearLayout)t.getView()).getChildAt(0)).setTypeface(config.typeface);
            t.show();
        }catch (Exception e){
            e.printStackTrace();
            // If any cast or lookup above throws, a plain unstyled toast is shown instead.
            Toast t = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            t.show();
        }
    }

    private void setupViews() {
        // Thumbnail and spinner stay up and the player view hidden until PlayerListener sees the
        // ready state.
        binding.imageView.setVisibility(View.VISIBLE);
        binding.videoPlayer.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        com.google.api.view.a.CircularProgressDrawable circularProgressDrawable = new com.google.api.view.a.CircularProgressDrawable();
        binding.progressBar.setIndeterminateDrawable(circularProgressDrawable);

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        config.applyToolbarTypeface(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new DetailBackClickListener(this));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(item.getTitle()+"");

        // filePath must be set before the player is built, because the source choice below reads
        // it.
        if(!findDownloadedFile().equals("")){
            filePath = findDownloadedFile();
            binding.downloadButton.setVisibility(View.GONE);
        }

        // The icon reflects the stored favourite state only as it was when the view was created.
        if(favoriteStore.isFavourite(item.getId())){
            binding.favouriteButton.setImageResource(R.drawable.favourite);
        }else{
            binding.favouriteButton.setImageResource(R.drawable.unfavourite);
        }
        String url = item.getImageUrl();
        // replace() removes every occurrence of "75pc/" from the URL, not only the first.
        if(url.contains("75pc/")){
            url = url.replace("75pc/", "");
        }
        RequestBuilder<Drawable> load =  Glide.with(getActivity())
                .load(url)
                .dontAnimate();
        // Glide keeps the image in its disk cache, so a revisit can load it without the network.
        load.diskCacheStrategy(DiskCacheStrategy.ALL);
        load.into(binding.imageView);

        try {
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector);
            // Playback starts as soon as the source is prepared.
            player.setPlayWhenReady(true);
            binding.videoPlayer.setPlayer(player);

            DefaultBandwidthMeter bandwidthMeter2 = new DefaultBandwidthMeter();
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getActivity(),
                    Util.getUserAgent(getActivity(), getActivity().getString(R.string.app_name)), bandwidthMeter2);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            // play the downloaded copy when there is one, otherwise stream
            String url2 = item.getUrl();
            // With filePath "" the remote item.getUrl() is streamed; with a found or finished
            // copy, the local path is parsed as a Uri and played instead.
            String path = filePath.equals("") ? url2 : filePath;
            ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(path),
                    dataSourceFactory, extractorsFactory, null, null);

            // Wraps the source so it repeats without end.
            final LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);
            player.prepare(loopingSource);
            player.addListener(new PlayerListener());
            binding.videoPlayer.setControllerVisibilityListener(new VisibilityListener(this));

        }catch (Exception e){
            e.printStackTrace();
        }

        // Sizes scale from a 720 by 1280 design, multiplying before dividing so integer division
        // loses little. Example: designWidth 1080 gives side 90*1080/720 = 135 and right margin
        // 7*1080/720 = 10, truncated from 10.5.
        int side = (90*config.designWidth)/720;
        int width = (7*config.designWidth)/720;
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(side, side, Gravity.BOTTOM|Gravity.RIGHT);
        // Bottom margins of 200, 310 and 420 design units stack the three buttons 110 units apart;
        // designHeight 1920 gives 300, 465 and 630.
        params1.bottomMargin = (200*config.designHeight)/1280;
        params1.rightMargin = width;
        binding.downloadButton.setLayoutParams(params1);

        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(side, side, Gravity.BOTTOM|Gravity.RIGHT);
        params2.bottomMargin = (310*config.designHeight)/1280;
        params2.rightMargin = width;
        binding.shareButton.setLayoutParams(params2);

        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(side, side, Gravity.BOTTOM|Gravity.RIGHT);
        params3.bottomMargin = (420*config.designHeight)/1280;
        params3.rightMargin = width;
        binding.favouriteButton.setLayoutParams(params3);

        // Each listener receives this fragment so it can call back into it.
        binding.downloadButton.setOnClickListener(new DownloadClickListener(this));
        binding.shareButton.setOnClickListener(new PlayClickListener(this));
        binding.favouriteButton.setOnClickListener(new FavouriteClickListener(this));
    }

    final void shareVideo(){
        try {
            Uri shareUri = Uri.fromFile(new File(filePath));
            Intent mediaIntent = new Intent(Intent.ACTION_SEND);
            mediaIntent.setType("video/*");
            mediaIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.app_name));
            mediaIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            mediaIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
            startActivity(mediaIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Drives the loading visuals: buffering shows the spinner again, and the ready state hides it
     * and swaps the thumbnail for the player view.
     */
    private class PlayerListener extends Player.DefaultEventListener{
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // When playback ends it seeks back to the start, unless the activity is finishing.
            if (playbackState == Player.STATE_ENDED) {
                if (!VideoDetailFragment.this.getActivity().isFinishing()) {
                    // Seeking to 0 restarts playback from the beginning after the end is reached.
                    player.seekTo(0L);
                }
            } else if (playbackState == Player.STATE_BUFFERING) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else if (playbackState == Player.STATE_READY) {
                binding.progressBar.setVisibility(View.GONE);
                binding.videoPlayer.setVisibility(View.VISIBLE);
                binding.imageView.setVisibility(View.GONE);
            }
        }
    }
}
