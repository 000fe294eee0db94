package jalvomex.hdvideoplayer.NewAct;

import android.util.Log;
import android.view.View;

/**
 * Copies the chosen video's fields into the activity before showing the dialog. VideoInfoDialog
 * reads currentPath, currentSize and currentDuration in its onCreate, so this order is required.
 */
class GalleryInfoListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    final int position;

    GalleryInfoListener(VideoGalleryActivity videoGalleryActivity, int i) {
        this.activity = videoGalleryActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentPath = VideoGalleryActivity.videos.get(this.position).path;
        this.activity.currentSize = VideoGalleryActivity.videos.get(this.position).size;
        this.activity.currentDuration = VideoGalleryActivity.videos.get(this.position).duration;
        Log.i("xxxxx", "onClick: " + this.activity.currentPath + "/ " + this.activity.currentSize + "/" + this.activity.currentDuration);
        new VideoInfoDialog(this.activity, this.activity).show();
    }
}
