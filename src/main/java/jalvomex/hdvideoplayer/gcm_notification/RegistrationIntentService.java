package jalvomex.hdvideoplayer.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

/**
 * Gets the push token and hands it to the album list in a local "registrationComplete" broadcast.
 */
public class RegistrationIntentService extends IntentService {
    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = InstanceID.getInstance(this).getToken(getPackageName(), "GCM");
        Intent complete = new Intent("registrationComplete");
        complete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(complete);
    }
}
