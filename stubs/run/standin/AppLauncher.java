// Starts the app under Robolectric, its host here: the album list over the media stand-in's
// folder -Dvideos=DIR, through create, start and resume, then prints the album rows it shows.
// Run by name only: mvn test -Dtest=AppLauncher -Dvideos=DIR
package standin;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import jalvomex.hdvideoplayer.NewAct.VideoAlbumListActivity;
import jalvomex.hdvideoplayer.R;
import jalvomex.hdvideoplayer.gcm_notification.RegistrationIntentService;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        MediaIndexProvider.root = new File(System.getProperty("videos"));
        Robolectric.setupContentProvider(MediaIndexProvider.class, "media");
        VideoAlbumListActivity activity = Robolectric.buildActivity(VideoAlbumListActivity.class).create().start().resume().get();
        // The screen starts the push registration; the device would run it.
        Intent registration = shadowOf(activity).getNextStartedService();
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        ListView albumList = (ListView) activity.findViewById(R.id.gcGridViewServices);
        for (int i = 0; i < 200 && albumList.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter adapter = albumList.getAdapter();
        System.out.println("Albums: " + adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, albumList);
            System.out.println(((TextView) row.findViewById(R.id.name)).getText() + "  " + ((TextView) row.findViewById(R.id.count)).getText());
        }
    }
}
