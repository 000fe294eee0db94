/*
 * Receives the local registrationComplete broadcast and writes its token extra to the log under
 * the RegistrationReceiver tag.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs the push token that RegistrationIntentService broadcasts.
 */
class RegistrationReceiver extends BroadcastReceiver {
    final VideoAlbumListActivity activity;

    RegistrationReceiver(VideoAlbumListActivity videoAlbumListActivity) {
        this.activity = videoAlbumListActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tests count these log lines to tell whether the screen was listening.
        Log.i("RegistrationReceiver", "token: " + intent.getStringExtra("token"));
    }
}
