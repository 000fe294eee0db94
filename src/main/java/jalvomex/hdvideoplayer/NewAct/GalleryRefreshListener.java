package jalvomex.hdvideoplayer.NewAct;

import android.view.View;

/**
 * Refresh button on the gallery. Each click starts a new VideoLoadTask.
 */
class GalleryRefreshListener implements View.OnClickListener {
    final VideoGalleryActivity activity;

    GalleryRefreshListener(VideoGalleryActivity videoGalleryActivity) {
        this.activity = videoGalleryActivity;
    }

    @Override
    public void onClick(View view) {
        new VideoLoadTask(this.activity).execute(new String[0]);
    }
}
