/*
 * Media scanner completion callback tied to a VideoDetailFragment; it receives the scanned path
 * and URI and takes no action.
 */
package app.video.browse;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final VideoDetailFragment outer;

    ScanCompletedListener(VideoDetailFragment fragment){
        outer = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
