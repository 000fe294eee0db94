package jalvomex.hdvideoplayer.model;

import android.graphics.Bitmap;

public class VideoItem {
    public String path;
    // Bytes as a decimal integer string.
    public String size;
    public String formattedSize;
    // Milliseconds as a decimal integer string.
    public String duration;
    public long id;
    public String title;
    public Bitmap thumbnail;
}
