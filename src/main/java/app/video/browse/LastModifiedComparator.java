/*
 * Orders files newest first: a later lastModified compares as -1, an earlier one as 1 and equal
 * times as 0, e.g. 2000 against 1000 gives -1.
 */
package app.video.browse;

import java.io.File;
import java.util.Comparator;

class LastModifiedComparator implements Comparator<File> {
    final LocalVideoFragment outer;
    LastModifiedComparator(LocalVideoFragment fragment){
        outer = fragment;
    }

    @Override
    public int compare(File o1, File o2) {
        int num = 0;
        if (o1.lastModified() > o2.lastModified()) {
            return -1;
        } else if (o1.lastModified() < o2.lastModified()) {
            return 1;
        }
        return num;
    }
}
