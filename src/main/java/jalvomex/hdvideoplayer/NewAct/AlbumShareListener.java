/*
 * Shares every video of the album at a fixed position by turning each MediaStore id into a content
 * URI under the external video table and sending them all in one SEND_MULTIPLE intent through a
 * chooser.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.util.ArrayList;

class AlbumShareListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final int position;

    AlbumShareListener(VideoAlbumListActivity videoAlbumListActivity, int i) {
        this.activity = videoAlbumListActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (long id : this.activity.albums.get(this.position).videoIds) {
            uris.add(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
        }
        Intent share = new Intent("android.intent.action.SEND_MULTIPLE");
        share.setType("video/*");
        share.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        this.activity.startActivity(Intent.createChooser(share, "Share videos using"));
    }
}
