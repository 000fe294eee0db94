/*
 * Done-button handler in gallery selection mode: it hides both option panels, clears the shared
 * selecting flag, reloads the videos and resets the long-clicked row to the cyan_50 background.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.support.v4.content.ContextCompat;
import android.view.View;

import jalvomex.hdvideoplayer.R;

class GalleryDoneListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    final View view;

    GalleryDoneListener(VideoGalleryActivity videoGalleryActivity, View view) {
        this.activity = videoGalleryActivity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.activity.moreLayout.setVisibility(View.GONE);
        this.activity.optionsLayout.setVisibility(View.GONE);
        VideoGalleryActivity.selecting = false;
        // The reload installs a new adapter, so the list rows are rebuilt after selection ends.
        new VideoLoadTask(this.activity).execute(new String[0]);
        this.view.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.cyan_50));
    }
}
