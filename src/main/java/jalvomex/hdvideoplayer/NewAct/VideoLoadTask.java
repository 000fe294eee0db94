/*
 * Loads one album's videos from MediaStore off the UI thread and installs them in the gallery.
 * onPreExecute shows a progress dialog, and doInBackground delegates to loadVideos, which queries
 * by bucket id, sizes the gallery's arrays and collects VideoItems into a private list.
 * onPostExecute delegates to applyResult, which closes the dialog, replaces the static videos list
 * and sets a fresh VideoGridAdapter. A task runs only once, so callers create a new one for each
 * reload.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jalvomex.hdvideoplayer.model.VideoItem;
import jalvomex.hdvideoplayer.util.ThumbnailHelper;
import jalvomex.hdvideoplayer.util.VideoItemFactory;

public class VideoLoadTask extends AsyncTask<String, Void, String> {
    final VideoGalleryActivity gallery;
    private ProgressDialog progressDialog;
    // Built off the UI thread, then swapped in for the static videos list on the UI thread.
    private final List<VideoItem> loaded = new ArrayList<>();

    public VideoLoadTask(VideoGalleryActivity videoGalleryActivity) {
        this.gallery = videoGalleryActivity;
    }

    protected String loadVideos(String... params) {
        ContentResolver resolver = this.gallery.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String selection = "bucket_id = ?";
        // The bucket id is turned into a string to fill the ? placeholder; for example, bucket id
        // 42 becomes "42".
        String[] selectionArgs = { "" + this.gallery.album.bucketId };
        Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);
        int columnIndex_video_id = cursor.getColumnIndex("_id");
        int columnIndex_title = cursor.getColumnIndex("_display_name");
        Log.i(VideoGalleryActivity.TAG, "doInBackground: " + columnIndex_title);
        // These gallery fields are written from the background thread.
        this.gallery.videoCount = cursor.getCount();
        this.gallery.thumbnails = new Bitmap[this.gallery.videoCount];
        this.gallery.checked = new boolean[this.gallery.videoCount];
        while (cursor.moveToNext()) {
            int id = cursor.getInt(columnIndex_video_id);
            // Lets the system generate the thumbnail for this video
            MediaStore.Video.Thumbnails.getThumbnail(resolver, id, MediaStore.Video.Thumbnails.MINI_KIND, null);
            VideoItem videoItem = VideoItemFactory.fromCursor(cursor, ThumbnailHelper.getThumbnail(this.gallery, id));
            // Items whose formattedSize is exactly "0.0 MB" are left out of the list.
            if (!"0.0 MB".equals(videoItem.formattedSize)) {
                this.loaded.add(videoItem);
            }
        }
        cursor.close();
        // Always the empty string, which applyResult takes as the signal to install the loaded
        // list.
        return "";
    }

    protected void applyResult(String data) {
        super.onPostExecute(data);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
        // Each task has its own loaded list; when several tasks run, the one that finishes last
        // decides what videos holds.
        if (data != null && data.equals("")) {
            VideoGalleryActivity.videos = this.loaded;
            this.gallery.videoList.setVerticalScrollBarEnabled(false);
            this.gallery.videoList.setHorizontalScrollBarEnabled(false);
            this.gallery.adapter = new VideoGridAdapter(this.gallery);
            this.gallery.videoList.setAdapter(this.gallery.adapter);
        }
    }

    @Override
    protected String doInBackground(String... arg0) {
        return loadVideos(arg0);
    }

    @Override
    protected void onPostExecute(String s) {
        applyResult(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = ProgressDialog.show(this.gallery, "", "loading data....");
    }
}
