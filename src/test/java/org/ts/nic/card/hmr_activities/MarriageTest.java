/*
 * Robolectric tests of marriage registration. A citizen fills HinduMarriageForm card by card,
 * checks ConfirmDetails, submits and gets ReceiptActivity; the edit path runs through
 * Edit_HinduMarriageForm; officers fill in photos on SRO_HMR and SRO_SMR. The helpers act as the
 * user would: type and fill set text, pick sets a dropdown entry and fires its item listener, date
 * drives the DatePickerDialog, and answer returns activity results for camera and picker Intents.
 * Submissions are checked in the server's applications records, found by refno. application()
 * creates applications directly through Utility.webServiceDoinBackground, so the bookings and
 * officer tests have data without going through the form.
 */
package org.ts.nic.card.hmr_activities;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.waitFor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.utilities.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/** Marriage registration jobs 22-26 and the marriage bookings list (job 12) from a login at the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarriageTest {

    /**
     * Field ids in the order of the ten values groom() passes to fill(); BRIDE works the same way
     * for bride().
     */
    private static final int[] GROOM = {R.id.ed_name, R.id.ed_religion, R.id.ed_caste, R.id.ed_permanent_address, R.id.ed_present_address,
            R.id.ed_profession, R.id.ed_mobile, R.id.ed_aadhar, R.id.ed_father, R.id.ed_mother};
    private static final int[] BRIDE = {R.id.ed_name_before, R.id.ed_name_after, R.id.ed_religion_bride, R.id.ed_caste_bride,
            R.id.ed_permanent_address_bride, R.id.ed_present_address_bride, R.id.ed_profession_bride, R.id.ed_mobile_bride,
            R.id.ed_father_bride, R.id.ed_mother_bride};
    /**
     * One row of seven address fields per witness, indexed 0 to 2, and matched by index with
     * WIT_REL, WIT_PROOF and WIT_UPLOAD.
     */
    private static final int[][] WITNESS = {
            {R.id.wit_1_name, R.id.wit_1_rel_name, R.id.wit_1_hno, R.id.wit_1_street, R.id.wit_1_vill, R.id.wit_1_mandal, R.id.wit_1_district},
            {R.id.wit_2_name, R.id.wit_2_rel_name, R.id.wit_2_hno, R.id.wit_2_street, R.id.wit_2_vill, R.id.wit_2_mandal, R.id.wit_2_district},
            {R.id.wit_3_name, R.id.wit_3_rel_name, R.id.wit_3_hno, R.id.wit_3_street, R.id.wit_3_vill, R.id.wit_3_mandal, R.id.wit_3_district}};
    private static final int[] WIT_REL = {R.id.spin_wit_1_son, R.id.spin_wit_2_son, R.id.spin_wit_3_son};
    private static final int[] WIT_PROOF = {R.id.spin_address_proof_wit1, R.id.spin_address_proof_wit2, R.id.spin_address_proof_wit3};
    private static final int[] WIT_UPLOAD = {R.id.txt_upload_address_proof_wit1, R.id.txt_upload_address_proof_wit2, R.id.txt_upload_address_proof_wit3};
    /** Uploads card: proof dropdown (0 = none) and its upload link. */
    private static final int[][] UPLOADS = {{R.id.spin_age_proof_groom, R.id.txt_upload_age_proof_groom},
            {R.id.spin_address_proof_groom, R.id.txt_upload_address_proof_groom}, {R.id.spin_age_proof_bride, R.id.txt_upload_age_proof_bride},
            {R.id.spin_address_proof_bride, R.id.txt_upload_address_proof_bride}, {0, R.id.txt_upload_marriage_invitation_card},
            {0, R.id.txt_upload_marriage_ceremony_photo}};

    @Before
    public void standIn() {
        StandIn.ensure();
    }

    // ------------------------------------------------------------------ screen steps

    private static void type(Activity a, int id, String text) {
        // Some ids name a TextInputLayout, whose EditText gets the text; the others are used as
        // plain TextViews.
        View v = a.findViewById(id);
        (v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (TextView) v).setText(text);
    }

    private static void fill(Activity a, int[] ids, String... texts) {
        // texts needs at least as many entries as ids; any extra texts are ignored.
        for (int i = 0; i < ids.length; i++) type(a, ids[i], texts[i]);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** A card's continue link; the card that opens next. */
    private static void cont(Activity a, int cont, int card) {
        click(a, cont);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // If the next card does not become visible, the failure message is the showing alert's
        // message or else the latest toast, which tells why the form held back.
        assertEquals(d instanceof android.app.AlertDialog && d.isShowing() ? shadowOf((android.app.AlertDialog) d).getMessage().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), View.VISIBLE, a.findViewById(card).getVisibility());
    }

    /** A tap on entry pos of a dropdown, as AutoCompleteTextView does it: the text, then its item listener. */
    private static void pick(Activity a, int id, int pos) {
        AutoCompleteTextView v = a.findViewById(id);
        // Waits until the adapter holds more than pos entries, since some lists fill in after a
        // server reply.
        waitFor(() -> v.getAdapter() != null && v.getAdapter().getCount() > pos);
        // Passing false to setText skips filtering, so the dropdown keeps its full adapter; the
        // listener then gets null views, so only the position reaches the app.
        v.setText(v.getAdapter().getItem(pos).toString(), false);
        v.getOnItemClickListener().onItemClick(null, null, pos, pos);
    }

    /** The date button opens its picker; the date is set there and confirmed. */
    private static void date(Activity a, int id, int y, int m, int d) {
        click(a, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based here, so 0 is January; the looper is idled after the positive button
        // so the date reaches its button.
        dialog.updateDate(y, m, d);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File file(String name, byte[] bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        return b;
    }

    /** The host answers the Intent the app started for a result (camera or picker). */
    private static void answer(Activity a, Intent answer) {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // Also takes the application's next started Intent, so that entry does not stay queued for
        // later steps.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The result goes back to the Intent the screen asked for, with RESULT_OK; a camera gets a
        // thumbnail in the data extra, and a picker gets a file Uri.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    /** A capture button; the camera answers with its thumbnail. */
    private static void camera(Activity a, int id) {
        click(a, id);
        answer(a, new Intent().putExtra("data", photo()));
    }

    /** An upload link's popup (camera or gallery), then the host's answer: the camera's thumbnail or a picked file. */
    private static void upload(Activity a, int id, boolean camera) throws IOException {
        click(a, id);
        // performIdentifierAction runs the popup's capture or gallery item as a tap would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(camera ? R.id.capture : R.id.gallery, 0);
        if (camera) {
            answer(a, new Intent().putExtra("data", photo()));
        } else {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            photo().compress(Bitmap.CompressFormat.PNG, 100, png);
            // The gallery answer is a PNG of photo() written to a cache file named after the link
            // id, so every upload link gets its own file.
            answer(a, new Intent().setData(Uri.fromFile(file("proof_" + id + ".png", png.toByteArray()))));
        }
    }

    /** The toolbar menu (a PopupWindow) and its entry item; the popup then goes with its finished screen (its Close). */
    private static void menu(Activity a, int item) {
        click(a, R.id.txt_menu);
        // The menu is a PopupWindow outside the activity's view tree, so every window root is
        // searched for a shown view with the item id, and Close is tapped in that same root.
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String n : g.getViewRootNames()) {
            View v = g.getRootView(n).findViewById(item);
            if (v != null && v.isShown()) {
                v.performClick();
                g.getRootView(n).findViewById(R.id.linear_Close).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry");
    }

    /** The shown view with this text (or its clickable parent) is tapped. */
    private static void tap(Activity a, String text) {
        View[] v = {null};
        // find() walks the view tree depth-first and returns the first shown TextView whose text
        // matches exactly; the loop below climbs to the nearest clickable ancestor, for example
        // the row that holds the label.
        waitFor(() -> (v[0] = find(a.getWindow().getDecorView(), text)) != null);
        while (!v[0].isClickable()) v[0] = (View) v[0].getParent();
        v[0].performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** An application made at the stand-in's MarriageDetailsSubmit by this applicant at SRO 1501, married today: its number. */
    private static String application(String mobile, String groom) throws Exception {
        // Today's date as dd/MM/yyyy in an English locale, used both as the marriage date and as
        // the slot date.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        // The JSON is put together by string concatenation, so groom and mobile must not contain
        // quotes.
        String reply = Utility.webServiceDoinBackground(Utility.url_MarriageDetailsSubmit, "", "{\"gname\":\"" + groom
                + "\",\"gage\":\"30\",\"baftername\":\"ANITHA\",\"bage\":\"26\",\"name1\":\"A\",\"name2\":\"B\",\"name3\":\"C\","
                + "\"marriageaddress\":\"TEMPLE, VIKARABAD\",\"marriagedate\":\"" + today + "\",\"slotbookdate\":\"" + today
                + "\",\"hm_req\":\"" + mobile + "\",\"srocode\":\"1501\",\"srname\":\"RANGAREDDY (R.O)\"}");
        // The reply is split on ">>>>"; the part after the first marker is JSON whose result field
        // is the new application number.
        return new org.json.JSONObject(reply.split(">>>>")[1]).getString("result");
    }

    /** Citizen login, the marriage tile, the dashboard's register button: the form with its lists loaded. */
    private static HinduMarriageForm openForm() {
        tile(login("9876543210", "111111"), R.string.hmr_title);
        next(HinduMarriage.class).findViewById(R.id.btn_hmr_reg).performClick();
        HinduMarriageForm f = next(HinduMarriageForm.class);
        // The form loads its district list after opening; waiting for that adapter keeps later
        // picks from running against an empty dropdown.
        waitFor(() -> ((AutoCompleteTextView) f.findViewById(R.id.spin_rgo_district)).getAdapter() != null);
        return f;
    }

    private static void groom(Activity a, int birthYear) {
        fill(a, GROOM, "Ravi Kumar", "Hindu", "OC", "1-2-3, Main Road, Vikarabad", "1-2-3, Main Road, Vikarabad", "Engineer",
                "9876543210", "234567890124", "Rama Rao", "Sita Devi");
        // The groom is born on January 1 of birthYear; with the current year minus 18 his age
        // comes out as 18.
        date(a, R.id.btn_dob_groom, birthYear, 0, 1);
        // Answering No leaves the court fields out; the edit test shows that Yes requires a Court
        // Name.
        click(a, R.id.rd_no_groom);
    }

    /** A divorced bride also gives the court, the decree and the court order (a PDF from the host's picker). */
    private static void bride(Activity a, int birthYear, boolean divorced) throws IOException {
        fill(a, BRIDE, "Latha", "Latha Kumar", "Hindu", "BC", "4-5-6, Station Road, Vikarabad", "4-5-6, Station Road, Vikarabad",
                "Teacher", "9876501234", "Krishna Murthy", "Lakshmi");
        date(a, R.id.btn_dob_bride, birthYear, 0, 1);
        click(a, divorced ? R.id.rd_yes_bride : R.id.rd_no_bride);
        if (!divorced) return;
        // A divorced bride needs the court name and address, the decree date and the court order
        // file; the file's name later appears on ConfirmDetails.
        fill(a, new int[]{R.id.ed_court_name_bride, R.id.ed_court_address_bride}, "Family Court", "Court Road, Vikarabad");
        date(a, R.id.btn_date_of_decree_bride, 2020, 5, 10);
        click(a, R.id.rd_yes_divorcee_bride);
        click(a, R.id.btn_upload_bride_court_order);
        // A minimal PDF header and end marker, enough for the picker result to be a PDF file.
        answer(a, new Intent().setData(Uri.fromFile(file("decree.pdf", "%PDF-1.4\n%%EOF\n".getBytes()))));
    }

    private static void witness(Activity a, int n) throws IOException {
        // "ABC".charAt(n) names the witnesses A to C, so witness index 2 is the "Witness C"
        // asserted on ConfirmDetails.
        fill(a, WITNESS[n], "Witness " + "ABC".charAt(n), "Father " + "ABC".charAt(n), "2-" + n, "Temple Street", "Vikarabad", "Vikarabad", "Rangareddy");
        pick(a, WIT_REL[n], 1);
        // Witness n takes proof entry n + 1, and only the second witness uploads from the camera;
        // the others use the gallery.
        pick(a, WIT_PROOF[n], n + 1);
        upload(a, WIT_UPLOAD[n], n == 1);
    }

    /** Venue, office and slot: the marriage date today, the first district with SROs (Rangareddy, 2nd), its first SRO, the first slot. */
    private static void venueAndOffice(Activity a) {
        type(a, R.id.ed_address_of_marg, "Function Hall, Station Road, Vikarabad");
        Calendar now = Calendar.getInstance();
        date(a, R.id.btn_date_of_marg, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // A marriage date of today is accepted for the venue card, and the office card opens next.
        cont(a, R.id.txt_continue_venue, R.id.card_rODetails);
        // Position 2 of the district list is picked, as the comment above describes.
        pick(a, R.id.spin_rgo_district, 2);
        pick(a, R.id.spin_rgo_sub_registrar, 1);
        // The registration date button shows for an officer's login and is then picked as today;
        // otherwise the first slot is picked from spin_date_of_reg. Without a date, the officer's
        // continue is refused with an alert.
        if (a.findViewById(R.id.btn_dor).getVisibility() == View.VISIBLE) {
            click(a, R.id.txt_continue_ro);
            assertEquals("Please select Date For Registration", alert());
            press(BUTTON_POSITIVE);
            date(a, R.id.btn_dor, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        } else {
            pick(a, R.id.spin_date_of_reg, 1);
        }
        cont(a, R.id.txt_continue_ro, R.id.card_uploadDetails);
    }

    private static void uploads(Activity a) throws IOException {
        for (int i = 0; i < UPLOADS.length; i++) {
            // Entries with a proof dropdown get its first item; even rows use the camera and odd
            // rows the gallery, so the invitation card (row 4) is captured and the ceremony photo
            // (row 5) is picked.
            if (UPLOADS[i][0] != 0) pick(a, UPLOADS[i][0], 1);
            upload(a, UPLOADS[i][1], i % 2 == 0);
        }
        // Continuing the uploads card is what makes btn_register appear, which fillForm asserts.
        click(a, R.id.txt_continue_upload);
    }

    /** Register with a groom under 21 and a bride under 18: the age alert, answered Yes. */
    private static void ages(Activity f) {
        click(f, R.id.btn_register);
        android.app.Dialog ages = ShadowDialog.getLatestDialog();
        // The dialog is the app's own layout with txt_title and btn_yes, not an AlertDialog, so it
        // is read by view id.
        assertEquals("Bridegroom & Bride Age Alert", ((TextView) ages.findViewById(R.id.txt_title)).getText().toString());
        ages.findViewById(R.id.btn_yes).performClick();
    }

    /** The whole form, each card continued; the register button shows at the end. */
    private static void fillForm(HinduMarriageForm f, int groomBorn, int brideBorn, boolean divorcedBride) throws IOException {
        groom(f, groomBorn);
        cont(f, R.id.txt_continue_groom, R.id.card_brideDetails);
        bride(f, brideBorn, divorcedBride);
        cont(f, R.id.txt_continue_bride, R.id.card_witness1Details);
        for (int n = 0; n < 3; n++) {
            witness(f, n);
            // Continue on witness n opens card n + 1, and the third witness's continue opens the
            // venue card.
            cont(f, new int[]{R.id.txt_continue_wit1, R.id.txt_continue_wit2, R.id.txt_continue_wit3}[n],
                    new int[]{R.id.card_witness2Details, R.id.card_witness3Details, R.id.card_venueDetails}[n]);
        }
        venueAndOffice(f);
        uploads(f);
        assertEquals(View.VISIBLE, f.findViewById(R.id.btn_register).getVisibility());
    }

    /** Edit from the bride's card on: each card continued as the screen restored it (a district > 0 is picked again, with
     *  its second SRO, and still shows once the lists it sets off are in), then Register. */
    private static ConfirmDetails editRest(Edit_HinduMarriageForm e, int district) {
        // The restored form has its groom card continued by the caller and all its data in place,
        // so each later card should continue with no further input.
        cont(e, R.id.txt_continue_bride, R.id.card_witness1Details);
        for (int n = 0; n < 3; n++)
            cont(e, new int[]{R.id.txt_continue_wit1, R.id.txt_continue_wit2, R.id.txt_continue_wit3}[n],
                    new int[]{R.id.card_witness2Details, R.id.card_witness3Details, R.id.card_venueDetails}[n]);
        cont(e, R.id.txt_continue_venue, R.id.card_rODetails);
        if (district > 0) {
            // Picking a district reloads the SRO list and the proof lists; the assertion checks
            // that those loads do not reset the district text shown.
            pick(e, R.id.spin_rgo_district, district);
            String shown = text(e, R.id.spin_rgo_district);
            pick(e, R.id.spin_rgo_sub_registrar, 2);
            waitFor(() -> ((AutoCompleteTextView) e.findViewById(R.id.spin_age_proof_groom)).getAdapter() != null);
            assertEquals(shown, text(e, R.id.spin_rgo_district));
        }
        cont(e, R.id.txt_continue_ro, R.id.card_uploadDetails);
        click(e, R.id.txt_continue_upload);
        click(e, R.id.btn_register);
        return next(ConfirmDetails.class);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    @SuppressWarnings("unchecked")
    public void newApplicationIsConfirmedSubmittedAndReceipted() throws IOException {
        HinduMarriageForm f = openForm();
        // A divorced bride, so the decree date, court order and divorce file all take part in the
        // submission.
        fillForm(f, 1990, 1995, true);
        click(f, R.id.btn_register);
        ConfirmDetails c = next(ConfirmDetails.class);
        assertEquals("Ravi Kumar", text(c, R.id.txt_groom_name));
        assertEquals("Latha Kumar", text(c, R.id.txt_bride_name_after));
        assertEquals("Witness C", text(c, R.id.txt_wit_3_name));
        assertEquals("RANGAREDDY (R.O)", text(c, R.id.txt_rgo_sro));
        assertEquals("decree.pdf", text(c, R.id.txt_bride_court_order_name));
        click(c, R.id.btn_submit);
        ReceiptActivity r = next(ReceiptActivity.class);
        String number = text(r, R.id.txt_application_number);
        // The number starts with HM and the SRO code 1501 that venueAndOffice picked.
        assertTrue(number, number.startsWith("HM1501"));
        assertEquals("Ravi Kumar", text(r, R.id.txt_groom_name));
        java.util.Map<String, Object> kept = ((java.util.List<java.util.Map<String, Object>>) StandIn.server("applications")).stream()
                .filter(m -> number.equals(m.get("refno"))).findFirst().get();
        // Each named document must be stored with more than eight characters, more than an empty
        // or placeholder value.
        for (String document : new String[]{"bdivorcefile", "witaddrfile3", "gageProofimage", "weddingimage"})
            assertTrue(document, String.valueOf(kept.get(document)).length() > 8);
    }

    @Test
    public void formStopsAtAnEmptyFieldAMissingDocumentAnUnfinishedWitnessAndAsksAboutAges() throws IOException {
        HinduMarriageForm f = openForm();
        click(f, R.id.txt_continue_groom);
        // Continuing an empty groom card shows an error on the name field and does not open the
        // bride card.
        assertEquals("Please enter Name", String.valueOf(((TextInputLayout) f.findViewById(R.id.ed_name)).getError()));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Born on January 1 of these years, the groom is 18 and the bride 16, under the 21 and 18
        // limits that trigger the age alert.
        groom(f, year - 18);
        cont(f, R.id.txt_continue_groom, R.id.card_brideDetails);
        bride(f, year - 16, false);
        cont(f, R.id.txt_continue_bride, R.id.card_witness1Details);
        fill(f, WITNESS[0], "Witness A", "Father A", "2-0", "Temple Street", "Vikarabad", "Vikarabad", "Rangareddy");
        pick(f, WIT_REL[0], 1);
        pick(f, WIT_PROOF[0], 1);
        // With a proof type chosen but no file, the witness card stops with the upload alert until
        // upload() supplies one.
        click(f, R.id.txt_continue_wit1);
        assertEquals("Please Upload Document for Address Proof", alert());
        press(BUTTON_POSITIVE);
        upload(f, WIT_UPLOAD[0], false);
        cont(f, R.id.txt_continue_wit1, R.id.card_witness2Details);
        witness(f, 1);
        cont(f, R.id.txt_continue_wit2, R.id.card_witness3Details);
        witness(f, 2);
        // The step icon jumps to the venue card without continuing witness 3, so that card stays
        // unfinished until the check after the age alert.
        click(f, R.id.img_number6);
        venueAndOffice(f);
        // Every row except the last is captured by camera, so the missing ceremony photo is the
        // alert that shows.
        for (int i = 0; i < UPLOADS.length - 1; i++) {
            if (UPLOADS[i][0] != 0) pick(f, UPLOADS[i][0], 1);
            upload(f, UPLOADS[i][1], true);
        }
        click(f, R.id.txt_continue_upload);
        assertEquals("Please Upload Marriage Ceremony Photo", alert());
        press(BUTTON_POSITIVE);
        upload(f, R.id.txt_upload_marriage_ceremony_photo, false);
        click(f, R.id.txt_continue_upload);
        // The ages are computed from the birth dates: 18 and 16.
        assertEquals("18/16", text(f, R.id.btn_age_of_groom) + "/" + text(f, R.id.btn_age_of_bride));
        ages(f);
        // Yes on the age alert still fails verification because witness 3 was never continued;
        // step 5 and its continue fix that, and the second Register reaches ConfirmDetails.
        assertEquals("Entered details verification failed.Please check the form", alert());
        press(BUTTON_POSITIVE);
        click(f, R.id.img_number5);
        cont(f, R.id.txt_continue_wit3, R.id.card_venueDetails);
        ages(f);
        ConfirmDetails c = next(ConfirmDetails.class);
        assertEquals("18", text(c, R.id.txt_groom_age));
    }

    /** Job 24: an edit of the groom's mobile alone, then of the district alone, goes through to ConfirmDetails and the receipt. */
    @Test
    @SuppressWarnings("unchecked")
    public void editFromConfirmDetailsComesBackWithTheChanges() throws IOException {
        HinduMarriageForm f = openForm();
        fillForm(f, 1990, 1995, false);
        click(f, R.id.btn_register);
        click(next(ConfirmDetails.class), R.id.btn_edit);
        Edit_HinduMarriageForm e = next(Edit_HinduMarriageForm.class);
        assertEquals("Ravi Kumar", ((TextInputLayout) e.findViewById(R.id.ed_name)).getEditText().getText().toString());
        // The edit form comes back filled; choosing Yes for the groom requires a court name before
        // the card continues, and No lifts that requirement.
        type(e, R.id.ed_mobile, "9123456780");
        click(e, R.id.rd_yes_groom);
        click(e, R.id.txt_continue_groom);
        assertEquals("please enter Court Name", String.valueOf(((TextInputLayout) e.findViewById(R.id.ed_court_name)).getError()));
        click(e, R.id.rd_no_groom);
        cont(e, R.id.txt_continue_groom, R.id.card_brideDetails);
        // District 0 keeps the restored office, so only the mobile changes on ConfirmDetails.
        ConfirmDetails c = editRest(e, 0);
        assertEquals("9123456780 RANGAREDDY (R.O)", text(c, R.id.txt_groom_mobile) + " " + text(c, R.id.txt_rgo_sro));
        click(c, R.id.btn_edit);
        Edit_HinduMarriageForm e2 = next(Edit_HinduMarriageForm.class);
        cont(e2, R.id.txt_continue_groom, R.id.card_brideDetails);
        // The second edit picks district position 1 and its second SRO; both names carry through
        // to ConfirmDetails and to the server record.
        c = editRest(e2, 1);
        assertEquals("9123456780 HYDERABAD AZAMPURA", text(c, R.id.txt_groom_mobile) + " " + text(c, R.id.txt_rgo_dist) + " " + text(c, R.id.txt_rgo_sro));
        click(c, R.id.btn_submit);
        String number = text(next(ReceiptActivity.class), R.id.txt_application_number);
        java.util.Map<String, Object> sent = ((java.util.List<java.util.Map<String, Object>>) StandIn.server("applications")).stream()
                .filter(m -> number.equals(m.get("refno"))).findFirst().get();
        // The server record keeps the edited mobile and office under gmobileno, dist_name and
        // srname.
        assertEquals("9123456780 HYDERABAD AZAMPURA", sent.get("gmobileno") + " " + sent.get("dist_name") + " " + sent.get("srname"));
    }

    /** An officer's login (isForSRO flag 1): the registration date comes from the date picker, and stays after an edit. */
    @Test
    public void officersApplicationTakesTheRegistrationDateFromThePicker() throws IOException {
        tile(login("9876500001", "222222"), R.string.hmr_online_epay);
        // The officer reaches the form from the e-challan dashboard's toolbar menu, not from a
        // home tile.
        menu(next(org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment.class), R.id.txt_menu_hmr);
        next(HinduMarriage.class).findViewById(R.id.btn_hmr_reg).performClick();
        HinduMarriageForm f = next(HinduMarriageForm.class);
        // For an officer the slot dropdown is hidden, so venueAndOffice takes the picker branch.
        assertEquals(View.GONE, f.findViewById(R.id.spin_date_of_reg).getVisibility());
        fillForm(f, 1990, 1995, false);
        click(f, R.id.btn_register);
        ConfirmDetails c = next(ConfirmDetails.class);
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        // The picked date, today, shows on ConfirmDetails and is still there after an edit with
        // the district unchanged.
        assertEquals(today, text(c, R.id.txt_rgo_date_of_reg));
        click(c, R.id.btn_edit);
        Edit_HinduMarriageForm e = next(Edit_HinduMarriageForm.class);
        cont(e, R.id.txt_continue_groom, R.id.card_brideDetails);
        assertEquals(today, text(editRest(e, 0), R.id.txt_rgo_date_of_reg));
    }

    @Test
    public void bookingsListTheUsersApplicationsAndFilterAsTyped() throws Exception {
        MainActivity home = login("9000000001", "123456");
        // Two applications for the same mobile, so the list holds at least two rows before
        // filtering.
        String first = application("9000000001", "KIRAN");
        application("9000000001", "MOHAN");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row by its text opens HMRBookings; SDK_INT is then changed before next()
        // returns the bookings screen.
        tap(home, "Hindu Marriage Registration");
        // before Android 8.0 too the bookings are asked for the user's mobile
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", android.os.Build.VERSION_CODES.N_MR1);
        org.ts.nic.card.bookings.HMRBookings list = next(org.ts.nic.card.bookings.HMRBookings.class);
        android.widget.ListView rows = list.findViewById(R.id.list_view_bookings);
        // Rows arrive after the fetch, so the test waits for at least two before counting.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 2);
        int all = rows.getAdapter().getCount();
        // A lower-case application number filters to one row, so the filter ignores case; clearing
        // the field brings back every row.
        type(list, R.id.ed_application_num, first.toLowerCase());
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(first + " KIRAN (30 Years) ANITHA (26 Years)", ((TextView) row.findViewById(R.id.txt_ref_no)).getText() + " "
                + ((TextView) row.findViewById(R.id.txt_groom_name)).getText() + " " + ((TextView) row.findViewById(R.id.txt_bride_name)).getText());
        type(list, R.id.ed_application_num, "");
        assertEquals(all, rows.getAdapter().getCount());
    }

    @Test
    public void officerLooksUpAnApplicationAndUploadsItsPhotos() throws Exception {
        String refno = application("9876543210", "SURESH");
        tile(login("9876500001", "222222"), R.string.hmr_title_SRO1);
        SRO_HMR s = next(SRO_HMR.class);
        click(s, R.id.btn_submit);
        assertEquals("Please enter your Reference No.", String.valueOf(((TextView) s.findViewById(R.id.ed_refrence_no)).getError()));
        // A number the server does not know is refused with an alert.
        type(s, R.id.ed_refrence_no, "HM150119990001");
        click(s, R.id.btn_submit);
        assertEquals("Invalid Reference Number", alert());
        press(BUTTON_POSITIVE);
        type(s, R.id.ed_refrence_no, refno);
        click(s, R.id.btn_submit);
        // The fetched details panel shows once the look-up answers, with groom, age, bride and
        // district from application().
        waitFor(() -> s.findViewById(R.id.linear_fetchedDetails).getVisibility() == View.VISIBLE);
        assertEquals("SURESH 30 ANITHA RANGAREDDY", text(s, R.id.txt_groom_name) + " " + text(s, R.id.txt_groom_age) + " "
                + text(s, R.id.txt_bride_name) + " " + text(s, R.id.txt_district));
        click(s, R.id.btn_submit2);
        // Submitting without photos stops at the groom's photo.
        assertEquals("Please capture Bridegroom Photo", alert());
        press(BUTTON_POSITIVE);
        // typing another number after the look-up does not move the photos to that application
        String other = application("9876543210", "RAMESH");
        type(s, R.id.ed_refrence_no, other);
        for (int id : new int[]{R.id.btn_groom_image, R.id.btn_bride_image, R.id.btn_marg_image}) camera(s, id);
        click(s, R.id.btn_submit2);
        assertEquals("Your transaction successfully completed", alert());
        press(BUTTON_POSITIVE);
        next(MainActivity.class);
        // Among the two applications, only the looked-up refno has a photos entry.
        for (java.util.Map<String, Object> a : (java.util.List<java.util.Map<String, Object>>) StandIn.server("applications"))
            if (a.get("refno").equals(refno) || a.get("refno").equals(other))
                assertEquals(String.valueOf(a.get("refno")), a.get("refno").equals(refno), a.containsKey("photos"));
    }

    @Test
    public void officerLooksUpASpecialMarriageAndUploadsItsPhotos() {
        tile(login("9876500001", "222222"), R.string.smr_title_SRO1);
        SRO_SMR s = next(SRO_SMR.class);
        click(s, R.id.btn_submit);
        assertEquals("Please enter  SMNo.", String.valueOf(((TextView) s.findViewById(R.id.ed_refrence_no)).getError()));
        // Special marriage number 17 of the typed year has no record, which the app reports in a
        // toast.
        type(s, R.id.ed_refrence_no, "17");
        type(s, R.id.ed_year, "2025");
        click(s, R.id.btn_submit);
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("No Special Marriage record"));
        type(s, R.id.ed_refrence_no, "52");
        click(s, R.id.btn_submit);
        // Number 52 is found, and its details panel shows once the fetch answers.
        waitFor(() -> s.findViewById(R.id.linear_fetchedDetails).getVisibility() == View.VISIBLE);
        assertEquals("IMRAN KHAN PRIYA SHARMA 5A Address Of Venue Details", text(s, R.id.txt_groom_name) + " " + text(s, R.id.txt_bride_name)
                + " " + text(s, R.id.txt_marriagetype) + " " + text(s, R.id.txt_addressOfMarg));
        for (int id : new int[]{R.id.btn_groom_image, R.id.btn_bride_image, R.id.btn_marg_image}) camera(s, id);
        click(s, R.id.btn_submit2);
        // Success is reported in the app's own dialog with txt_msg and txt_ok; OK leads to
        // MainActivity.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok) != null);
        assertEquals("Photos uploaded successfully for Special Marriage No. 52/2025", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        next(MainActivity.class);
    }
}
