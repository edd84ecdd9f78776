/*
 * Drives the property geotagging screens end to end under Robolectric. Each test logs in as the
 * SRO user, opens the geotag tile on Home and picks an entry of the geotag menu. It then types
 * into fields, taps buttons and checks field errors, alerts, the PDF handed to the viewer and what
 * the server recorded. The Place shadow makes every reverse geocode return ADDRESS, so the address
 * in the PDF is known in advance. tagged() stores a geotag through the upload endpoint, so the
 * download and history tests skip the capture flow.
 */
package org.ts.nic.card.property_geo_tagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.challan;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.utilities.Utility;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Property geotagging jobs 42-44 from the SRO user's login at the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GeoTagTest.Place.class)
public class GeoTagTest {

    /**
     * The login used by every test here; it is also the user id sent with uploaded geotags, and
     * challan(SRO) makes a new challan for it.
     */
    static final String SRO = "9876500001";
    /**
     * The only address Place ever returns; geotagProperty expects it upper-cased inside the
     * generated PDF.
     */
    static final String ADDRESS = "Station Road, Vikarabad, Telangana 501101";

    /** The host's geocoder: every point is on Station Road (Robolectric's ShadowGeocoder answers per instance only). */
    @Implements(Geocoder.class)
    public static class Place {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.ENGLISH);
            a.setAddressLine(0, ADDRESS);
            return Collections.singletonList(a);
        }
    }

    @Before
    public void standIn() {
        StandIn.freshFileProvider();
    }

    /**
     * Typing alone can already set a field error, as geotagChecks shows for the challan and
     * passcode fields before any button is tapped.
     */
    private static void type(Activity a, int id, String text) {
        ((TextInputLayout) a.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Returns null when the TextInputLayout shows no error.
     */
    private static CharSequence error(Activity a, int id) {
        return ((TextInputLayout) a.findViewById(id)).getError();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps entry i of the screen's list once it is laid out. */
    private static void item(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Clicking before the RecyclerView has laid out child i would find no view at that index,
        // so this waits for more than i children.
        waitFor(() -> list.getChildCount() > i);
        list.getChildAt(i).performClick();
    }

    /** Login, Home's geotag tile, entry i of the geotag menu. */
    private static void menu(int i) {
        // login returns the Home activity and tile taps the entry labelled with the given string
        // id.
        tile(login(SRO, "222222"), R.string.prop_image_capture);
        // The menu entries used here are 0 for capture, 1 for PDF download and 2 for history.
        item(next(PropertyGeoTagDSB.class), i);
    }

    /** Waits for the PDF viewer Intent and returns the PDF it is given. */
    private static String pdf() throws Exception {
        Intent[] view = new Intent[1];
        // getNextStartedActivity consumes the next started Intent, so the one-slot array keeps the
        // one that made the wait succeed; a lambda cannot assign a plain local.
        waitFor(() -> (view[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view[0].getData())) {
            // ISO-8859-1 maps every byte to one char, so binary PDF data survives and plain text
            // such as "%PDF" or "Property No:" can still be searched.
            return new String(in.readAllBytes(), "ISO-8859-1");
        }
    }

    /** A geotag stored through the stand-in's upload endpoint for a new challan: {challan no, passcode}. */
    private static String[] tagged() throws Exception {
        String[] ch = challan(SRO);
        String r = Utility.webServiceDoinBackground(Utility.url_SRO_PropLoc_UploadDetails, "", new JSONObject().put("challan_no", ch[0])
                .put("passcode", ch[1]).put("lat_code", 17.339).put("lang_code", 77.904).put("prop_location", "STATION ROAD")
                .put("user_id", SRO).put("propert_img", "/9j/AA==").put("property_no", "3-4-70").toString());
        // The server's reply is the assertion message, so a failure shows what came back.
        assertTrue(r, r.contains("SUCCESS"));
        return ch;
    }

    /** Location on and granted, then the capture screen from the menu. */
    private static PropertyImagesCapture capture() {
        // Granting these up front lets the capture screen's permission checks pass without a
        // request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(17.33871);
        here.setLongitude(77.90442);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The screen gets an enabled GPS provider whose last known fix is 17.33871, 77.90442.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        menu(0);
        PropertyImagesCapture a = next(PropertyImagesCapture.class);
        // Runs work the new screen posted to the main looper before the caller touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** A photo slot's camera dialog, its capture button, then the stamped photo in the slot. */
    private static void photo(Activity a, int button, int image) {
        a.findViewById(button).performClick();
        // The slot's button opens an AlertDialog holding the camera view, and getLatestDialog
        // picks it up.
        AlertDialog camera = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog finish setting up before its capture button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.captureButton).performClick();
        // A capture counts as done only when the slot's image is visible and its button is gone.
        waitFor(() -> a.findViewById(image).getVisibility() == View.VISIBLE && a.findViewById(button).getVisibility() == View.GONE);
        camera.dismiss();
    }

    @Test
    public void geotagProperty() throws Exception {
        String[] ch = challan(SRO);
        PropertyImagesCapture a = capture();
        // Lower-casing the challan number shows the fetch still finds the challan.
        type(a, R.id.ed_challan_no, ch[0].toLowerCase(Locale.ROOT));
        type(a, R.id.ed_passcode, ch[1]);
        a.findViewById(R.id.btn_fetch).performClick();
        waitFor(() -> a.findViewById(R.id.linear_fetchedDetails).getVisibility() == View.VISIBLE);
        assertEquals("P Anitha", text(a, R.id.txt_claimant));
        assertEquals("RANGAREDDY (R.O)", text(a, R.id.txt_sr_name));
        photo(a, R.id.btn_groom_image, R.id.img_groom_image);
        photo(a, R.id.btn_bride_image, R.id.img_bride_image);
        // the stamp's text (right of the map, x 270 on) ends with the Date & Time line inside the strip
        Bitmap stamped = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_groom_image)).getDrawable()).getBitmap();
        // Only dark-red pixels (red below 100) at x 270 or more count; with h = 1000, rows 860 to
        // 909 must hold some and rows 940 to 999 none, while rows 910 to 939 are not checked.
        int h = stamped.getHeight(), lastLine = 0, below = 0;
        for (int y = h - 140; y < h; y++)
            for (int x = 270; x < stamped.getWidth(); x++)
                if (Color.red(stamped.getPixel(x, y)) < 100) { if (y < h - 90) lastLine++; else if (y >= h - 60) below++; }
        assertTrue(lastLine > 0 && below == 0);
        type(a, R.id.ed_plotno, "3-4-70");
        a.findViewById(R.id.btn_submit).performClick();
        String pdf = pdf();
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Property No: 3-4-70") && pdf.contains(ADDRESS.toUpperCase(Locale.ROOT)));
        // After a successful submit the button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_submit).getVisibility());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> tags = (List<Map<String, Object>>) StandIn.server("geotags");
        // get() throws when no stored geotag carries this challan number.
        Map<String, Object> tag = tags.stream().filter(t -> ch[0].equals(t.get("challan_no"))).findFirst().get();
        // The fix was at 17.33871 and the stored latitude is 17.339, the same value to three
        // decimals.
        assertEquals(17.339, ((Number) tag.get("lat_code")).doubleValue(), 0);
        // prop_buyer_img carries the second slot's photo.
        assertFalse("the second photo is sent", String.valueOf(tag.get("prop_buyer_img")).isEmpty());
    }

    @Test
    public void geotagChecks() throws Exception {
        String[] ch = challan(SRO);
        PropertyImagesCapture a = capture();
        // With both fields empty only the challan error is asserted; the passcode error is checked
        // once a challan number is typed.
        a.findViewById(R.id.btn_fetch).performClick();
        assertEquals("Please enter your Challan No.", error(a, R.id.ed_challan_no));
        type(a, R.id.ed_challan_no, "' or 1=1 --");
        assertEquals("Enter valid Challan No.", error(a, R.id.ed_challan_no));
        type(a, R.id.ed_challan_no, ch[0]);
        a.findViewById(R.id.btn_fetch).performClick();
        assertEquals("Please enter Passcode", error(a, R.id.ed_passcode));
        // The passcode field already shows an error, yet the next fetch still reaches the server
        // and its rejection comes back as an alert.
        type(a, R.id.ed_passcode, "1234");
        assertEquals("Enter valid Passcode", error(a, R.id.ed_passcode));
        a.findViewById(R.id.btn_fetch).performClick();
        assertEquals("Invalid Challan No. or Passcode", alert());
        ShadowDialog.getLatestDialog().dismiss();

        type(a, R.id.ed_passcode, ch[1]);
        a.findViewById(R.id.btn_fetch).performClick();
        // Submit becomes visible only after the challan details are fetched.
        waitFor(() -> a.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.btn_submit).performClick();
        // The plot number is checked before any photo; once it is filled, the missing photo is
        // reported in an alert instead.
        assertEquals("Please enter Plat No./Flat No./House No.", error(a, R.id.ed_plotno));
        type(a, R.id.ed_plotno, "3-4-70");
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please capture Property Image", alert());
    }

    @Test
    public void downloadGeotagPdf() throws Exception {
        // tagged() stores the geotag directly, so this screen has one to find without going
        // through capture.
        String[] ch = tagged();
        menu(1);
        DownloadPropertyGeoPDF a = next(DownloadPropertyGeoPDF.class);
        a.findViewById(R.id.btn_download).performClick();
        assertEquals("Please enter your Challan No.", error(a, R.id.ed_challan_no));
        type(a, R.id.ed_challan_no, ch[0]);
        a.findViewById(R.id.btn_download).performClick();
        assertEquals("Please enter Passcode", error(a, R.id.ed_passcode));
        // A passcode that does not belong to the challan gets the not-found alert.
        type(a, R.id.ed_passcode, "00000000");
        a.findViewById(R.id.btn_download).performClick();
        assertEquals("No geo-tagged property for this Challan No. and Passcode", alert());
        ShadowDialog.getLatestDialog().dismiss();
        type(a, R.id.ed_passcode, ch[1]);
        a.findViewById(R.id.btn_download).performClick();
        assertTrue(pdf().contains("Challan No: " + ch[0]));
    }

    @Test
    public void geotagHistory() throws Exception {
        // Two geotags are stored so the list has at least two rows before filtering.
        tagged();
        String[] ch = tagged();
        menu(2);
        PropertyGeoHistory a = next(PropertyGeoHistory.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        ((TextView) a.findViewById(R.id.ed_challan_no)).setText(ch[0].substring(4).toLowerCase(Locale.ROOT));
        // The adapter count drops as soon as the text is set, without waiting.
        assertEquals(1, list.getAdapter().getItemCount());
        // The laid-out rows lag behind the adapter, so the tap waits for exactly one child.
        waitFor(() -> list.getChildCount() == 1);
        item(a, 0);
        // Tapping the row opens the download screen already showing that challan number.
        DownloadPropertyGeoPDF d = next(DownloadPropertyGeoPDF.class);
        assertEquals(ch[0], text(d, R.id.txt_challan_no));
        d.findViewById(R.id.btn_download).performClick();
        assertTrue(pdf().contains("Challan No: " + ch[0]));
    }
}
