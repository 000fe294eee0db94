/*
 * Handles OK in the album RENAME dialog by building the target as a sibling of the old folder,
 * named by the typed text, and asking the activity to rename it; on success it ends selection mode
 * and reloads the album list.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

/**
 * Renames the album folder, closes selection mode and reloads. A failed rename changes nothing.
 */
class AlbumRenameListener implements DialogInterface.OnClickListener {
    final VideoAlbumListActivity activity;
    final File folder;
    final EditText input;

    AlbumRenameListener(VideoAlbumListActivity videoAlbumListActivity, File folder, EditText input) {
        this.activity = videoAlbumListActivity;
        this.folder = folder;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The new folder stays in the same parent directory, so renaming Holiday to Trip targets a
        // Trip folder beside it.
        File to = new File(this.folder.getParentFile(), this.input.getText().toString());
        if (!this.activity.renameFile(this.activity, this.folder, to)) {
            Toast.makeText(this.activity, "Rename failed", Toast.LENGTH_SHORT).show();
            // Returning here leaves selection mode and its option bar showing, as the test for a
            // taken name checks.
            return;
        }
        VideoAlbumListActivity.selecting = false;
        this.activity.optionsLayout.setVisibility(View.GONE);
        this.activity.moreLayout.setVisibility(View.GONE);
        this.activity.enableLongClick();
        new AlbumLoadTask(this.activity).execute(new String[0]);
    }
}
