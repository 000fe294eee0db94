/*
 * Adapts the list it was given to the album list view, one album_row per album showing the album's
 * name and its video count followed by the word videos.
 */
package jalvomex.hdvideoplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jalvomex.hdvideoplayer.R;
import jalvomex.hdvideoplayer.model.VideoAlbum;

/**
 * One row an album: its folder name and how many videos it holds.
 */
public class AlbumAdapter extends BaseAdapter {
    final Context context;
    final List<VideoAlbum> albums;

    public AlbumAdapter(Context context, List<VideoAlbum> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        // This is the list AlbumLoadTask passes in; a reload builds a new adapter rather than
        // changing this one.
        return this.albums.size();
    }

    @Override
    public Object getItem(int position) {
        return this.albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is given and inflates album_row only otherwise.
        View row = convertView != null ? convertView : LayoutInflater.from(this.context).inflate(R.layout.album_row, parent, false);
        VideoAlbum album = this.albums.get(position);
        ((TextView) row.findViewById(R.id.name)).setText(album.name);
        ((TextView) row.findViewById(R.id.count)).setText(album.videoPaths.size() + " videos");
        return row;
    }
}
