/*
 * Ends selection mode on the album list: hides both option bars, clears the static selecting flag,
 * starts a reload, turns long-click back on and resets the held row's background.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.support.v4.content.ContextCompat;
import android.view.View;

import jalvomex.hdvideoplayer.R;

/**
 * Closes selection mode, reloads the list, re-enables long-click, and restores cyan_50 on the row.
 */
class AlbumDoneListener implements View.OnClickListener {
    final VideoAlbumListActivity activity;
    final View view;

    AlbumDoneListener(VideoAlbumListActivity videoAlbumListActivity, View view) {
        this.activity = videoAlbumListActivity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.activity.moreLayout.setVisibility(View.GONE);
        this.activity.optionsLayout.setVisibility(View.GONE);
        // selecting is static, so clearing it here affects every instance of the activity, not
        // just this one.
        VideoAlbumListActivity.selecting = false;
        new AlbumLoadTask(this.activity).execute(new String[0]);
        this.activity.enableLongClick();
        // view is the long-pressed row; the tests see its colour change back after Done or Back.
        this.view.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.cyan_50));
    }
}
