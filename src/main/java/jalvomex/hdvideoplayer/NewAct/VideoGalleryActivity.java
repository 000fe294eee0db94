/*
 * Screen listing the videos of one album, which arrives as the serializable "album" extra.
 * VideoLoadTask fills the static videos list and the thumbnails and checked arrays, then installs
 * a new VideoGridAdapter. The action listeners read videos by the position captured at long click,
 * and they call back into this activity for the layouts, enableLongClick, deleteRecursively and
 * the current* fields. Selection mode works as in the album list: a long click disables further
 * long clicks and shows the two option panels.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jalvomex.hdvideoplayer.R;
import jalvomex.hdvideoplayer.model.VideoAlbum;
import jalvomex.hdvideoplayer.model.VideoItem;

public class VideoGalleryActivity extends Activity implements AdapterView.OnItemLongClickListener {
    static final String TAG = VideoGalleryActivity.class.getSimpleName();
    /**
     * Static and replaced as a whole by each finished VideoLoadTask, so listeners index whatever
     * list the latest load installed.
     */
    public static List<VideoItem> videos = new ArrayList<>();
    public static boolean selecting = false;
    public List<String> selectedPaths;
    ThumbnailLoader thumbnailLoader;
    File directory;
    ListView videoList;
    /**
     * Cursor row count from the last load, taken before zero-size items are dropped, so it and the
     * thumbnails and checked arrays can be longer than videos.
     */
    int videoCount;
    Bitmap[] thumbnails;
    boolean[] checked;
    VideoGridAdapter adapter;
    VideoAlbum album;
    private ImageView doneButton;
    private ImageView backButton;
    LinearLayout optionsLayout;
    LinearLayout moreLayout;
    private ImageView editButton;
    private ImageView deleteButton;
    private ImageView shareButton;
    private ImageView infoButton;
    String currentPath;
    String currentDuration;
    String currentSize;
    private ImageView refreshButton;

    /**
     * exp is the largest power of the unit that is not above size. For example, 1500 with SI units
     * gives unit 1000, exp 1 and prefix "k", so "1.5 kB"; 2048 in binary gives unit 1024, exp 1
     * and prefix "Ki", so "2.0 KiB". Sizes below the unit come back as plain bytes, such as "999
     * B". The decimal separator follows the default locale.
     */
    public static String formatFileSize(long size, boolean siUnits) {
        int unit;
        if (siUnits) {
            unit = 1000;
        } else {
            unit = 1024;
        }
        if (size < unit) {
            return size + " B";
        }
        int exp = (int) (Math.log(size) / Math.log(unit));
        String pre = (siUnits ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (siUnits ? "" : "i");
        return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
    }

    // File length in megabytes, rounded to two decimals
    final String formatSizeMb(File file) {
        // For example, 1,572,864 bytes is 1.5 MB: 1.5 × 100 rounds to 150, which divided by 100
        // gives "1.5 MB". An empty file gives "0.0 MB".
        double megabytes = file.length() / 1024.0 / 1024.0;
        return Math.round(megabytes * 100.0) / 100.0 + " MB";
    }

    private void deleteFromMediaStore(Context context, File file) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
    }

    final void enableLongClick() {
        this.videoList.setOnItemLongClickListener(this);
    }

    /**
     * Adds and loads a standard banner only when online; offline, the container is hidden.
     */
    private void loadBannerAd() {
        if (isOnline()) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.banner_google));
            ((RelativeLayout) findViewById(R.id.adView)).addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
            return;
        }
        ((RelativeLayout) findViewById(R.id.adView)).setVisibility(View.GONE);
    }

    public void scanFile(Context context, File file) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Children are deleted before their directory, since File.delete removes only empty
     * directories. Results are not checked, so callers such as DeleteConfirmListener carry on
     * either way.
     */
    public void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Any exception from the connectivity lookup is printed and treated as offline.
     */
    public boolean isOnline() {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false with MediaStore unchanged when renameTo fails; otherwise the old row is
     * removed and the new file is queued for scanning.
     */
    public boolean renameFile(Context context, File from, File to) {
        if (!from.renameTo(to)) {
            return false;
        }
        deleteFromMediaStore(context, from);
        scanFile(context, to);
        return true;
    }

    @Override
    public void onBackPressed() {
        // With both panels shown, back only ends selection mode and reloads the list.
        if (this.optionsLayout.getVisibility() == View.VISIBLE && this.moreLayout.getVisibility() == View.VISIBLE) {
            new VideoLoadTask(this).execute(new String[0]);
            selecting = false;
            this.optionsLayout.setVisibility(View.GONE);
            this.moreLayout.setVisibility(View.GONE);
            return;
        }
        // Otherwise the album list is started in a new task that clears the current one, and this
        // activity finishes.
        super.onBackPressed();
        Intent intent = new Intent(this, VideoAlbumListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wtd_activity_custom_gallery);
        this.editButton = (ImageView) findViewById(R.id.imgedit);
        this.deleteButton = (ImageView) findViewById(R.id.imgdelete);
        this.shareButton = (ImageView) findViewById(R.id.imgshare);
        this.infoButton = (ImageView) findViewById(R.id.imginfo);
        this.videoList = (ListView) findViewById(R.id.PhoneImageGrid);
        this.doneButton = (ImageView) findViewById(R.id.imgdone);
        this.backButton = (ImageView) findViewById(R.id.imgback);
        this.optionsLayout = (LinearLayout) findViewById(R.id.lay);
        this.moreLayout = (LinearLayout) findViewById(R.id.lay2);
        this.refreshButton = (ImageView) findViewById(R.id.refresh);
        this.videoList.setOnItemLongClickListener(this);
        loadBannerAd();
        // The album must be read before VideoLoadTask starts, because its query filters on
        // album.bucketId.
        this.album = (VideoAlbum) getIntent().getExtras().getSerializable("album");
        new VideoLoadTask(this).execute(new String[0]);
        this.refreshButton.setOnClickListener(new GalleryRefreshListener(this));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long arg3) {
        // Clearing the listener stops a second row from being long-clicked; GalleryBackListener
        // and DeleteConfirmListener restore it through enableLongClick.
        this.videoList.setOnItemLongClickListener(null);
        selecting = true;
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.cyan_100));
        this.optionsLayout.setVisibility(View.VISIBLE);
        this.moreLayout.setVisibility(View.VISIBLE);
        // Each listener keeps this position and looks it up in videos only when clicked.
        this.editButton.setOnClickListener(new GalleryEditListener(this, position));
        this.deleteButton.setOnClickListener(new GalleryDeleteListener(this, position));
        this.shareButton.setOnClickListener(new GalleryShareListener(this, position));
        this.infoButton.setOnClickListener(new GalleryInfoListener(this, position));
        this.doneButton.setOnClickListener(new GalleryDoneListener(this, view));
        this.backButton.setOnClickListener(new GalleryBackListener(this, view));
        return false;
    }
}
