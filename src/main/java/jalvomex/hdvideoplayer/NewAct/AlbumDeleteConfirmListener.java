/*
 * Handles OK in the delete dialog by removing the folder of the album its AlbumDeleteListener
 * points at, then ending selection mode and reloading the album list from MediaStore.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

/**
 * Deletes the confirmed album's folder, closes selection mode and reloads.
 */
class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    final AlbumDeleteListener deleteListener;

    AlbumDeleteConfirmListener(AlbumDeleteListener albumDeleteListener) {
        this.deleteListener = albumDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VideoAlbumListActivity activity = this.deleteListener.activity;
        // The album is looked up by position in the activity's list as it stands when OK is
        // pressed, through the listener that opened the dialog.
        activity.deleteRecursively(new File(activity.albums.get(this.deleteListener.position).path));
        VideoAlbumListActivity.selecting = false;
        activity.optionsLayout.setVisibility(View.GONE);
        activity.moreLayout.setVisibility(View.GONE);
        activity.enableLongClick();
        new AlbumLoadTask(activity).execute(new String[0]);
    }
}
