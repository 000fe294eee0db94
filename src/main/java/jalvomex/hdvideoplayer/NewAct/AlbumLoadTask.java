/*
 * Reads every video row from MediaStore in the background and groups the rows into albums by
 * bucket_id. Rows from one bucket share one VideoAlbum, which keeps the display name and folder of
 * the first row seen and collects each row's path and id in cursor order. On the UI thread it then
 * replaces the activity's album list, adapter and item-click listener with the fresh result.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jalvomex.hdvideoplayer.adapter.AlbumAdapter;
import jalvomex.hdvideoplayer.model.VideoAlbum;

/**
 * Groups MediaStore's videos by bucket_id off the UI thread, then rebuilds the album list on the
 * UI thread.
 */
class AlbumLoadTask extends AsyncTask<String, Void, String> {
    final VideoAlbumListActivity activity;
    /**
     * Filled in doInBackground and handed over in onPostExecute, which AsyncTask runs only after
     * doInBackground has returned.
     */
    private final List<VideoAlbum> loaded = new ArrayList<>();

    AlbumLoadTask(VideoAlbumListActivity videoAlbumListActivity) {
        this.activity = videoAlbumListActivity;
    }

    @Override
    protected String doInBackground(String... params) {
        Cursor cursor = this.activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // LinkedHashMap keeps albums in the order their first video appears, so rows from buckets
        // A, B, A give album A with two videos, then album B.
        Map<String, VideoAlbum> byBucket = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
            String path = cursor.getString(cursor.getColumnIndex("_data"));
            VideoAlbum album = byBucket.get(bucketId);
            if (album == null) {
                album = new VideoAlbum();
                album.bucketId = bucketId;
                album.name = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                // The album's folder is the parent directory of the first video found in that
                // bucket.
                album.path = new File(path).getParent();
                byBucket.put(bucketId, album);
            }
            album.videoPaths.add(path);
            album.videoIds.add(cursor.getLong(cursor.getColumnIndex("_id")));
        }
        cursor.close();
        this.loaded.addAll(byBucket.values());
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        // The list is replaced rather than edited, so position-based listeners index whichever
        // list was loaded last.
        this.activity.albums = this.loaded;
        this.activity.adapter = new AlbumAdapter(this.activity, this.loaded);
        this.activity.albumList.setAdapter(this.activity.adapter);
        this.activity.albumList.setOnItemClickListener(new AlbumOpenListener(this.activity));
    }
}
