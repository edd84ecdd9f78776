/*
 * Robolectric tests of the help desk screens: a new complaint, the pending and completed lists,
 * the thread view with its reply, and tracking by token. The UI steps go through helpDesk, which
 * logs in, selects bottom-navigation item 3, waits for HelpDeskDashboard and taps a 1-based tile.
 * In parallel, post() sends complaints and replies straight to the server at the card.server
 * system property, as another handset would. thread() reads the server's complaintEntries records
 * back by token. token() reads the success dialog and dismisses it, and the tests compare its
 * value with what post() and thread() return.
 */
package org.ts.nic.card.helpdesk;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.choose;
import static org.ts.nic.card.StandIn.error;
import static org.ts.nic.card.StandIn.list;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.server;
import static org.ts.nic.card.StandIn.type;
import static org.ts.nic.card.StandIn.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.fragments.MainActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Help desk jobs 36-38 (JOBS.md) from a login at the start against the stand-in, and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelpDeskTest {

    /**
     * The office user and the help desk user; their MPINs are passed at each call site.
     */
    private static final String SRO = "9876500001", NIC = "9876500002";

    @Before
    public void standIn() {
        StandIn.ensure();
    }

    /** Logs in from the start, opens the Help desk tab and taps its tile (1 New, 2 List, 3 Track). */
    private static <T extends Activity> T helpDesk(String mobile, String mpin, int tile, Class<T> screen) {
        MainActivity home = login(mobile, mpin);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(3);
        Fragment[] f = new Fragment[1];
        // The one-element array lets the lambda keep the fragment it found, because a lambda
        // cannot assign a local variable; waitFor repeats until the tab's fragment is a
        // HelpDeskDashboard.
        waitFor(() -> (f[0] = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout)) instanceof HelpDeskDashboard);
        tap(f[0].getView().findViewById(R.id.recyclerView), tile);
        return next(screen);
    }

    private static void tap(RecyclerView tiles, int tile) {
        // Tiles are numbered from 1 and adapter positions from 0, so tile 2 taps position 1; the
        // wait covers a RecyclerView that has not yet bound that holder.
        waitFor(() -> tiles.findViewHolderForAdapterPosition(tile - 1) != null);
        tiles.findViewHolderForAdapterPosition(tile - 1).itemView.performClick();
    }

    /** The token shown by the success dialog (alert_lay_new). */
    private static String token() {
        // The wait is only satisfied by a showing dialog whose layout contains txt_msg, which is
        // the token dialog rather than an earlier plain alert.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String msg = ((TextView) d.findViewById(R.id.txt_msg)).getText().toString();
        assertTrue(msg, msg.startsWith("Your Token Number is : "));
        d.findViewById(R.id.txt_ok).performClick();
        // 23 is the length of "Your Token Number is : ", so the rest of the message is the token;
        // txt_ok has already closed the dialog by the time it is returned.
        return msg.substring(23);
    }

    private static List<String> tokens(ListView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            l.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_list_complaintID)).getText().toString());
        return l;
    }

    private static byte[] png() throws Exception {
        // A 40 by 30 image in two colour halves; the width 40 is what zoomed() later finds in the
        // zoom dialog.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, x < 20 ? 0x1565C0 : 0xFFC107);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** What another handset posts to the stand-in: a complaint (no token) or a reply; returns the token. */
    private static String post(String token, String ofc, String type, String user, String text) throws Exception {
        // Only a new complaint carries an image, Base64 with NO_WRAP in filedata1; a reply sends
        // it empty, and filedata2 to filedata5 are always empty.
        JSONObject j = new JSONObject().put("category_name", "Registration").put("category_others", "")
                .put("sub_category", "Document not released").put("ofc_code", ofc).put("ofc_type", type).put("entry_user", user)
                .put("officer_name", "Ravi").put("mobile", user).put("email", "ravi@example.org").put("subject", "Document")
                .put("discription", text).put("filedata1", token == null ? Base64.encodeToString(png(), Base64.NO_WRAP) : "");
        for (int i = 2; i <= 5; i++) j.put("filedata" + i, "");
        if (token != null) j.put("token", token);
        // A null token selects AddComplaint; otherwise the post is a reply to that token on
        // repliedComplaints.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("card.server") + (token == null ? "/AddComplaint" : "/repliedComplaints")).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // setDoOutput(true) and writing the body make this a POST, and reading the input stream
        // below waits for the reply.
        c.getOutputStream().write(j.toString().getBytes(UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), UTF_8);
        // The token comes from the first element of the reply's result array; for a reply the
        // tests treat it as the thread's token.
        return new JSONObject(body).getJSONArray("result").getJSONObject(0).getString("token");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> thread(String token) {
        List<Map<String, String>> l = new ArrayList<>();
        // Entries are matched on exact token equality and kept in the server's record order, which
        // the tests read as seq_no order.
        for (Map<String, String> e : (List<Map<String, String>>) server("complaintEntries"))
            if (e.get("token").equals(token)) l.add(e);
        return l;
    }

    private static void reply(Activity a, String mobile, String text) {
        // The reply fields only appear when the pending section of the thread screen is visible,
        // so this is asserted before typing.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_helpdesk_view_complaint_more_pending).getVisibility());
        type(a, R.id.ed_ofcrName_pending, "Desk Officer");
        type(a, R.id.ed_mobile_no_pending, mobile);
        type(a, R.id.ed_emailid_pending, "desk@example.org");
        type(a, R.id.ed_query_chat_pending, text);
        a.findViewById(R.id.btn_submit_pending).performClick();
    }

    /** The host's picker (gallery item of the upload menu) answers with this file. */
    private static void attach(NewComplaint form, File file) {
        form.findViewById(R.id.txt_upload_file1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the gallery item, which makes the form
        // start a chooser for a result.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.gallery));
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The chooser is answered with RESULT_OK and the file's Uri; whether the file exists
        // decides between the toast and the preview.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The picture in the zoom dialog (image_show) a tap on a thread image opened. */
    private static int zoomed(View image) {
        image.performClick();
        // The tap opens the image_show dialog, and its bitmap's width is returned so the tests can
        // compare it with png()'s 40.
        return ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.image_show_id)).getDrawable()).getBitmap().getWidth();
    }

    /** Job 36: category, sub-category, officer, subject, description and a picked image; the token is shown. */
    @Test
    public void newComplaint() throws Exception {
        NewComplaint form = helpDesk(SRO, "222222", 1, NewComplaint.class);
        // The office name is filled in for the logged-in officer; the test does not type it.
        assertEquals("SRO RANGAREDDY (R.O)", ((TextView) form.findViewById(R.id.txt_ofcName)).getText().toString());
        AutoCompleteTextView category = form.findViewById(R.id.spin_category);
        // Choosing Others and then Registration checks that leaving Others clears the extra text:
        // category_others is stored empty below.
        choose(category, "Others");
        type(form, R.id.ed_cat_others, "Lost deed");
        choose(category, "Registration");
        type(form, R.id.ed_name_of_ofcr, "Lakshmi Devi");
        type(form, R.id.ed_mobile_no, SRO);
        type(form, R.id.ed_emailid, "lakshmi.devi@example.org");
        type(form, R.id.ed_description, "Rates for survey no 12 differ from the register");
        form.findViewById(R.id.btn_submit).performClick();
        // Submit checks the sub-category first, then the subject, then the image, so each gap is
        // closed before the next check shows.
        assertEquals("Please select Sub Category", alert());
        press(BUTTON_POSITIVE);
        choose(form.findViewById(R.id.spin_subCategory), "Market value query");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter Subject", error(form, R.id.ed_subject));
        type(form, R.id.ed_subject, "Market value of survey 12");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Capture Image", alert());
        press(BUTTON_POSITIVE);

        // On the first attach the file does not exist yet, so the form shows the path_issue2 toast
        // and keeps the preview hidden; once the PNG is written, the same Uri succeeds.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "survey12.png");
        attach(form, file);
        assertEquals(form.getString(R.string.path_issue2), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.img_upload_file1).getVisibility());
        Files.write(file.toPath(), png());
        attach(form, file);
        assertEquals("File uploaded successfully.", ((TextView) form.findViewById(R.id.txt_img_filename)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_upload_file1).getVisibility());

        form.findViewById(R.id.btn_submit).performClick();
        String token = token();
        // Only a lower bound on the token's length is checked; the 14-character prefix refused in
        // trackAndReply relates to this.
        assertTrue(token, token.length() >= 15);
        Map<String, String> e = thread(token).get(0);
        // A new complaint starts its thread at seq_no 1.
        assertEquals("1", e.get("seq_no"));
        assertEquals("Registration|Market value query|", e.get("category_name") + "|" + e.get("sub_category") + "|" + e.get("category_others"));
        // The stored record takes office code, office name and entry user from the login, not from
        // the typed fields.
        assertEquals("1501|SRO RANGAREDDY (R.O)|" + SRO, e.get("ofc_code") + "|" + e.get("ofc_name") + "|" + e.get("entry_user"));
        assertFalse(e.get("filedata1").isEmpty());
        // Dismissing the token dialog leaves the user on NewComplaint.
        next(NewComplaint.class);
    }

    /** Job 37 for the help desk: the pending list filtered by token, the thread with its image, a reply; then completed. */
    @Test
    public void pendingThreadReplyCompleted() throws Exception {
        // Two complaints from different offices, so the filter below has a second token to
        // exclude.
        String mine = post(null, "1501", "sro", SRO, "Document 55 of 2024 not released");
        String other = post(null, "1602", "sro", "9876500003", "Slot booking fails");
        ListOfComplaintsDSB lists = helpDesk(NIC, "333333", 2, ListOfComplaintsDSB.class);
        tap(lists.findViewById(R.id.recyclerView), 1);
        PendingComplaints pending = next(PendingComplaints.class);
        ListView list = list(pending, R.id.list_view_pending_complaints);
        assertTrue(tokens(list).contains(mine) && tokens(list).contains(other));
        ((TextView) pending.findViewById(R.id.ed_application_num)).setText(mine.toLowerCase());
        assertEquals(List.of(mine), tokens(list));
        list.getAdapter().getView(0, null, list).findViewById(R.id.txt_list_more).performClick();

        // The More link of the remaining row opens the thread, which holds only the complaint
        // itself.
        ListOfComplaintsMore more = next(ListOfComplaintsMore.class);
        ListView entries = list(more, R.id.list_view_list_of_complaint_more);
        assertEquals(1, entries.getAdapter().getCount());
        View row = entries.getAdapter().getView(0, null, entries);
        assertEquals("Document 55 of 2024 not released", ((TextView) row.findViewById(R.id.txt_description)).getText().toString());
        assertEquals(40, zoomed(row.findViewById(R.id.img1)));
        reply(more, NIC, "Released today");
        // The reply's success dialog shows the same token, and the thread gains seq_no 2 with the
        // help desk's office name.
        assertEquals(mine, token());
        assertEquals(List.of("1", "2"), List.of(thread(mine).get(0).get("seq_no"), thread(mine).get(1).get("seq_no")));
        assertEquals("NIC Helpdesk Hyderabad", thread(mine).get(1).get("ofc_name"));

        // After the reply the app returns to the list dashboard; tile 2 lists completed
        // complaints, which hold the answered one and not the unanswered one.
        tap(next(ListOfComplaintsDSB.class).findViewById(R.id.recyclerView), 2);
        List<String> completed = tokens(list(next(CompletedComplaints.class), R.id.list_view_pending_complaints));
        assertTrue(completed.contains(mine));
        assertFalse(completed.contains(other));
    }

    /** Job 37 for an office: the pending list holds only the office's complaints (path user/type/office); the completed list, fetched as NIC, holds every completed one. */
    @Test
    public void listsScopedToTheOffice() throws Exception {
        // Two answered complaints, one from this office and one from another, and one open
        // complaint from this office.
        String answered = post(null, "1501", "sro", SRO, "Encumbrance not issued");
        post(answered, "NIC01", "NIC", NIC, "Issued");
        String open = post(null, "1501", "sro", SRO, "Certified copy pending");
        String elsewhere = post(null, "1602", "sro", "9876500003", "Refund pending");
        post(elsewhere, "NIC01", "NIC", NIC, "Refunded");

        ListOfComplaintsDSB lists = helpDesk(SRO, "222222", 2, ListOfComplaintsDSB.class);
        tap(lists.findViewById(R.id.recyclerView), 2);
        CompletedComplaints completed = next(CompletedComplaints.class);
        // Although the officer is logged in, the completed list includes the other office's
        // answered complaint and leaves out this office's open one.
        List<String> done = tokens(list(completed, R.id.list_view_pending_complaints));
        assertTrue(done.contains(answered) && done.contains(elsewhere));
        assertFalse(done.contains(open));

        // Back from the completed list returns to ListOfComplaintsDSB, where tile 1 opens the
        // pending list.
        completed.onBackPressed();
        tap(next(ListOfComplaintsDSB.class).findViewById(R.id.recyclerView), 1);
        List<String> waiting = tokens(list(next(PendingComplaints.class), R.id.list_view_pending_complaints));
        assertTrue(waiting.contains(open));
        // The pending list keeps only this office's open complaint: no answered one and none from
        // another office.
        assertFalse(waiting.contains(answered) || waiting.contains(elsewhere));
    }

    /** Job 38: a token gives the thread; a short or empty token is refused; the office replies to the help desk. */
    @Test
    public void trackAndReply() throws Exception {
        String token = post(null, "1501", "sro", SRO, "Stamp duty refund");
        post(token, "NIC01", "NIC", NIC, "Send the challan copy");
        TrackComplaint track = helpDesk(SRO, "222222", 3, TrackComplaint.class);
        // An empty ID gets the "enter" error, and a 14-character prefix of a real token gets the
        // "valid" error.
        track.findViewById(R.id.btn_submit_track).performClick();
        assertEquals("Please enter Complaint ID", error(track, R.id.ed_complaintID));
        type(track, R.id.ed_complaintID, token.substring(0, 14));
        track.findViewById(R.id.btn_submit_track).performClick();
        assertEquals("Please enter valid Complaint ID", error(track, R.id.ed_complaintID));

        type(track, R.id.ed_complaintID, token);
        track.findViewById(R.id.btn_submit_track).performClick();
        // The track screen shows the thread, the complaint and the help desk's answer, in the same
        // list view the thread screen uses.
        ListView entries = list(track, R.id.list_view_list_of_complaint_more);
        assertEquals(2, entries.getAdapter().getCount());
        View first = entries.getAdapter().getView(0, null, entries), answer = entries.getAdapter().getView(1, null, entries);
        assertEquals("Send the challan copy", ((TextView) answer.findViewById(R.id.txt_description)).getText().toString());
        // The first entry's image loads after the row is built, so the test waits for a drawable
        // before opening the zoom.
        waitFor(() -> ((ImageView) first.findViewById(R.id.img1)).getDrawable() != null);
        assertEquals(40, zoomed(first.findViewById(R.id.img1)));
        reply(track, SRO, "Challan copy sent by post");
        assertEquals(token, token());
        // After the token dialog the app goes on to ListOfComplaintsDSB.
        next(ListOfComplaintsDSB.class);
        // The officer's reply becomes seq_no 3 and is stored with office code 1501.
        assertEquals("3", thread(token).get(2).get("seq_no"));
        assertEquals("1501", thread(token).get(2).get("ofc_code"));
    }
}
