/*
 * Confirms a local video deletion by removing the file at the tapped row's path, then has the
 * fragment reload its folder.
 */
package app.video.browse;

import android.content.DialogInterface;

import java.io.File;

/**
 * The confirmation's YES: deletes the tapped file, then reads the folder again so the list, its
 * slots and the empty state follow.
 */
class DeleteClickListener implements DialogInterface.OnClickListener {
    final LocalVideoFragment outer;
    final int position;

    DeleteClickListener(LocalVideoFragment fragment, int position) {
        outer = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The path is read from outer.videos at click time, so position must still be valid there;
        // the list is rebuilt only afterwards.
        new File(outer.videos.get(position).getUrl()).delete();
        outer.loadLocalVideos();
    }
}
