/*
 * Starts an album rename by building a RENAME dialog whose text box is prefilled with the album
 * folder's current name, then hands the folder and the box to AlbumRenameListener, which reads the
 * text only when OK is pressed.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.io.File;

/**
 * Asks for the album folder's new name. AlbumRenameListener renames it on OK.
 */
class AlbumEditListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    AlbumEditListener(VideoAlbumListActivity videoAlbumListActivity, int i) {
        this.activity = videoAlbumListActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The folder is the album's path, which AlbumLoadTask sets to the parent directory of the
        // album's first video.
        File folder = new File(this.activity.albums.get(this.position).path);
        EditText input = new EditText(this.activity);
        input.setText(folder.getName());
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
        dialog.setTitle("RENAME");
        dialog.setView(input);
        dialog.setPositiveButton("OK", new AlbumRenameListener(this.activity, folder, input));
        dialog.setNegativeButton("CANCEL", null);
        dialog.show();
    }
}
