/*
 * Negative-button handler for the delete dialog built in GalleryDeleteListener; it only closes the
 * dialog, so the video and the selection state stay as they were.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final GalleryDeleteListener deleteListener;

    DeleteCancelListener(GalleryDeleteListener galleryDeleteListener) {
        this.deleteListener = galleryDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
    }
}
