/*
 * Opens the tapped album by putting the VideoAlbum at that position into the intent as a
 * Serializable extra named album, then starting the gallery screen.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped album in VideoGalleryActivity, which reads it from the "album" extra.
 */
class AlbumOpenListener implements AdapterView.OnItemClickListener {
    final VideoAlbumListActivity activity;

    AlbumOpenListener(VideoAlbumListActivity videoAlbumListActivity) {
        this.activity = videoAlbumListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this.activity, VideoGalleryActivity.class);
        // Looked up in the activity's current list, so position must index the same list the
        // adapter shows.
        intent.putExtra("album", this.activity.albums.get(position));
        this.activity.startActivity(intent);
    }
}
