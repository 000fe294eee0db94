/*
 * Opens the confirmation dialog for deleting the video at a stored list position.
 * DeleteConfirmListener handles OK and DeleteCancelListener handles CANCEL, and both reach the
 * activity and the position through this object.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;

class GalleryDeleteListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    final int position;

    GalleryDeleteListener(VideoGalleryActivity videoGalleryActivity, int i) {
        this.activity = videoGalleryActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
        dialog.setMessage("This video will be deleted..");
        dialog.setTitle("DELETE");
        dialog.setPositiveButton("OK", new DeleteConfirmListener(this));
        dialog.setNegativeButton("CANCEL", new DeleteCancelListener(this));
        dialog.show();
    }
}
