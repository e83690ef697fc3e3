package app.data;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import app.ads.AppConfig;

import com.google.api.model.VideoItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one video into a folder named after the app title on external storage, and reports
 * percent progress and the final path to the listener.
 */
public class VideoDownloadTask extends AsyncTask<String, String, String> {

    Context context;
    AppConfig settings = AppConfig.getInstance();
    String videoPath;
    VideoItem item;
    VideoDownloadListener listener;
    String[] scanPaths = new String[1];

    public VideoDownloadTask(Context context, VideoItem item, VideoDownloadListener listener) {
        this.context = context;
        this.item = item;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            int count;

            File direct = new File(Environment.getExternalStorageDirectory(), settings.appTitle);
            if (!direct.exists()) {
                direct.mkdirs();
            }

            // fileNameOf keeps only the last path segment, so the file always lands directly in
            // this folder.
            videoPath = direct.getPath() + File.separator + fileNameOf(item.getTitle() + ".mp4");

            File videoFile = new File(videoPath);
            // If a file with the plain name exists, its date is appended to the name; if that name
            // also exists, FileOutputStream overwrites it.
            if(videoFile.exists())
                videoPath = direct.getPath() + File.separator + fileNameOf(item.getTitle() + "_" + item.getDate() + ".mp4");

            URL url = new URL(item.getUrl());
            URLConnection connection = url.openConnection();
            connection.connect();

            int lenghtOfFile = connection.getContentLength();

            // Both streams are closed however the copy ends.
            try (OutputStream output = new FileOutputStream(new File(videoPath));
                 InputStream input = new BufferedInputStream(url.openStream())) {

                byte data[] = new byte[1024];
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // A zero length skips progress to avoid division by zero. Example: 512000 of
                    // 1024000 bytes gives 50.
                    if (lenghtOfFile != 0)
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
            } catch (Exception e) {
                // What a failed copy wrote is no video, yet the player would take it for the
                // downloaded copy.
                new File(videoPath).delete();
                throw e;
            }

            // Set only after the copy completes; any earlier exception leaves scanPaths[0] null.
            scanPaths[0] = videoPath;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The written file's path, or null when the download failed.
        return scanPaths[0];
    }

    /**
     * Passes download progress to the listener
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        super.onProgressUpdate(progress);
        // Values come only from publishProgress above as decimal strings, so parsing them
        // succeeds.
        String strProgress = progress[0];
        listener.onProgress(Integer.parseInt(strProgress));
    }

    /**
     * After completing background task
     **/
    @Override
    protected void onPostExecute(String file_url){
        super.onPostExecute(file_url);
        try {
            // API 19 and above sends the scan-file broadcast; older versions send media-mounted
            // for the whole external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(new File(videoPath)));
                context.sendBroadcast(scanIntent);
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }

            MediaScannerConnection.scanFile(context, scanPaths, null, new MediaScanListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called even when the scan failed; a failed download hands on null.
        listener.onFinished(file_url);
    }

    private static String fileNameOf(String name) {
        return new File(name).getName();
    }

    public interface VideoDownloadListener {
        void onProgress(int progress);

        void onFinished(String path);
    }
}
