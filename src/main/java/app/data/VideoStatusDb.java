/*
 * Keeps favourite videos in a local SQLite table. toggleFavourite calls isFavourite to choose
 * between deleting and inserting, and getFavourites rebuilds a VideoItem from every row. Both
 * reading methods fetch columns by position, so they depend on the column order in the create
 * statement.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.AppConfig;

import com.google.api.model.VideoItem;

import java.util.ArrayList;

public class VideoStatusDb extends SQLiteOpenHelper {

    public VideoStatusDb(Context context) {
        super(context, "videoStatus.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column 0 is the autoincrement id. The readers use columns 1 to 4 for vid, name, thumb
        // and url.
        db.execSQL("create table favourite(id integer primary key autoincrement, vid text,name text,thumb text,url text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Removes the video from favourites if present, otherwise adds it.
    public void toggleFavourite(VideoItem vItem) {

        if (isFavourite(vItem.getId())) {
            try {
                SQLiteDatabase db = getWritableDatabase();
                // This deletes every row with this vid, not just one.
                db.delete("favourite", "vid=?", new String[]{vItem.getId()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("vid", vItem.getId());
            cv.put("name", vItem.getTitle());
            cv.put("thumb", vItem.getImageUrl());
            cv.put("url", vItem.getUrl());
            // SQLiteDatabase.insert reports failure by returning -1 rather than throwing.
            db.insert("favourite", null, cv);
        }
    }

    public boolean isFavourite(String vID) {
        SQLiteDatabase db = getReadableDatabase();
        try {
            // Every row is scanned and column 1 (vid) is compared with vID, stopping at the first
            // match. A null vID never matches.
            Cursor cursor = db.rawQuery("select * FROM favourite", null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(1);
                        if (id.equals(vID)) {
                            cursor.close();
                            return true;
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns false when nothing matches, when the table is empty, or when any exception was
        // caught above, such as a null stored vid.
        return false;
    }

    public ArrayList<VideoItem> getFavourites() {
        ArrayList<VideoItem> vItems = new ArrayList<VideoItem>();
        try {
            SQLiteDatabase db = getReadableDatabase();

            Cursor cursor = db.rawQuery("select * FROM favourite", null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {

                    do {
                        VideoItem videoItem = new VideoItem();
                        // Columns are read by index: 1 vid, 2 name, 3 thumb, 4 url.
                        videoItem.setId(cursor.getString(1));
                        videoItem.setTitle(cursor.getString(2));
                        videoItem.setImageUrl(cursor.getString(3));
                        videoItem.setUrl(cursor.getString(4));
                        AppConfig.getInstance().getClass();
                        // Every favourite is given view type 1.
                        videoItem.setViewType(1);

                        vItems.add(videoItem);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns an empty list when there are no rows or when the query throws.
        return vItems;
    }


}
