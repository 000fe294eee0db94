package jalvomex.hdvideoplayer.NewAct;

import com.google.android.gms.ads.MobileAds;

/**
 * Initialises the Mobile Ads SDK off the UI thread, as the SDK asks.
 */
class StartupRunnable implements Runnable {
    final VideoAlbumListActivity activity;

    StartupRunnable(VideoAlbumListActivity videoAlbumListActivity) {
        this.activity = videoAlbumListActivity;
    }

    @Override
    public void run() {
        MobileAds.initialize(this.activity);
    }
}
