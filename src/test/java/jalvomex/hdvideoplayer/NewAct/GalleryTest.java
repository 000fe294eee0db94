/*
 * Exercises the video gallery screen under Robolectric. Before each test, an album list is built
 * over four generated files, the album holding three of them is tapped, and the gallery is built
 * from the intent that tap started. Tests then drive the selection toolbar (edit, delete, share,
 * info, done, back) through long-presses and button clicks. They check files on disk, listed rows,
 * dialogs, toasts and the visibility of the option bars. The static VideoGalleryActivity.selecting
 * flag is checked after each way of ending a selection.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import jalvomex.hdvideoplayer.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends MediaTestBase {
    private VideoGalleryActivity gallery;
    private File first;

    /** Opens the gallery as a tap on the album list's second row does. */
    @Before
    public void open() throws Exception {
        // 3723000 bytes is 3.55 MB at 1048576 bytes per MB (3723000 / 1048576 ≈ 3.55). The
        // metadata on the next line gives 5025000 ms, which the info test expects as 1:23:45 (5025
        // s = 1 h 23 min 45 s).
        this.first = video("Holiday", "a.mp4", 3723000);
        ShadowMediaMetadataRetriever.addMetadata(this.first.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5025000");
        video("Holiday", "b.mkv", 1500000);
        // At 4000 bytes this file is expected to be left out, as the first test's assertion lists
        // only a.mp4 and b.mkv.
        video("Holiday", "tiny.mp4", 4000);
        // A second folder makes a second album, so the tap below must pick one row of two; the
        // gallery listing only Holiday's files shows that row 1 is Holiday's.
        video("Camera", "c.mp4", 2097152);
        VideoAlbumListActivity albums = albumList();
        albums.albumList.performItemClick(row(albums.albumList, 1), 1, 1);
        // The gallery is built from the intent the tap started, so it gets whatever album extras
        // the album list put there; idle() then delivers its load results.
        this.gallery = Robolectric.buildActivity(VideoGalleryActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        idle();
    }

    private void assertVideos(String... rows) {
        assertEquals(Arrays.asList(rows), rows(this.gallery.videoList, R.id.size));
    }

    private void assertSelectionEnded() {
        // 8 is View.GONE: both option bars must be hidden and the static selecting flag cleared.
        assertEquals(8, this.gallery.optionsLayout.getVisibility());
        assertEquals(8, this.gallery.moreLayout.getVisibility());
        assertFalse(VideoGalleryActivity.selecting);
    }

    @Test
    public void tappedAlbumShowsItsVideosOnceLeavingOutSmallFiles() {
        assertVideos("a.mp4|3.55 MB", "b.mkv|1.43 MB");
    }

    @Test
    public void refreshShowsAVideoAddedSince() throws Exception {
        // 2097152 bytes is exactly 2 MB, shown as 2.0 MB; the gallery only sees this file once
        // refresh queries the provider again.
        video("Holiday", "d.mp4", 2097152);
        this.gallery.findViewById(R.id.refresh).performClick();
        idle();
        assertVideos("a.mp4|3.55 MB", "b.mkv|1.43 MB", "d.mp4|2.0 MB");
    }

    @Test
    public void editRenamesTheVideo() {
        longPress(this.gallery.videoList, 0);
        rename(click(this.gallery, R.id.imgedit), "z.mp4");
        assertFalse(this.first.exists());
        // The renamed file now sorts after b.mkv, and the listener check shows long-click is on
        // again after an edit.
        assertVideos("b.mkv|1.43 MB", "z.mp4|3.55 MB");
        assertSelectionEnded();
        assertSame(this.gallery, this.gallery.videoList.getOnItemLongClickListener());
    }

    @Test
    public void renameToAnEmptyNameShowsAToastAndChangesNothing() {
        longPress(this.gallery.videoList, 0);
        rename(click(this.gallery, R.id.imgedit), "");
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
        assertTrue(this.first.exists());
        // 0 is View.VISIBLE: a failed rename keeps the selection open.
        assertEquals(0, this.gallery.optionsLayout.getVisibility());
    }

    @Test
    public void deleteAsksThenDeletesOnlyOnOk() {
        longPress(this.gallery.videoList, 0);
        // Cancel must leave both the file and the selection, so the second click reopens the
        // confirm dialog for the same selected row.
        press(click(this.gallery, R.id.imgdelete), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(this.first.exists());
        assertEquals(0, this.gallery.optionsLayout.getVisibility());
        press(click(this.gallery, R.id.imgdelete), AlertDialog.BUTTON_POSITIVE);
        assertFalse(this.first.exists());
        assertVideos("b.mkv|1.43 MB");
        assertSelectionEnded();
    }

    @Test
    public void shareSendsTheVideo() {
        longPress(this.gallery.videoList, 1);
        this.gallery.findViewById(R.id.imgshare).performClick();
        Intent send = shadowOf(this.gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String path = new File(this.first.getParent(), "b.mkv").getAbsolutePath();
        // The stream Uri ends in the provider's _id for b.mkv, which is the absolute path's hash
        // with the sign bit cleared, so the id is never negative.
        assertEquals("content://media/external/video/media/" + (path.hashCode() & 0x7fffffff), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void infoShowsPathSizeAndDuration() {
        longPress(this.gallery.videoList, 0);
        this.gallery.findViewById(R.id.imginfo).performClick();
        VideoInfoDialog dialog = (VideoInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(this.first.getPath(), ((TextView) dialog.findViewById(R.id.location)).getText().toString());
        assertEquals("3.55 MB", ((TextView) dialog.findViewById(R.id.size)).getText().toString());
        assertEquals("1:23:45", ((TextView) dialog.findViewById(R.id.count)).getText().toString());
        dialog.okButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void doneAndBackEndTheSelection() {
        for (int button : new int[]{R.id.imgdone, R.id.imgback}) {
            View row = longPress(this.gallery.videoList, 0);
            // The long-pressed row takes the selected color, and ending the selection must restore
            // the plain row color.
            assertEquals(0xFFB2EBF2, color(row));
            this.gallery.findViewById(button).performClick();
            assertSelectionEnded();
            assertEquals(0xFFE0F7FA, color(row));
            // Done leaves long-click off; only Back turns it on again.
            this.gallery.enableLongClick();
        }
    }

    @Test
    public void backKeyEndsTheSelectionElseOpensAFreshAlbumList() {
        longPress(this.gallery.videoList, 0);
        this.gallery.onBackPressed();
        assertSelectionEnded();
        // The first Back only ends the selection; the second finishes the gallery and starts the
        // album list.
        assertFalse(this.gallery.isFinishing());
        this.gallery.onBackPressed();
        assertTrue(this.gallery.isFinishing());
        Intent intent = shadowOf(this.gallery).getNextStartedActivity();
        assertEquals(VideoAlbumListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(268468224, intent.getFlags());
    }

    @Test
    public void bannerShowsOnlineAndHidesOffline() {
        RelativeLayout banner = (RelativeLayout) this.gallery.findViewById(R.id.adView);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // With no active network, a gallery built afresh from the same intent must hide the banner
        // (8 is View.GONE).
        shadowOf(this.gallery.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        VideoGalleryActivity offline = Robolectric.buildActivity(VideoGalleryActivity.class, this.gallery.getIntent()).setup().get();
        assertEquals(8, offline.findViewById(R.id.adView).getVisibility());
    }
}
