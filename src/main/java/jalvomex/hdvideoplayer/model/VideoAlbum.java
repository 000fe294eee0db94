package jalvomex.hdvideoplayer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder that holds videos. The gallery reads its bucketId to query the album's videos.
 */
public class VideoAlbum implements Serializable {
    public String bucketId;
    public String name;
    public String path;
    public List<String> videoPaths = new ArrayList<>();
    public List<Long> videoIds = new ArrayList<>();
}
