/*
 * Shared set-up for the gallery tests: each test gets its own temporary folder that the media
 * provider reads. Helpers make sized video files, build the album list, lay out list rows,
 * long-press, click toolbar buttons and answer the dialogs those clicks open.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import jalvomex.hdvideoplayer.R;
import standin.MediaIndexProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Videos are files made in the media stand-in's folder; load tasks run at once, results on idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MediaTestBase {
    /**
     * JUnit makes a new empty folder before each test and deletes it afterwards, so videos never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUpMedia() {
        // root is static, so it must be set before any query reaches the provider.
        MediaIndexProvider.root = this.folder.getRoot();
        Robolectric.setupContentProvider(MediaIndexProvider.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The support library's singleton would keep earlier tests' receivers.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /**
     * setLength sizes the file without writing any media, so file.length() equals bytes exactly;
     * the folder name becomes the provider's bucket_display_name and so the album.
     */
    File video(String album, String name, long bytes) throws Exception {
        File file = new File(this.folder.getRoot(), album + "/" + name);
        file.getParentFile().mkdirs();
        RandomAccessFile data = new RandomAccessFile(file, "rw");
        data.setLength(bytes);
        data.close();
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static VideoAlbumListActivity albumList() {
        VideoAlbumListActivity activity = Robolectric.buildActivity(VideoAlbumListActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The row view on screen, after a layout pass. */
    static View row(ListView list, int i) {
        // Without an exact measure and layout the ListView has no child views, and getChildAt
        // returns null. The index counts visible children, so it equals the position only while
        // the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i);
    }

    static View longPress(ListView list, int i) {
        View view = row(list, i);
        // The listener is called directly, with the id equal to the position.
        list.getOnItemLongClickListener().onItemLongClick(list, view, i, i);
        return view;
    }

    static int color(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    static AlertDialog click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns the latest alert dialog; if the button opens none, this is an earlier dialog or
        // null.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * The dialog's custom view is taken as the name field, and its text is set before OK is
     * pressed.
     */
    static void rename(AlertDialog dialog, String name) {
        ((EditText) shadowOf(dialog).getView()).setText(name);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    /** Each row's name and second line, as shown. */
    static List<String> rows(ListView list, int second) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new row for every position, so all rows
            // are read, not only those on screen.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.name)).getText() + "|" + ((TextView) row.findViewById(second)).getText());
        }
        return rows;
    }
}
