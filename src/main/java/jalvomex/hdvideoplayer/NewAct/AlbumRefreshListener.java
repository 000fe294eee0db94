/*
 * Reloads the album list on click by running a fresh AlbumLoadTask for the given activity.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.view.View;

class AlbumRefreshListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;

    AlbumRefreshListener(VideoAlbumListActivity videoAlbumListActivity) {
        this.activity = videoAlbumListActivity;
    }

    @Override
    public void onClick(View view) {
        // A new task is built each time because one AsyncTask instance can be executed only once.
        new AlbumLoadTask(this.activity).execute(new String[0]);
    }
}
