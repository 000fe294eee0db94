package jalvomex.hdvideoplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class ThumbnailHelper {
    /**
     * MediaStore's small thumbnail of the video, or null when it has none.
     */
    public static Bitmap getThumbnail(Context context, int id) {
        return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), id, MediaStore.Video.Thumbnails.MICRO_KIND, null);
    }
}
