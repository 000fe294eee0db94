/*
 * Shows a three-item popup from the More button and routes the chosen item to the activity's
 * share, rating or store method, matching on the item id given when the item was added.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * More button: a menu to share the app, rate it, or see it in the store.
 */
class AlbumMoreListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    final VideoAlbumListActivity activity;

    AlbumMoreListener(VideoAlbumListActivity videoAlbumListActivity) {
        this.activity = videoAlbumListActivity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(this.activity, view);
        // Ids 1, 2 and 3 set here are the values that onMenuItemClick switches on.
        popup.getMenu().add(0, 1, 0, "Share App");
        popup.getMenu().add(0, 2, 0, "Rate Us");
        popup.getMenu().add(0, 3, 0, "More Apps");
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                this.activity.shareApp();
                break;
            case 2:
                this.activity.openRatingPage();
                break;
            // Id 3, and any id not matched above, opens the store page.
            default:
                this.activity.openMarketPage();
        }
        return true;
    }
}
