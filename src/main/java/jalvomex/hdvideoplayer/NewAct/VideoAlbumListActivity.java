/*
 * Main screen listing video albums. onCreate wires the views, shows a banner when online, starts
 * push registration, loads albums once storage permission is held and runs a startup task on its
 * own thread. onResume reloads and registers the registration receiver, and onPause unregisters
 * it. A long click enters selection mode: further long clicks are disabled, both option panels
 * appear, and each action button gets a listener holding that row's position or view until
 * selection ends. Helper methods keep MediaStore in step with renames and deletes.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.List;

import jalvomex.hdvideoplayer.Last_activity;
import jalvomex.hdvideoplayer.R;
import jalvomex.hdvideoplayer.adapter.AlbumAdapter;
import jalvomex.hdvideoplayer.config.links.RatingLinks;
import jalvomex.hdvideoplayer.gcm_notification.RegistrationIntentService;
import jalvomex.hdvideoplayer.model.VideoAlbum;

public class VideoAlbumListActivity extends Activity implements AdapterView.OnItemLongClickListener {
    /**
     * Static, so there is one flag for all instances; it is set true when a long click starts
     * selection and false when back ends it here.
     */
    public static boolean selecting = false;
    List<VideoAlbum> albums;
    ImageView editButton;
    ImageView shareButton;
    LinearLayout optionsLayout;
    ImageView refreshButton;
    ImageView moreButton;
    ListView albumList;
    int selectedPosition;
    String selectedPath;
    LinearLayout moreLayout;
    /**
     * Set by the first back press while offline; while it is true, the next back press exits.
     */
    boolean backPressedOnce = false;
    String pendingMessage;
    AlbumAdapter adapter;
    private ImageView deleteButton;
    private ImageView infoButton;
    private ImageView doneButton;
    private ImageView backButton;
    /**
     * Created in startRegistration during onCreate, registered in onResume and unregistered in
     * onPause, so it must exist before the first onResume.
     */
    private BroadcastReceiver registrationReceiver;

    /**
     * Removes every video row whose _data column equals the file's absolute path; renameFile uses
     * it to drop the old entry.
     */
    private void deleteFromMediaStore(Context context, File file) {
        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getAbsolutePath()});
    }

    final void shareApp() {
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/*");
        share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=jalvomex.hdvideoplayer&hl=en");
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    /**
     * Opens RatingLinks.storeUrl; if no installed app can handle the VIEW intent, a long toast is
     * shown instead.
     */
    final void openRatingPage() {
        Uri uri = Uri.parse(RatingLinks.storeUrl);
        Intent toOpen = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivity(toOpen);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the long-click listener that onItemLongClick removes, so the user can start a new
     * selection.
     */
    final void enableLongClick() {
        this.albumList.setOnItemLongClickListener(this);
    }

    /**
     * On API 23 and above, loading waits for READ_EXTERNAL_STORAGE. Without it, the permission is
     * requested with code 22 and onRequestPermissionsResult starts the load. Older versions grant
     * it at install, so loading starts at once.
     */
    private void loadAlbumsWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                new AlbumLoadTask(this).execute(new String[0]);
            } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 22);
            }
        } else {
            new AlbumLoadTask(this).execute(new String[0]);
        }
    }

    /**
     * Shows the container and adds a loaded 320x50 banner only when a network is up; offline, the
     * container is hidden so it takes no space.
     */
    private void setupAd() {
        RelativeLayout bannerView = (RelativeLayout) findViewById(R.id.adView);
        if (isOnline()) {
            bannerView.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this, getResources().getString(R.string.banner_fb), AdSize.BANNER_320_50);
            bannerView.addView(adView);
            adView.loadAd();
            return;
        }
        bannerView.setVisibility(View.GONE);
    }

    private void startRegistration() {
        this.registrationReceiver = new RegistrationReceiver(this);
        startService(new Intent(this, RegistrationIntentService.class));
    }

    private void startBackgroundTask() {
        // Runs StartupRunnable on a new plain thread, so onCreate does not wait for it.
        new Thread(new StartupRunnable(this)).start();
    }

    /**
     * Opens this app's own store page through a market: URI built from the runtime package name,
     * with the same toast fallback as openRatingPage.
     */
    public void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent toOpen = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivity(toOpen);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the media scanner to index the file by broadcast; the call returns before the scan is
     * done.
     */
    public void scanFile(Context context, File file) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Depth-first: children are deleted before their directory, because File.delete removes only
     * empty directories. The result of each delete is not checked.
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
     * Returns false and leaves MediaStore untouched when renameTo fails. Otherwise it drops the
     * old path's row and queues the new file for scanning; for example, renaming a.mp4 to b.mp4
     * removes the a.mp4 row and scans b.mp4.
     */
    public boolean renameFile(Context context, File from, File to) {
        if (!from.renameTo(to)) {
            return false;
        }
        deleteFromMediaStore(context, from);
        scanFile(context, to);
        return true;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * True only when there is an active network that is connected or connecting; with no active
     * network the lookup gives null, and so false.
     */
    public boolean isOnline() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // Both option panels being visible means selection mode is on; back then ends it,
        // re-enables long click and reloads, instead of leaving the screen.
        if (this.optionsLayout.getVisibility() == View.VISIBLE && this.moreLayout.getVisibility() == View.VISIBLE) {
            enableLongClick();
            new AlbumLoadTask(this).execute(new String[0]);
            selecting = false;
            this.optionsLayout.setVisibility(View.GONE);
            this.moreLayout.setVisibility(View.GONE);
        } else if (isOnline()) {
            Intent last = new Intent(this, Last_activity.class);
            last.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(last);
        } else if (this.backPressedOnce) {
            super.onBackPressed();
        } else {
            this.backPressedOnce = true;
            Toast.makeText(this, "Please Click BACK Again to Exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new ExitResetRunnable(this), 5000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wtd_activity_album_list);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        this.albumList = (ListView) findViewById(R.id.gcGridViewServices);
        this.editButton = (ImageView) findViewById(R.id.imgedit);
        this.deleteButton = (ImageView) findViewById(R.id.imgdelete);
        this.shareButton = (ImageView) findViewById(R.id.imgshare);
        this.infoButton = (ImageView) findViewById(R.id.imginfo);
        this.doneButton = (ImageView) findViewById(R.id.imgdone);
        this.backButton = (ImageView) findViewById(R.id.imgback);
        this.optionsLayout = (LinearLayout) findViewById(R.id.lay);
        this.moreLayout = (LinearLayout) findViewById(R.id.lay2);
        this.refreshButton = (ImageView) findViewById(R.id.refresh);
        this.moreButton = (ImageView) findViewById(R.id.more);
        setupAd();
        startRegistration();
        loadAlbumsWithPermission();
        startBackgroundTask();
        this.albumList.setOnItemLongClickListener(this);
        this.refreshButton.setOnClickListener(new AlbumRefreshListener(this));
        this.moreButton.setOnClickListener(new AlbumMoreListener(this));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Removing the long-click listener stops a second row from being selected while one is
        // active; enableLongClick puts it back.
        this.albumList.setOnItemLongClickListener(null);
        // cyan_100 marks the selected row; the done and back listeners get this view so they can
        // repaint it.
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.cyan_100));
        selecting = true;
        this.optionsLayout.setVisibility(View.VISIBLE);
        this.moreLayout.setVisibility(View.VISIBLE);
        // Each action listener captures position i now, so it acts on this row even when it is
        // clicked later.
        this.editButton.setOnClickListener(new AlbumEditListener(this, i));
        this.deleteButton.setOnClickListener(new AlbumDeleteListener(this, i));
        this.shareButton.setOnClickListener(new AlbumShareListener(this, i));
        this.infoButton.setOnClickListener(new AlbumInfoListener(this, i));
        this.doneButton.setOnClickListener(new AlbumDoneListener(this, view));
        this.backButton.setOnClickListener(new AlbumBackListener(this, view));
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver listens only while the
        // activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.registrationReceiver);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 22 is the request code used in loadAlbumsWithPermission. When the permission is granted
        // the albums load; when it is denied, the request is repeated as long as the permission is
        // still missing.
        if (requestCode == 22) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new AlbumLoadTask(this).execute(new String[0]);
                return;
            }
            if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 22);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver listens for the local "registrationComplete" action until onPause.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.registrationReceiver, new IntentFilter("registrationComplete"));
        // Albums are reloaded on every return to the foreground, so changes made elsewhere show
        // up.
        new AlbumLoadTask(this).execute(new String[0]);
    }
}
