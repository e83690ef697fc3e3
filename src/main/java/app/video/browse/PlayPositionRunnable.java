/*
 * Holds an int fixed at construction and, when run, passes it to the fragment's
 * updateDialogProgress.
 */
package app.video.browse;

class PlayPositionRunnable implements Runnable {
    final VideoDetailFragment outer;
    final int position;
    PlayPositionRunnable(VideoDetailFragment fragment, int position){
        outer = fragment;
        this.position = position;
    }
    @Override
    public void run() {
        outer.updateDialogProgress(position);
    }
}
