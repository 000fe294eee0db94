// Stand-in for the device's media index (MediaStore's "media" provider): its video rows are the
// video files under one folder, read from disk at each query.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaIndexProvider extends ContentProvider {
    static final List<String> COLUMNS = Arrays.asList("_id", "_data", "_display_name", "_size", "bucket_id", "bucket_display_name", "duration");
    public static File root;

    @Override
    public boolean onCreate() {
        return true;
    }

    // Only "column = ?" selections are understood, as the app makes them.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike the device's media provider, this stub ignores projection and sortOrder: each
        // query returns all seven columns, with rows in folder-by-folder name order.
        MatrixCursor cursor = new MatrixCursor(COLUMNS.toArray(new String[0]));
        for (File file : videos(root, new ArrayList<File>())) {
            Object[] row = row(file);
            if (matches(row, selection, selectionArgs)) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    // As the real index does, deleting a row deletes its file.
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        for (File file : videos(root, new ArrayList<File>())) {
            if (matches(row(file), selection, selectionArgs) && file.delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts and updates are dropped here (null and 0), where the device's media provider would
     * store them.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    static Object[] row(File file) {
        String path = file.getAbsolutePath();
        return new Object[]{path.hashCode() & 0x7fffffff, path, file.getName(), file.length(),
                String.valueOf(file.getParent().toLowerCase().hashCode()), file.getParentFile().getName(), duration(path)};
    }

    // Milliseconds, read from the file as the real index does; null when it has none.
    static String duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    static boolean matches(Object[] row, String selection, String[] selectionArgs) {
        return selection == null || String.valueOf(row[COLUMNS.indexOf(selection.split("=")[0].trim())]).equals(selectionArgs[0]);
    }

    static List<File> videos(File folder, List<File> found) {
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    videos(file, found);
                } else if (file.getName().matches("(?i).*\\.(mp4|mkv|3gp|avi|mov|webm)")) {
                    found.add(file);
                }
            }
        }
        return found;
    }
}
