package jalvomex.hdvideoplayer.NewAct;

import android.view.View;

/**
 * The back button of the action bar ends the selection as Done does.
 */
class AlbumBackListener extends AlbumDoneListener {
    AlbumBackListener(VideoAlbumListActivity videoAlbumListActivity, View view) {
        super(videoAlbumListActivity, view);
    }
}
