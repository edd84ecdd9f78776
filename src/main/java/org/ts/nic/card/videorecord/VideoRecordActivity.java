/*
 * Shows the book number, cheque slip and year read from prefs, asks for the camera permission when
 * it is missing, and hands recording to whichever app answers ACTION_VIDEO_CAPTURE. Control runs
 * from the record button, through the permission answer when one is needed, to recordVideo, then
 * onActivityResult, saveVideo and PlaybackActivity. The three detail strings are read once in
 * onCreate and reused by saveVideo to name the copy. The up arrow, the back key and the back
 * gesture all start VideoMenu and finish this screen.
 */
package org.ts.nic.card.videorecord;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

/**
 * Records the video of the document chosen on VideoMenu (prefs "VideoRecordDetails") with the
 * device's video-capture app. The clip is copied to a file of this app, its path is stored in
 * "Video_path"/"path" (the pending-video marker VideoMenu and PlaybackActivity read), and
 * PlaybackActivity opens to play and upload it.
 */
public class VideoRecordActivity extends AppCompatActivity {

    /**
     * REQUEST_VIDEO_CAPTURE is matched in onActivityResult and REQUEST_CAMERA in
     * onRequestPermissionsResult, so each callback ignores answers it did not ask for.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 101;
    private static final int REQUEST_CAMERA = 102;

    Toolbar mToolbar;
    private TextView toolbar_title, txt_exit, txt_book_no, txt_cheq_slip, txt_cheq_year;
    private Button btn_record;
    /**
     * These fill the file name in saveVideo; e.g. book "12", slip "5", year "3" give
     * VID_12_5_3.mp4, and when all three are empty the name is VID___.mp4.
     */
    private String book_no = "", cheq_slip = "", cheq_year = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_record);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() is non-null only after setSupportActionBar above; the arrow this
        // enables arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_video1) + "\n" + getResources().getString(R.string.hmr_video2));
        txt_exit = (TextView) findViewById(R.id.txt_exit);
        txt_exit.setOnClickListener(v -> Utility.callSignOutCustomAlert(this, VideoMenu.class));

        txt_book_no = (TextView) findViewById(R.id.txt_book_no);
        txt_cheq_slip = (TextView) findViewById(R.id.txt_cheq_slip);
        txt_cheq_year = (TextView) findViewById(R.id.txt_cheq_year);
        btn_record = (Button) findViewById(R.id.btn_record);

        // A missing key yields "", so the screen shows blanks rather than failing.
        SharedPreferences details = getSharedPreferences("VideoRecordDetails", MODE_PRIVATE);
        book_no = details.getString("book_no", "");
        cheq_slip = details.getString("cheq_slip", "");
        cheq_year = details.getString("cheq_year", "");
        txt_book_no.setText(book_no);
        txt_cheq_slip.setText(cheq_slip);
        txt_cheq_year.setText(cheq_year);

        btn_record.setOnClickListener(v -> {
            // The app declares CAMERA, so the capture Intent is refused until it is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The answer comes back in onRequestPermissionsResult, which starts recording only
                // on a grant; a denial leaves the screen as it is.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            } else {
                recordVideo();
            }
        });
    }

    private void recordVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        try {
            // startActivityForResult throws ActivityNotFoundException when no installed app
            // handles the capture Intent; the catch turns that into a toast.
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No camera app available to record video", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the permission dialog is interrupted, hence the length
        // check before reading index 0.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recordVideo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO_CAPTURE) {
            return;
        }
        // A cancelled capture gives a result other than RESULT_OK, and a capture app may answer
        // without a content Uri; either way nothing is saved or stored.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            Toast.makeText(getApplicationContext(), "Video not recorded", Toast.LENGTH_SHORT).show();
            return;
        }
        String path = saveVideo(data.getData());
        if (path == null) {
            Toast.makeText(getApplicationContext(), "Video could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // commit() writes synchronously, so PlaybackActivity finds the path when it starts.
        getSharedPreferences("Video_path", MODE_PRIVATE).edit().putString("path", path).commit();
        // finish() after startActivity drops this screen from the back stack, so leaving
        // PlaybackActivity does not come back to it.
        startActivity(new Intent(getApplicationContext(), PlaybackActivity.class));
        finish();
    }

    /**
     * Copies the recorded clip to the app's own movies folder (or its files folder when there is no
     * external storage), named after book, cheque slip and year. Returns the file path, or null on
     * failure.
     */
    private String saveVideo(Uri videoUri) {
        // getExternalFilesDir returns null when shared storage is unavailable; both folders belong
        // to the app and need no storage permission.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The result of mkdirs is not checked; if the folder is still missing, FileOutputStream
        // throws and the method returns null.
        dir.mkdirs();
        // FileOutputStream truncates an existing file, so recording again for the same book, slip
        // and year replaces the earlier clip.
        File file = new File(dir, "VID_" + book_no + "_" + cheq_slip + "_" + cheq_year + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(videoUri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream;
            // try-with-resources closes both streams even when a read or write throws.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // The error is logged only when Utility.showFlags is 1; the caller learns of the
            // failure only through the null return.
            if (Utility.showFlags == 1) {
                Log.d("error", "saveVideo: " + e.toString());
            }
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), VideoMenu.class));
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routing the back key through onBackPressed makes the key and the back gesture follow the
        // same path to VideoMenu.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already finishes the activity; VideoMenu is then started
        // explicitly instead of relying on whatever is below in the back stack.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), VideoMenu.class));
        finish();
    }
}
