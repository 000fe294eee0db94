/*
 * Starts a video rename by prefilling a RENAME dialog with the file name of the video at a fixed
 * position in the gallery's static videos list, then passing the file and the text box to
 * GalleryRenameListener for OK.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.io.File;

/**
 * Asks for the video file's new name. GalleryRenameListener renames it on OK.
 */
class GalleryEditListener implements View.OnClickListener {
    final VideoGalleryActivity activity;
    final int position;

    GalleryEditListener(VideoGalleryActivity videoGalleryActivity, int i) {
        this.activity = videoGalleryActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // videos is static, so position indexes whichever list the gallery loaded last, not a copy
        // of it.
        File file = new File(VideoGalleryActivity.videos.get(this.position).path);
        EditText input = new EditText(this.activity);
        input.setText(file.getName());
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
        dialog.setTitle("RENAME");
        dialog.setView(input);
        dialog.setPositiveButton("OK", new GalleryRenameListener(this.activity, file, input));
        dialog.setNegativeButton("CANCEL", null);
        dialog.show();
    }
}
