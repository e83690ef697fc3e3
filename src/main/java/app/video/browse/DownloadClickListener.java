/*
 * Download button handler: it clears shareAfterDownload, then starts a download when filePath is
 * empty and otherwise shows an already-downloaded toast.
 */
package app.video.browse;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final VideoDetailFragment outer;

    DownloadClickListener(VideoDetailFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View view) {
        outer.shareAfterDownload = false;
        if(outer.filePath.equals("")){
            outer.startDownload();
        }
        else{
            outer.showToast("Already Downloaded...");
        }
    }
}
