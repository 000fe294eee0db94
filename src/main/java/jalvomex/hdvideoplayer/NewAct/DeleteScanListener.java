/*
 * Callback for a deleted video's scan: once the media scanner reports on the path, it reaches the
 * gallery through the confirm and delete listeners and starts another VideoLoadTask, so the list
 * follows what MediaStore now holds.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class DeleteScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final DeleteConfirmListener confirmListener;

    DeleteScanListener(DeleteConfirmListener deleteConfirmListener) {
        this.confirmListener = deleteConfirmListener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("xxxxx", "deleted ");
        Log.i("xxxxx", "onScanCompleted:before " + VideoGalleryActivity.videos.size());
        Log.i("xxxxx", "onScanCompleted:after " + VideoGalleryActivity.videos.size());
        new VideoLoadTask(this.confirmListener.deleteListener.activity).execute(new String[0]);
    }
}
