/*
 * Checks the app shell around the album list: the More menu's links, the back key's paths, the
 * exit screen's buttons, the storage permission prompt, the ad banner and push token delivery.
 * Going offline means clearing the active network through the connectivity shadow. Toasts, popups,
 * started activities and services, and the main looper are read or driven through Robolectric
 * shadows.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import jalvomex.hdvideoplayer.Last_activity;
import jalvomex.hdvideoplayer.R;
import jalvomex.hdvideoplayer.config.links.RatingLinks;
import jalvomex.hdvideoplayer.gcm_notification.RegistrationIntentService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppShellTest extends MediaTestBase {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    private void goOffline(VideoAlbumListActivity activity) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private void answer(VideoAlbumListActivity activity, int result) {
        // The system clears the pending request before it reports the answer.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // 22 is the request code the activity asks with; -1 is a refusal and 0 a grant.
        activity.onRequestPermissionsResult(22, new String[]{READ}, new int[]{result});
    }

    @Test
    public void moreMenuReachesItsPages() throws Exception {
        VideoAlbumListActivity activity = albumList();
        activity.findViewById(R.id.more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        popup.getMenu().performIdentifierAction(1, 0);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Share App sends the store link with &hl=en appended, unlike RatingLinks.storeUrl.
        assertEquals("https://play.google.com/store/apps/details?id=jalvomex.hdvideoplayer&hl=en", share.getStringExtra(Intent.EXTRA_TEXT));
        popup.getMenu().performIdentifierAction(2, 0);
        assertEquals(RatingLinks.storeUrl, shadowOf(activity).getNextStartedActivity().getDataString());
        popup.getMenu().performIdentifierAction(3, 0);
        assertEquals("market://details?id=jalvomex.hdvideoplayer", shadowOf(activity).getNextStartedActivity().getDataString());
        // From here on, starting an activity that nothing handles fails, so Rate Us falls back to
        // its toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        popup.getMenu().performIdentifierAction(2, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyEndsSelectionThenLeavesOnlineOrExitsOnSecondPressOffline() throws Exception {
        video("Holiday", "a.mp4", 100000);
        VideoAlbumListActivity activity = albumList();
        longPress(activity.albumList, 0);
        // The first press only ends the selection started by the long press.
        activity.onBackPressed();
        assertEquals(8, activity.optionsLayout.getVisibility());
        assertFalse(VideoAlbumListActivity.selecting);
        activity.onBackPressed();
        // Online, back with no selection open goes to the exit screen.
        Intent last = shadowOf(activity).getNextStartedActivity();
        assertEquals(Last_activity.class.getName(), last.getComponent().getClassName());
        goOffline(activity);
        activity.onBackPressed();
        assertEquals("Please Click BACK Again to Exit", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.backPressedOnce);
        // Letting 5000 ms pass disarms the pending exit, so the next press only arms it again and
        // the press after that finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(activity.backPressedOnce);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenYesLeavesAndNoOpensAFreshAlbumList() {
        Last_activity yes = Robolectric.buildActivity(Last_activity.class).setup().get();
        yes.findViewById(R.id.btn_yes).performClick();
        assertTrue(yes.isFinishing());
        Last_activity no = Robolectric.buildActivity(Last_activity.class).setup().get();
        no.findViewById(R.id.btn_no).performClick();
        Intent intent = shadowOf(no).getNextStartedActivity();
        assertEquals(VideoAlbumListActivity.class.getName(), intent.getComponent().getClassName());
        // This is the combined value of the two flags Last_activity sets.
        assertEquals(268468224, intent.getFlags());
    }

    @Test
    public void permissionGrantLoadsAndRefusalAsksAgain() throws Exception {
        VideoAlbumListActivity activity = albumList();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(22, asked.requestCode);
        answer(activity, -1);
        // A refusal makes the activity ask again, so the last request is a new object.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        // The video is added before the grant so the load the grant starts finds it.
        video("Holiday", "a.mp4", 100000);
        shadowOf(activity.getApplication()).grantPermissions(READ);
        answer(activity, 0);
        idle();
        assertEquals(1, activity.albums.size());
    }

    @Test
    public void bannerShowsOnlineAndHidesOffline() {
        VideoAlbumListActivity activity = albumList();
        RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.adView);
        // Online, the banner container's first child is the ads library's AdView.
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        goOffline(activity);
        // A new album list is built after going offline, because the banner state is read when the
        // screen is created.
        assertEquals(8, albumList().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void registrationTokenReachesTheResumedScreenOnly() {
        ActivityController<VideoAlbumListActivity> controller = Robolectric.buildActivity(VideoAlbumListActivity.class).setup();
        // Creating the album list starts the registration service; its intent is reused here to
        // run the service directly.
        Intent registration = shadowOf(controller.get()).getNextStartedService();
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        idle();
        // The logged token is 36 characters of hex digits and dashes.
        assertTrue(ShadowLog.getLogsForTag("RegistrationReceiver").get(0).msg.matches("token: [0-9a-f-]{36}"));
        controller.pause();
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        idle();
        // The token sent after pause is not logged, so the receiver listens only while the screen
        // is resumed.
        assertEquals(1, ShadowLog.getLogsForTag("RegistrationReceiver").size());
    }
}
