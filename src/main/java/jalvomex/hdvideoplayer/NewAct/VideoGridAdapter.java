/*
 * Adapts VideoGalleryActivity's static videos list to a list view, reading the count and items
 * from that list on every call and showing each video's thumbnail, title and preformatted size in
 * a video_row.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import jalvomex.hdvideoplayer.R;
import jalvomex.hdvideoplayer.model.VideoItem;

/**
 * One row a video of the static videos list: thumbnail, name and size.
 */
class VideoGridAdapter extends BaseAdapter {
    final VideoGalleryActivity gallery;

    VideoGridAdapter(VideoGalleryActivity videoGalleryActivity) {
        this.gallery = videoGalleryActivity;
    }

    @Override
    public int getCount() {
        // No copy is kept here, so the count follows whatever list the gallery assigned last.
        return VideoGalleryActivity.videos.size();
    }

    @Override
    public Object getItem(int position) {
        return VideoGalleryActivity.videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in place; video_row is inflated only when convertView is
        // null.
        View row = convertView != null ? convertView : this.gallery.getLayoutInflater().inflate(R.layout.video_row, parent, false);
        VideoItem videoItem = VideoGalleryActivity.videos.get(position);
        ((ImageView) row.findViewById(R.id.thumb)).setImageBitmap(videoItem.thumbnail);
        ((TextView) row.findViewById(R.id.name)).setText(videoItem.title);
        ((TextView) row.findViewById(R.id.size)).setText(videoItem.formattedSize);
        return row;
    }
}
