/*
 * Checks three SRO screens under Robolectric, each after logging in as the SRO user. The events
 * list must show a new challan's row. Face authentication must send a capture request and handle
 * both a returned result and a cancel. Image compression must take a camera photo and write a
 * smaller copy beside it. The outside apps are played by the code itself: results go back through
 * receiveResult, and the camera's picture is written to the URI the screen asks for.
 */
package org.ts.nic.card.sro_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.challan;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Random;

/** SRO events (job 46), Aadhaar face authentication (48) and image compression (49) from the SRO user's login at the start. */
@RunWith(RobolectricTestRunner.class)
public class SroServicesTest {

    static final String SRO = "9876500001";

    @Before
    public void standIn() {
        StandIn.freshFileProvider();
    }

    @Test
    public void sroEvents() {
        // The new challan's passcode is what the events list shows as the row title, so it is used
        // to find the row.
        String[] ch = challan(SRO);
        tile(login(SRO, "222222"), R.string.sro_events);
        SRO_Events a = next(SRO_Events.class);
        ListView list = a.findViewById(R.id.list_view_events);
        waitFor(() -> list.getAdapter() != null);
        int i = 0;
        while (!ch[1].equals(((SRO_Events.Myadpter) list.getAdapter()).getItem(i).getTitle())) i++;
        // Passing a null convertView makes the adapter build a fresh row view for position i.
        View row = list.getAdapter().getView(i, null, list);
        // The subtitle of that row must show Rs. 25550 for this challan.
        assertEquals("Rs. 25550", ((TextView) row.findViewById(R.id.txt_subtitle)).getText().toString());
    }

    @Test
    public void aadhaarFaceAuthentication() throws Exception {
        tile(login(SRO, "222222"), R.string.aadhar_face);
        AadharFaceIDAuth a = next(AadharFaceIDAuth.class);
        ((TextInputLayout) a.findViewById(R.id.ed_aadhar)).getEditText().setText("234567890124");
        a.findViewById(R.id.btnFaceAuth).performClick();
        // The button must start an activity for a result, which is read back here.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE", asked.intent.getAction());
        // The request extra carries PidOptions XML with version 2.0 and env P.
        assertTrue(asked.intent.getStringExtra("request").contains("<PidOptions ver=\"2.0\" env=\"P\">"));
        String pid = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"0\" fType=\"1\" iCount=\"0\" pCount=\"1\"/></PidData>";
        // The result is returned as RESULT_OK with the XML in the response extra.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("response", pid));
        assertEquals("PID DATA XML :- \n" + pid, alert());
        // The same XML must also be written unchanged, as UTF-8, to pidData.txt in the public
        // Documents directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "pidData.txt");
        assertEquals(pid, new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        ShadowDialog.getLatestDialog().dismiss();

        a.findViewById(R.id.btnFaceAuth).performClick();
        asked = shadowOf(a).getNextStartedActivityForResult();
        // A cancel with no data Intent must end in the no-response alert.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("No Response from FACEAUTH SERVICE", alert());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageCompression() throws Exception {
        login(SRO, "222222");
        // setup() runs the activity through create, start and resume, and the screen asks for the
        // camera straight away.
        ImageCompression a = Robolectric.buildActivity(ImageCompression.class).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        // the host's camera writes a full-size picture (noise, some MB as JPEG) where it is asked to
        Bitmap photo = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        // Seed 7 makes the pixels, and so the file size, the same on every run.
        int[] pixels = new Random(7).ints(1200 * 900).toArray();
        photo.setPixels(pixels, 0, 1200, 0, 0, 1200, 900);
        try (OutputStream out = a.getContentResolver().openOutputStream(asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The data Intent is null, so the screen can find the photo only at its EXTRA_OUTPUT URI.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The screen shows the photo at its full width of 1200.
        assertEquals(1200, shown.getWidth());
        File compressed = new File(a.getExternalFilesDir(null), "compressed_image.jpg");
        // The compressed copy must be non-empty and at most 1024 * 1024 bytes.
        assertTrue(compressed.length() > 0 && compressed.length() <= 1024 * 1024);
        try (java.io.InputStream in = a.getContentResolver().openInputStream(asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // The picture at the camera URI must still be over 1 MiB, so compression writes a
            // separate file and leaves the original as it was.
            assertTrue(in.readAllBytes().length > 1024 * 1024);
        }
    }
}
