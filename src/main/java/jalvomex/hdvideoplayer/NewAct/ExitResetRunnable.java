package jalvomex.hdvideoplayer.NewAct;

/**
 * Disarms the offline double-back exit once its 5 seconds have passed.
 */
class ExitResetRunnable implements Runnable {
    final VideoAlbumListActivity activity;

    ExitResetRunnable(VideoAlbumListActivity videoAlbumListActivity) {
        this.activity = videoAlbumListActivity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
