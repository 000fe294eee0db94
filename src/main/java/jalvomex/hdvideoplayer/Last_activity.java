/*
 * Shows the exit screen, whose two buttons share one click handler wired in onCreate: YES only
 * finishes this screen, while NO starts a new album list in a cleared task and then finishes.
 */
package jalvomex.hdvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jalvomex.hdvideoplayer.NewAct.VideoAlbumListActivity;

/**
 * Exit screen. YES leaves the app, NO goes back to a fresh album list.
 */
public class Last_activity extends Activity implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                finish();
                break;
            case R.id.btn_no:
                Intent intent = new Intent(this, VideoAlbumListActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity left in the task, so the
                // new album list is the only one and back from it cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }
}
