/*
 * Builds a VideoItem from the cursor's current row, keeping size and duration as decimal strings
 * and adding a megabyte label and the given thumbnail.
 */
package jalvomex.hdvideoplayer.util;

import android.database.Cursor;
import android.graphics.Bitmap;

import jalvomex.hdvideoplayer.model.VideoItem;

public class VideoItemFactory {
    /**
     * formattedSize rounds the megabytes to two decimals, as VideoGalleryActivity.formatSizeMb.
     */
    public static VideoItem fromCursor(Cursor cursor, Bitmap thumbnail) {
        VideoItem videoItem = new VideoItem();
        long bytes = cursor.getLong(cursor.getColumnIndex("_size"));
        videoItem.path = cursor.getString(cursor.getColumnIndex("_data"));
        videoItem.title = cursor.getString(cursor.getColumnIndex("_display_name"));
        videoItem.size = String.valueOf(bytes);
        videoItem.duration = String.valueOf(cursor.getLong(cursor.getColumnIndex("duration")));
        videoItem.id = cursor.getLong(cursor.getColumnIndex("_id"));
        // Megabytes are rounded to two places: 3000000 bytes is 2.861 MB, times 100 rounds to 286,
        // giving 2.86 MB; 2097152 bytes gives 2.0 MB.
        videoItem.formattedSize = Math.round(bytes / 1024.0 / 1024.0 * 100.0) / 100.0 + " MB";
        videoItem.thumbnail = thumbnail;
        return videoItem;
    }
}
