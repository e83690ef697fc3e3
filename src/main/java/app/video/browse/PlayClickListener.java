/*
 * Sets shareAfterDownload, then starts a download when filePath is empty or calls shareVideo
 * otherwise; DownloadClickListener clears the same flag.
 */
package app.video.browse;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final VideoDetailFragment outer;
    PlayClickListener(VideoDetailFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View view) {
        outer.shareAfterDownload = true;
        if(outer.filePath.equals("")){
            outer.startDownload();
        }
        else{
            outer.shareVideo();
        }
    }
}
