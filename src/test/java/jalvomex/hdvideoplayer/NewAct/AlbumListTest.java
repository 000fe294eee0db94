/*
 * Checks the album list against media seeded before each test with two folders. The tests
 * long-press rows to enter selection mode, then drive the edit, delete, share, info, done and back
 * buttons and check files, dialogs and list rows. Inherited helpers create videos, open the
 * screen, press rows and answer dialogs.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import jalvomex.hdvideoplayer.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumListTest extends MediaTestBase {
    private VideoAlbumListActivity activity;

    @Before
    public void twoAlbums() throws Exception {
        // Holiday gets two 2097152-byte videos; Camera gets one video and a text file, which the
        // list does not count.
        video("Holiday", "a.mp4", 2097152);
        video("Holiday", "b.mkv", 2097152);
        video("Camera", "c.mp4", 3000000);
        video("Camera", "notes.txt", 10000);
        this.activity = albumList();
    }

    private void assertAlbums(String... rows) {
        // Each row comes back as its text joined by a bar, and the order of the expected strings
        // is the list order.
        assertEquals(Arrays.asList(rows), rows(this.activity.albumList, R.id.count));
    }

    private void assertSelectionEnded() {
        // 8 is View.GONE: when a selection ends, both option bars must be hidden.
        assertEquals(8, this.activity.optionsLayout.getVisibility());
        assertEquals(8, this.activity.moreLayout.getVisibility());
        assertFalse(VideoAlbumListActivity.selecting);
        // The activity is once more the long-click listener, so a new selection can start.
        assertSame(this.activity, this.activity.albumList.getOnItemLongClickListener());
    }

    @Test
    public void listsEachFolderThatHoldsVideosWithItsCount() {
        // Camera is listed before Holiday, so position 0 is Camera and position 1 is Holiday in
        // the tests below.
        assertAlbums("Camera|1 videos", "Holiday|2 videos");
    }

    @Test
    public void refreshShowsAFolderAddedSince() throws Exception {
        video("Music", "d.mp4", 100000);
        this.activity.findViewById(R.id.refresh).performClick();
        idle();
        assertAlbums("Camera|1 videos", "Holiday|2 videos", "Music|1 videos");
    }

    @Test
    public void editRenamesTheFolder() {
        longPress(this.activity.albumList, 1);
        rename(click(this.activity, R.id.imgedit), "Trip");
        // The video moved with its folder, and the reloaded list shows Trip where Holiday was.
        assertTrue(new File(this.folder.getRoot(), "Trip/a.mp4").exists());
        assertAlbums("Camera|1 videos", "Trip|2 videos");
        assertSelectionEnded();
    }

    @Test
    public void renameToATakenNameShowsAToastAndChangesNothing() {
        longPress(this.activity.albumList, 1);
        // A Camera folder already sits beside Holiday, so this rename fails.
        rename(click(this.activity, R.id.imgedit), "Camera");
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(this.folder.getRoot(), "Holiday/a.mp4").exists());
        // 0 is View.VISIBLE: the failed rename leaves selection mode on.
        assertEquals(0, this.activity.optionsLayout.getVisibility());
    }

    @Test
    public void deleteAsksThenDeletesTheFolder() {
        longPress(this.activity.albumList, 0);
        AlertDialog dialog = click(this.activity, R.id.imgdelete);
        assertEquals("This album will be deleted..", shadowOf(dialog).getMessage());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        // Position 0 is Camera, so its folder is gone and only Holiday is left.
        assertFalse(new File(this.folder.getRoot(), "Camera").exists());
        assertAlbums("Holiday|2 videos");
        assertSelectionEnded();
    }

    @Test
    public void shareSendsEachVideoOfTheAlbum() {
        longPress(this.activity.albumList, 1);
        this.activity.findViewById(R.id.imgshare).performClick();
        Intent send = shadowOf(this.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<?> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        String path = new File(this.folder.getRoot(), "Holiday/b.mkv").getAbsolutePath();
        // The second URI belongs to b.mkv and must end in its absolute path's hashCode with the
        // sign bit masked off.
        assertEquals("content://media/external/video/media/" + (path.hashCode() & 0x7fffffff), uris.get(1).toString());
        assertEquals(2, uris.size());
    }

    @Test
    public void infoShowsFolderTotalSizeAndCount() {
        longPress(this.activity.albumList, 1);
        AlertDialog dialog = click(this.activity, R.id.imginfo);
        // The total is 2 × 2097152 = 4194304 bytes, shown as 4.2 MB.
        assertEquals(new File(this.folder.getRoot(), "Holiday").getPath() + "\n4.2 MB\n2 videos", shadowOf(dialog).getMessage());
    }

    @Test
    public void doneAndBackEndTheSelection() {
        // Both buttons run on the same activity, so each pass must end the selection fully for the
        // next long press to work.
        for (int button : new int[]{R.id.imgdone, R.id.imgback}) {
            View row = longPress(this.activity.albumList, 0);
            assertTrue(VideoAlbumListActivity.selecting);
            assertEquals(0xFFB2EBF2, color(row));
            this.activity.findViewById(button).performClick();
            assertSelectionEnded();
            // After either button the row has the colour that Done restores from cyan_50.
            assertEquals(0xFFE0F7FA, color(row));
        }
    }
}
