/*
 * Holds the VideoDownloadTask that started a media scan, but onScanCompleted ignores the scanned
 * path and uri.
 */
package app.data;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    private final VideoDownloadTask owner;

    MediaScanListener(VideoDownloadTask task) {
        owner = task;
    }

    @Override
    public void onScanCompleted(String path, final Uri uri) {

    }
}
