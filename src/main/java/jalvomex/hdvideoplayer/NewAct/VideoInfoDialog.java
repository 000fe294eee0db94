/*
 * Fills three text views in onCreate from the gallery activity's currentPath, currentSize and
 * currentDuration, so the values shown are whatever those fields hold at that moment. The size
 * text comes from the file's length through formatSizeMb, while currentSize is only parsed for a
 * log line. Duration is the parsed currentDuration passed through FormatUtils.format.
 */
package jalvomex.hdvideoplayer.NewAct;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.io.File;

import jalvomex.hdvideoplayer.FormatUtils;
import jalvomex.hdvideoplayer.R;

/**
 * Shows path, size and duration for the video last picked in GalleryInfoListener.
 */
public class VideoInfoDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public TextView okButton;
    TextView locationView;
    TextView sizeView;
    TextView durationView;
    final VideoGalleryActivity gallery;

    /**
     * gallery supplies the data; owner is the Activity the dialog is attached to.
     */
    public VideoInfoDialog(VideoGalleryActivity gallery, Activity owner) {
        super(owner);
        this.gallery = gallery;
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Any click dismisses the dialog, because the dismiss after the switch runs for every
        // view.
        switch (v.getId()) {
            case R.id.btn_yes:
                dismiss();
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info_dialog_new);
        this.locationView = (TextView) findViewById(R.id.location);
        this.sizeView = (TextView) findViewById(R.id.size);
        this.durationView = (TextView) findViewById(R.id.count);
        this.okButton = (TextView) findViewById(R.id.btn_yes);
        Log.i("xxxxxt", "onClick: " + this.gallery.currentPath + this.gallery.currentSize + this.gallery.currentDuration);
        this.okButton.setOnClickListener(this);
        // Computed from the file on disk, so a path with no file behind it has length 0 and shows
        // "0.0 MB".
        String size = this.gallery.formatSizeMb(new File(this.gallery.currentPath));
        Log.e("tag", "getView: " + VideoGalleryActivity.formatFileSize(Long.parseLong(this.gallery.currentSize), true));
        // currentSize and currentDuration must be decimal integer strings. Both parses here throw
        // NumberFormatException otherwise.
        String duration = FormatUtils.format(Integer.parseInt(this.gallery.currentDuration));
        this.locationView.setText(this.gallery.currentPath);
        this.sizeView.setText(size);
        this.durationView.setText(duration);
    }
}
