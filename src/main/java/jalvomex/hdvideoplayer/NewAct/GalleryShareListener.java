/*
 * Shares the video at a stored list position through the system chooser. It looks the item up in
 * the static videos list and sends a MediaStore content URI built from the item's id; the file
 * path is only logged.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

class GalleryShareListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    final int position;

    GalleryShareListener(VideoGalleryActivity videoGalleryActivity, int i) {
        this.activity = videoGalleryActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        String path = VideoGalleryActivity.videos.get(this.position).path;
        Log.i("lll", "onClick: " + path);
        Intent share = new Intent("android.intent.action.SEND");
        // A content URI built from the row id lets the receiving app open the stream through the
        // content resolver instead of through a file path.
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VideoGalleryActivity.videos.get(this.position).id);
        share.setType("video/*");
        share.putExtra("android.intent.extra.STREAM", uri);
        this.activity.startActivity(Intent.createChooser(share, "Share video using"));
    }
}
