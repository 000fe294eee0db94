/*
 * Positive-button handler of the delete dialog: it removes the file at the selected gallery
 * position, ends selection mode, and asks the media scanner to recheck the removed path. The
 * scanner's callback, DeleteScanListener, then reloads the list once more.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final GalleryDeleteListener deleteListener;

    DeleteConfirmListener(GalleryDeleteListener galleryDeleteListener) {
        this.deleteListener = galleryDeleteListener;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // The position was captured at long click, but it is looked up now, in whatever the static
        // videos list holds at this moment.
        final String path = VideoGalleryActivity.videos.get(this.deleteListener.position).path;
        Log.i("vx", "onClick: " + path);
        this.deleteListener.activity.deleteRecursively(new File(path));
        new VideoLoadTask(this.deleteListener.activity).execute(new String[0]);
        VideoGalleryActivity.selecting = false;
        this.deleteListener.activity.optionsLayout.setVisibility(View.GONE);
        this.deleteListener.activity.moreLayout.setVisibility(View.GONE);
        this.deleteListener.activity.enableLongClick();
        new VideoLoadTask(this.deleteListener.activity).execute(new String[0]);
        // Scanning the vanished path makes MediaStore recheck it, and DeleteScanListener reloads
        // the list when the scan is done.
        MediaScannerConnection.scanFile(this.deleteListener.activity, new String[]{path}, null, new DeleteScanListener(this));
    }
}
