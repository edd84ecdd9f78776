/*
 * Robolectric tests of the document video flow. VideoMenu looks up a registered document by book,
 * cheque slip and year; a found document enables Submit, which leads to recording through the
 * video-capture intent, then PlaybackActivity, which uploads the clip. The first test follows that
 * path and checks the stored upload byte for byte. The second checks each lookup error, then shows
 * that Fetch offers a saved, unuploaded video, read from the "Video_path" and "VideoRecordDetails"
 * preferences, instead of looking up again.
 */
package org.ts.nic.card.videorecord;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Job 45, the video of a registered document, from the SRO user's login at the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private static VideoMenu menu() {
        tile(login("9876500001", "222222"), R.string.hmr_video1);
        return next(VideoMenu.class);
    }

    /** Book (spinner position), cheque slip and year, then Fetch. */
    private static void fetch(VideoMenu a, int book, String slip, String year) {
        ((Spinner) a.findViewById(R.id.spin_period)).setSelection(book);
        ((EditText) a.findViewById(R.id.ed_cheq_slip)).setText(slip);
        ((EditText) a.findViewById(R.id.ed_cheq_year)).setText(year);
        // Spinner position 0 means no book chosen; the lookup reads the three fields only at this
        // click.
        a.findViewById(R.id.btn_fetch).performClick();
    }

    @Test
    public void recordAndUploadVideo() throws Exception {
        VideoMenu a = menu();
        // Book position 1, slip 1502 and year 2026 name a registered document, so Submit becomes
        // visible once the answer arrives.
        fetch(a, 1, "1502", "2026");
        waitFor(() -> a.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view1)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view2)).getAdapter().getItemCount());
        a.findViewById(R.id.btn_submit).performClick();

        VideoRecordActivity r = next(VideoRecordActivity.class);
        // CAMERA is granted before Record so the click goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        r.findViewById(R.id.btn_record).performClick();
        // Robolectric records the capture intent instead of opening a camera, so the test writes a
        // clip file itself and returns its Uri as the result.
        ShadowActivity.IntentForResult asked = shadowOf(r).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, asked.intent.getAction());
        byte[] clip = "a recorded clip".getBytes("UTF-8");
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(f.toPath(), clip);
        shadowOf(r).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));

        PlaybackActivity p = next(PlaybackActivity.class);
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_uploadVideo).getVisibility());
        p.findViewById(R.id.btn_uploadVideo).performClick();
        // A successful upload shows "SUCCESS"; the positive button returns to VideoMenu.
        assertEquals("SUCCESS", alert());
        press(BUTTON_POSITIVE);
        next(VideoMenu.class);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> videos = (List<Map<String, Object>>) StandIn.server("videos");
        // The upload just made is the last one stored. Its slip, user and bytes show the clip went
        // up unchanged.
        Map<String, Object> v = videos.get(videos.size() - 1);
        assertEquals("1502", v.get("cs_no"));
        assertEquals("9876500001", v.get("user_id"));
        assertArrayEquals(clip, (byte[]) v.get("video"));
    }

    @Test
    public void videoLookupChecks() {
        VideoMenu a = menu();
        fetch(a, 0, "1502", "2026");
        // Book position 0 is refused with an alert before any other field is checked.
        assertEquals("Please select Book No.", alert());
        ShadowDialog.getLatestDialog().dismiss();
        fetch(a, 1, "", "2026");
        // Empty slip and year are reported as field errors, not alerts.
        assertEquals("Please enter Cheque Slip", ((EditText) a.findViewById(R.id.ed_cheq_slip)).getError());
        fetch(a, 1, "1502", "");
        assertEquals("Please enter Year", ((EditText) a.findViewById(R.id.ed_cheq_year)).getError());
        fetch(a, 1, "1502", "2024");
        // Year 2024 finds no document, yet the year label still takes the entered year.
        assertEquals("No registered document with these details in your office", alert());
        assertEquals("2024", ((TextView) a.findViewById(R.id.txt_cheq_year)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // a recorded video not yet uploaded: Fetch offers it instead of a new look-up
        a.getSharedPreferences("Video_path", Context.MODE_PRIVATE).edit().putString("path", "/nowhere.mp4").commit();
        // With a saved path and details, the next Fetch builds its alert from the saved book, slip
        // and year.
        a.getSharedPreferences("VideoRecordDetails", Context.MODE_PRIVATE).edit().putString("book_no", "1").putString("cheq_slip", "88")
                .putString("cheq_year", "2026").commit();
        a.findViewById(R.id.btn_fetch).performClick();
        assertEquals("You have a video in local storage to UPLOAD with book no:1 and CS No.88 Year-2026", alert());
        press(BUTTON_POSITIVE);
        // Accepting the offer opens PlaybackActivity for the saved video.
        next(PlaybackActivity.class);
    }
}
