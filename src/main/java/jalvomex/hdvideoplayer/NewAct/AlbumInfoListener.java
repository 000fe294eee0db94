/*
 * Builds an INFO dialog for the album at a fixed position by adding up the on-disk sizes of its
 * video files, then shows the folder path, the formatted total and the video count on three lines.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

import jalvomex.hdvideoplayer.model.VideoAlbum;

/**
 * Shows the album's folder, the total size of its videos and how many there are.
 */
class AlbumInfoListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    AlbumInfoListener(VideoAlbumListActivity videoAlbumListActivity, int i) {
        this.activity = videoAlbumListActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        VideoAlbum album = this.activity.albums.get(this.position);
        long total = 0;
        for (String path : album.videoPaths) {
            // File.length gives 0 for a file that no longer exists, so a missing video adds
            // nothing; two 2097152-byte videos sum to 4194304 bytes.
            total += new File(path).length();
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
        dialog.setTitle("INFO");
        dialog.setMessage(album.path + "\n" + VideoGalleryActivity.formatFileSize(total, true) + "\n" + album.videoPaths.size() + " videos");
        dialog.setPositiveButton("OK", null);
        dialog.show();
    }
}
