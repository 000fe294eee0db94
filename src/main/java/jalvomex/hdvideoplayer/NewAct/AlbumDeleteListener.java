/*
 * Opens a DELETE confirmation dialog for the album at a fixed list position; only OK acts, through
 * AlbumDeleteConfirmListener, and CANCEL just closes the dialog.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before deleting the long-clicked album's folder.
 */
class AlbumDeleteListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    AlbumDeleteListener(VideoAlbumListActivity videoAlbumListActivity, int i) {
        this.activity = videoAlbumListActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
        dialog.setMessage("This album will be deleted..");
        dialog.setTitle("DELETE");
        // The confirm listener reads activity and position back from this object rather than
        // taking copies of them.
        dialog.setPositiveButton("OK", new AlbumDeleteConfirmListener(this));
        dialog.setNegativeButton("CANCEL", null);
        dialog.show();
    }
}
