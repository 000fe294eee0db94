/*
 * Handles OK in the video RENAME dialog by renaming the file to the typed name inside its own
 * folder through the activity; on success it clears the static selecting flag, hides both option
 * bars, restores long-click and reloads the videos.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

/**
 * Renames the video file, closes selection mode, re-enables long-click and reloads. A failed
 * rename changes nothing.
 */
class GalleryRenameListener implements DialogInterface.OnClickListener {
    final VideoGalleryActivity activity;
    final File file;
    final EditText input;

    GalleryRenameListener(VideoGalleryActivity videoGalleryActivity, File file, EditText input) {
        this.activity = videoGalleryActivity;
        this.file = file;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The typed text becomes the whole new file name, extension included, so renaming a.mp4 to
        // b gives a file named b.
        File to = new File(this.file.getParentFile(), this.input.getText().toString());
        if (!this.activity.renameFile(this.activity, this.file, to)) {
            Toast.makeText(this.activity, "Rename failed", Toast.LENGTH_SHORT).show();
            // On failure only the toast shows and selection mode stays on.
            return;
        }
        VideoGalleryActivity.selecting = false;
        this.activity.optionsLayout.setVisibility(View.GONE);
        this.activity.moreLayout.setVisibility(View.GONE);
        this.activity.enableLongClick();
        new VideoLoadTask(this.activity).execute(new String[0]);
    }
}
