/*
 * Exercises the information services reached from the home tile after a citizen login. Private
 * helpers wrap each user action: pick, choose and click act on a view and then call settle, which
 * waits until no ProgressDialog is showing. Each test can therefore read the screen right after an
 * action. open, next and started carry control from the dashboard to each screen and on to its
 * results or documents. cell and rows read loaded list rows, and child with document checks the
 * view Intents opened from the expandable lists.
 */
package org.ts.nic.card.online_services;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.idle;
import static org.ts.nic.card.StandIn.index;
import static org.ts.nic.card.StandIn.list;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.started;
import static org.ts.nic.card.StandIn.text;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.type;
import static org.ts.nic.card.StandIn.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;

/** Online services jobs 27-35 (JOBS.md) from a login at the start against the stand-in, and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OnlineServicesTest {

    @Before
    public void standIn() {
        // Runs before each test, so every test starts from the StandIn setup.
        StandIn.ensure();
    }

    /** Waits until no look-up is loading (a spinner may report one pick twice, so two may run). */
    private static void settle() {
        // idle is called first, so queued work can open its loading dialog before the wait checks
        // for one.
        idle();
        // The wait passes only when every shown ProgressDialog has closed, so a look-up run twice
        // must finish both times.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Logs the citizen in and taps the Home tile "Information Services" (menu code 5). */
    private static OS_Dashboard dashboard() {
        tile(login("9876543210", "111111"), R.string.hmr_info);
        return next(OS_Dashboard.class);
    }

    /** Taps a dashboard tile and brings up the screen it opens. */
    private static <T extends Activity> T open(int tile, Class<T> screen) {
        // A new login is made on each call, so every opened screen comes from a fresh dashboard.
        OS_Dashboard dash = dashboard();
        dash.findViewById(tile).performClick();
        return next(screen);
    }

    private static int position(AdapterView<?> list, String item) {
        // Returns the adapter index of item through StandIn.index. pick treats any index above 0
        // as loaded, so index 0 is never picked by name.
        return index(list.getAdapter(), item);
    }

    /** Waits for the drop-down list to hold item, then taps it. */
    private static void choose(Activity a, int id, String item) {
        // The view is handed to StandIn.choose, and settle then waits out any look-up the choice
        // starts.
        StandIn.choose(a.findViewById(id), item);
        settle();
    }

    /** Waits for the look-up list to hold item, then picks it. */
    private static void pick(Activity a, int spinner, String item) {
        AdapterView<?> s = a.findViewById(spinner);
        // Waiting for an index above 0 means the list has been filled by its look-up, and not only
        // the entry at position 0 shown before it loads.
        waitFor(() -> position(s, item) > 0);
        // position is called again, in case the list changed between the wait and the selection.
        s.setSelection(position(s, item));
        settle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static void alerts(String message) {
        assertEquals(message, alert());
        press(BUTTON_POSITIVE);
    }

    /** The text of view id in row of the list once it is loaded. */
    private static String cell(Activity a, int list, int row, int id) {
        ListView l = list(a, list);
        // getView is called with a null convertView, so a new row view is made for the row and
        // only its text is read.
        return ((TextView) l.getAdapter().getView(row, null, l).findViewById(id)).getText().toString();
    }

    private static int rows(Activity a, int list) {
        return list(a, list).getAdapter().getCount();
    }

    /** Taps child (group, child) of the screen's expandable list and returns the document Intent it starts. */
    private static Intent child(Activity a, int group, int child) {
        ExpandableListView list = a.findViewById(R.id.expandableListView);
        // The group is expanded first, so the child has a place in the flattened list that the
        // click can target.
        list.expandGroup(group);
        // The packed child position is turned into a flat list position, because performItemClick
        // works on flat positions.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        // idle lets the click handler run before started() reads the Intent it launched.
        idle();
        // This can be null when a child shows a dialog instead of starting a screen, as the second
        // Acts and Rules group does.
        return started();
    }

    private static void document(Intent view, String name) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the end of the data string is checked, so the document's host and path before the
        // file name may differ.
        assertTrue(view.getDataString(), view.getDataString().endsWith("/" + name));
    }

    @Test
    public void dashboardOpensEachService() {
        OS_Dashboard dash = dashboard();
        int[] tiles = {R.id.linear_mvs, R.id.linear_know_sro, R.id.linear_reg_doc_details, R.id.linear_org_structure,
                R.id.linear_acts_rules, R.id.linear_prohibited_prop, R.id.linear_reg_charges, R.id.linear_know_your_stamp_duty, R.id.linear_RTI_Act};
        Class<?>[] screens = {MarketValueSearch.class, KnowYourSRO.class, RegDocDetails.class, Organization.class,
                ActsAndRules.class, Prohibited_Properties.class, RegistrationCharges.class, KnowYourStampDuty.class, RTIAct.class};
        // The dashboard is tapped again without leaving it, and started() is read after each tap,
        // so every tile is matched with its screen by index.
        for (int i = 0; i < tiles.length; i++) {
            dash.findViewById(tiles[i]).performClick();
            Intent it = started();
            assertEquals(screens[i].getName(), it.getComponent().getClassName());
            // Only the second tile, Know Your SRO, is checked for the "hmr_dashboard" extra naming
            // this dashboard.
            if (i == 1) assertEquals("os_dashboard", it.getStringExtra("hmr_dashboard"));
        }
    }

    /** Searches the unit rates of kind (urban or agriculture) in a village of Nalgonda mandal. */
    private static MVS_UnitRates unitRates(MarketValueSearch mvs, int kind, String village) {
        // The rate kind is chosen first. District, mandal and village then follow in order,
        // because each pick waits for its list to hold the name, which is only filled after the
        // pick before it.
        click(mvs, kind);
        pick(mvs, R.id.spin_district, "Nalgonda");
        pick(mvs, R.id.spin_mandal, "Nalgonda");
        pick(mvs, R.id.spin_village, village);
        click(mvs, R.id.btn_submit);
        return next(MVS_UnitRates.class);
    }

    @Test
    public void marketValueByVillageThenDetails() {
        // The non-agricultural option gives locality-wise rates for the village "Nalgonda".
        MVS_UnitRates rates = unitRates(open(R.id.linear_mvs, MarketValueSearch.class), R.id.rb_non_agri, "Nalgonda");
        assertEquals("Unit Rates-Locality Wise", ((TextView) rates.findViewById(R.id.txt_header1)).getText().toString());
        assertEquals(2, rows(rates, R.id.listView_mvsDetails));
        assertEquals("12-3", cell(rates, R.id.listView_mvsDetails, 0, R.id.txt_list_head2));
        assertEquals("Rs. 8500", cell(rates, R.id.listView_mvsDetails, 0, R.id.txt_list_head3));
        ListView list = rates.findViewById(R.id.listView_mvsDetails);
        // A cell from a new view of row 1 is clicked, and it opens the door-number details for
        // that locality.
        list.getAdapter().getView(1, null, list).findViewById(R.id.txt_list_head10).performClick();
        MVS_GetDetails details = next(MVS_GetDetails.class);
        assertEquals("Door No. Wise Details", ((TextView) details.findViewById(R.id.txt_header2)).getText().toString());
        assertEquals("3-2-1 to 3-2-150", cell(details, R.id.listView_mvsDetails, 1, R.id.txt_list_head9));

        // The screen is built directly instead of through the dashboard. The agricultural option
        // with village "Panagal" gives village-wise rates.
        MVS_UnitRates village = unitRates(Robolectric.buildActivity(MarketValueSearch.class).setup().get(), R.id.rb_agri, "Panagal");
        assertEquals(2, rows(village, R.id.listView_mvsDetails));
        AdapterView<?> surveys = village.findViewById(R.id.spin_survey);
        // The survey spinner's item at index 2 reads "1 to 18".
        assertEquals("1 to 18", surveys.getAdapter().getItem(2));
    }

    @Test
    public void marketValueChecksAndHyderabadWardBlock() {
        // Built directly, so no login is needed for the checks.
        MarketValueSearch mvs = Robolectric.buildActivity(MarketValueSearch.class).setup().get();
        click(mvs, R.id.btn_submit);
        // Submitting before choosing either rate kind raises the first check.
        alerts("Please select either Locality Wise Rates or Village Wise Rates");
        click(mvs, R.id.rb_agri);
        pick(mvs, R.id.spin_district, "Karimnagar");
        pick(mvs, R.id.spin_mandal, "Karimnagar");
        click(mvs, R.id.btn_submit);
        // District and mandal are set but the village is not, which raises the village check.
        alerts("Please select Village");
        click(mvs, R.id.rb_non_agri);
        // "Hydearbad" is the district name as the lists hold it.
        pick(mvs, R.id.spin_district, "Hydearbad");
        click(mvs, R.id.btn_getLocality);
        // For this district the locality button asks for a search mode first.
        alerts("Please select Locality or Ward-Block");
        click(mvs, R.id.rb_ward_block);
        click(mvs, R.id.btn_getLocality);
        // The ward-block mode needs a ward number before its look-up runs.
        alerts("Please enter Ward No.");
        type(mvs, R.id.ed_wardno, "7");
        type(mvs, R.id.ed_blockno, "2");
        click(mvs, R.id.btn_getLocality);
        // With ward 7 and block 2 the locality list holds only "Abids", just after position 0.
        waitFor(() -> position(mvs.findViewById(R.id.spin_locality), "Abids") == 1);
        click(mvs, R.id.btn_submit);
        // The localities are loaded but none is chosen yet, so submit still fails.
        alerts("Please select Locality & Ward-Block");
        pick(mvs, R.id.spin_locality, "Abids");
        pick(mvs, R.id.spin_district, "Nalgonda");
        // Moving to another district and back clears the locality and ward-block choice, as the
        // repeated alert shows.
        pick(mvs, R.id.spin_district, "Hydearbad");
        click(mvs, R.id.btn_submit);
        alerts("Please select Locality & Ward-Block");
        // The ward-block look-up is redone after the reset before the locality can be picked
        // again.
        click(mvs, R.id.rb_ward_block);
        type(mvs, R.id.ed_wardno, "7");
        type(mvs, R.id.ed_blockno, "2");
        click(mvs, R.id.btn_getLocality);
        waitFor(() -> position(mvs.findViewById(R.id.spin_locality), "Abids") == 1);
        pick(mvs, R.id.spin_locality, "Abids");
        click(mvs, R.id.btn_submit);
        MVS_UnitRates rates = next(MVS_UnitRates.class);
        assertEquals(1, rows(rates, R.id.listView_mvsDetails));
        // Ward 7, block 2 and locality Abids give a single rate row of Rs. 62000.
        assertEquals("Rs. 62000", cell(rates, R.id.listView_mvsDetails, 0, R.id.txt_list_head3));
    }

    @Test
    public void actsAndRulesOpenTheirDocuments() {
        ActsAndRules acts = open(R.id.linear_acts_rules, ActsAndRules.class);
        document(child(acts, 0, 0), "StampAct.pdf");
        // The third child of the second group starts no screen, so started() gives null and a
        // dialog appears instead.
        assertEquals(null, child(acts, 1, 2));
        Dialog standingOrders = ShadowDialog.getLatestDialog();
        // Choosing the first radio option in that dialog opens the result screen for the standing
        // orders.
        standingOrders.findViewById(R.id.rb_sv1).performClick();
        ActsAndRulesResult result = next(ActsAndRulesResult.class);
        String url = shadowOf((WebView) result.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/standing_orders/S.O.1_to_250.pdf"));
        // its loading dialog closes itself after three seconds
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the stamp act's forms show its circular list, whose rows open their documents
        ActsAndRulesResult forms = Robolectric.buildActivity(ActsAndRulesResult.class,
                child(acts, 0, 3)).setup().get();
        ListView circulars = forms.findViewById(R.id.listView);
        circulars.getAdapter().getView(0, null, circulars).findViewById(R.id.txt_list_view).performClick();
        // String.valueOf turns a null URL into "null", so the check fails with a message instead
        // of throwing.
        url = String.valueOf(shadowOf((WebView) forms.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(url, url.endsWith("/GOMNo_463_17082013.pdf"));
    }

    @Test
    public void rtiActOpensItsDocuments() {
        RTIAct rti = open(R.id.linear_RTI_Act, RTIAct.class);
        document(child(rti, 0, 0), "RTI_ACT.pdf");
        // Child 3 of group 1 opens the G.O. document "GO_22.pdf".
        document(child(rti, 1, 3), "GO_22.pdf");
    }

    @Test
    public void registrationChargesOpenTheirDocuments() {
        RegistrationCharges charges = open(R.id.linear_reg_charges, RegistrationCharges.class);
        // Each card starts its document view directly, so started() after the settle gives its
        // Intent.
        click(charges, R.id.card_stamp_duties);
        document(started(), "StampFees.pdf");
        click(charges, R.id.card_reg_fee);
        document(started(), "GO_MSNo_60.pdf");
        click(charges, R.id.card_user_charges);
        document(started(), "Proceedings_No_MV_539_2014.pdf");
    }

    @Test
    public void prohibitedPropertiesBySurveyAndByWardBlock() {
        Prohibited_Properties pp = open(R.id.linear_prohibited_prop, Prohibited_Properties.class);
        pick(pp, R.id.spin_district, "Nalgonda");
        pick(pp, R.id.spin_mandal, "Nalgonda");
        pick(pp, R.id.spin_village, "Panagal");
        // The criteria choice decides which input applies. "Survey No." needs a survey number.
        pick(pp, R.id.spin_criteria, "Survey No.");
        type(pp, R.id.ed_surveyno, "140");
        click(pp, R.id.btn_submit);
        Prohibited_Properties_OP op = next(Prohibited_Properties_OP.class);
        assertEquals(1, rows(op, R.id.listView_pp_op));
        // Survey number 140 in Panagal matches one prohibited entry.
        assertEquals("Ceiling surplus land Sy No 140 Panagal", cell(op, R.id.listView_pp_op, 0, R.id.txt_list_desc));
        // Back leads to a new search; Hyderabad has no mandal step
        op.onBackPressed();
        pp = next(Prohibited_Properties.class);
        // After "Hydearbad" the village list is picked next, because no mandal list comes first.
        pick(pp, R.id.spin_district, "Hydearbad");
        pick(pp, R.id.spin_village, "Abids");
        pick(pp, R.id.spin_criteria, "Ward-Block");
        type(pp, R.id.ed_ward, "7");
        type(pp, R.id.ed_block, "2");
        click(pp, R.id.btn_submit);
        op = next(Prohibited_Properties_OP.class);
        // The volume column echoes the ward and block typed, 7 and 2.
        assertEquals("Ward 7 Block 2", cell(op, R.id.listView_pp_op, 0, R.id.txt_list_vol));
    }

    @Test
    public void prohibitedPropertiesChecksAndWholeVillage() {
        Prohibited_Properties pp = Robolectric.buildActivity(Prohibited_Properties.class).setup().get();
        // The wait ensures the district list has loaded before the first submit, so the check
        // meets a filled list with nothing chosen.
        waitFor(() -> position(pp.findViewById(R.id.spin_district), "Nalgonda") > 0);
        click(pp, R.id.btn_submit);
        alerts("Please select District");
        pick(pp, R.id.spin_district, "Nalgonda");
        click(pp, R.id.btn_submit);
        alerts("Please select Mandal");
        pick(pp, R.id.spin_mandal, "Nalgonda");
        click(pp, R.id.btn_submit);
        alerts("Please select Village");
        pick(pp, R.id.spin_village, "Panagal");
        click(pp, R.id.btn_submit);
        // The location checks run from district down to village before the criteria check.
        alerts("Please select Criteria");
        pick(pp, R.id.spin_criteria, "Survey No.");
        click(pp, R.id.btn_submit);
        // An empty survey number is reported as an inline error on the field instead of an alert.
        assertEquals("Enter Survey No.", String.valueOf(((TextView) pp.findViewById(R.id.ed_surveyno)).getError()));
        // The whole-village criteria needs no survey number and returns both Panagal entries.
        pick(pp, R.id.spin_criteria, "Survey No. Wise Details");
        click(pp, R.id.btn_submit);
        assertEquals(2, rows(next(Prohibited_Properties_OP.class), R.id.listView_pp_op));
    }

    @Test
    public void registeredDocumentsInEachMode() {
        RegDocDetails rdd = open(R.id.linear_reg_doc_details, RegDocDetails.class);
        // The mode spinner decides which fields follow. "Document No." uses district, office,
        // number and year.
        pick(rdd, R.id.spin_reg_det_of, "Document No.");
        pick(rdd, R.id.spin_district, "RANGAREDDY");
        pick(rdd, R.id.spin_sro, "RANGAREDDY (R.O)");
        type(rdd, R.id.ed_document_no, "1201");
        type(rdd, R.id.ed_reg_year, "2024");
        click(rdd, R.id.btn_submit);
        RegDocDetails_OP op = next(RegDocDetails_OP.class);
        assertEquals(1, rows(op, R.id.listView_rdd_op));
        assertTrue(cell(op, R.id.listView_rdd_op, 0, R.id.txt_list_desc).startsWith("Open plot 200 sq yd"));
        // Up leads back to the search form
        shadowOf(op).clickMenuItem(android.R.id.home);
        rdd = next(RegDocDetails.class);
        pick(rdd, R.id.spin_reg_det_of, "Survey / Plot No.");
        pick(rdd, R.id.spin_district, "RANGAREDDY");
        // The survey mode uses mandal and village instead of an office.
        pick(rdd, R.id.spin_mandal, "Vikarabad");
        pick(rdd, R.id.spin_village, "Vikarabad");
        type(rdd, R.id.ed_survey_no1, "115");
        click(rdd, R.id.btn_submit);
        op = next(RegDocDetails_OP.class);
        assertTrue(cell(op, R.id.listView_rdd_op, 0, R.id.txt_list_desc).startsWith("Gift of house site to daughter"));
        assertEquals("Gift", cell(op, R.id.listView_rdd_op, 0, R.id.txt_list_nature));
        shadowOf(op).clickMenuItem(android.R.id.home);
        rdd = next(RegDocDetails.class);
        pick(rdd, R.id.spin_reg_det_of, "Apartment / Flat");
        pick(rdd, R.id.spin_district, "HYDERABAD");
        pick(rdd, R.id.spin_locality, "Abids");
        // The name is typed in lower case and still matches "Lake View Towers", as the test
        // expects.
        type(rdd, R.id.ed_apartment_name, "lake view");
        type(rdd, R.id.ed_flat_no, "1102");
        click(rdd, R.id.btn_submit);
        op = next(RegDocDetails_OP.class);
        assertEquals(1, rows(op, R.id.listView_rdd_op));
        assertTrue(cell(op, R.id.listView_rdd_op, 0, R.id.txt_list_desc).startsWith("Mortgage of flat 1102 Lake View Towers"));
    }

    @Test
    public void registeredDocumentsChecksAndNoRecords() {
        RegDocDetails rdd = Robolectric.buildActivity(RegDocDetails.class).setup().get();
        // The wait lets the district list load, so the first submit meets the mode check and not
        // an empty list.
        waitFor(() -> position(rdd.findViewById(R.id.spin_district), "RANGAREDDY") > 0);
        click(rdd, R.id.btn_submit);
        alerts("Please select Registration Details Of");
        pick(rdd, R.id.spin_reg_det_of, "Document No.");
        click(rdd, R.id.btn_submit);
        alerts("Please select District");
        pick(rdd, R.id.spin_district, "RANGAREDDY");
        click(rdd, R.id.btn_submit);
        alerts("Please select Sub Registrar Office");
        // SHAMSHABAD is a different office from RANGAREDDY (R.O), where document 1201 of 2024 is
        // found.
        pick(rdd, R.id.spin_sro, "SHAMSHABAD");
        click(rdd, R.id.btn_submit);
        assertEquals("Enter Document No.", String.valueOf(((TextView) rdd.findViewById(R.id.ed_document_no)).getError()));
        type(rdd, R.id.ed_document_no, "1201");
        // A two-digit year is rejected with the same error as an empty one.
        type(rdd, R.id.ed_reg_year, "24");
        click(rdd, R.id.btn_submit);
        assertEquals("Enter Registration Year", String.valueOf(((TextView) rdd.findViewById(R.id.ed_reg_year)).getError()));
        // document 1201 of 2024 was registered at another office
        type(rdd, R.id.ed_reg_year, "2024");
        click(rdd, R.id.btn_submit);
        // The results screen still opens, then reports "No records" in a toast once its look-up
        // returns.
        next(RegDocDetails_OP.class);
        waitFor(() -> "No records".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void knowYourSroByVillageAndByWardBlock() {
        KnowYourSRO sro = open(R.id.linear_know_sro, KnowYourSRO.class);
        // choose is used on these drop-downs; it waits for each name before choosing it, and
        // settle then waits for the next list.
        choose(sro, R.id.spin_district, "RANGAREDDY");
        choose(sro, R.id.spin_mandal, "Vikarabad");
        choose(sro, R.id.spin_village, "Dharur");
        click(sro, R.id.btn_submit);
        KnowYourSRO_OP op = next(KnowYourSRO_OP.class);
        assertEquals("RANGAREDDY (R.O)", text(op, R.id.txt_sroname));
        assertEquals("Dharur", text(op, R.id.txt_village));
        assertEquals("08416-250001", text(op, R.id.txt_phoneno));
        // Up leads back to the form, which returns to the dashboard it came from
        shadowOf(op).clickMenuItem(android.R.id.home);
        sro = next(KnowYourSRO.class);
        choose(sro, R.id.spin_district, "HYDERABAD");
        // Hyderabad asks for a search mode. Ward-block takes a ward and a block number.
        click(sro, R.id.rb_by_ward_block);
        type(sro, R.id.txtLay_ward_no, "3");
        type(sro, R.id.txtLay_block_no, "5");
        click(sro, R.id.btn_submit);
        op = next(KnowYourSRO_OP.class);
        assertEquals("AZAMPURA", text(op, R.id.txt_sroname));
        assertEquals("Azampura", text(op, R.id.txt_locality));
        // The ward-block line joins the ward 3 and the block 5 typed as "3-5".
        assertEquals("3-5", text(op, R.id.txt_wardblock));
    }

    @Test
    public void knowYourSroChecksAndUnknownLocality() {
        KnowYourSRO sro = Robolectric.buildActivity(KnowYourSRO.class).setup().get();
        click(sro, R.id.btn_submit);
        alerts("Please select District");
        choose(sro, R.id.spin_district, "RANGAREDDY");
        click(sro, R.id.btn_submit);
        alerts("Please select Mandal");
        choose(sro, R.id.spin_mandal, "Shamshabad");
        click(sro, R.id.btn_submit);
        alerts("Please select Village");
        // Switching to HYDERABAD replaces the mandal and village checks with the choice of search
        // mode.
        choose(sro, R.id.spin_district, "HYDERABAD");
        click(sro, R.id.btn_submit);
        alerts("Please select Locality or Ward-Block");
        click(sro, R.id.rb_by_locality);
        click(sro, R.id.btn_submit);
        alerts("Please enter Locality");
        type(sro, R.id.txtLay_locality, "Kukatpally");
        click(sro, R.id.btn_submit);
        // "Kukatpally" matches no office, so the search reports none found.
        alerts("No Sub Registrar Office found for the given details");
    }

    @Test
    public void organisationStampDutyAndFaqs() {
        // One dashboard is kept, and three of its tiles are tapped in turn, each followed by next
        // for its screen.
        OS_Dashboard dash = dashboard();
        dash.findViewById(R.id.linear_org_structure).performClick();
        Organization org = next(Organization.class);
        assertTrue(rows(org, R.id.listView_org) > 0);
        dash.findViewById(R.id.linear_know_your_stamp_duty).performClick();
        KnowYourStampDuty duty = next(KnowYourStampDuty.class);
        pick(duty, R.id.spin_doc_nature, "Sale");
        type(duty, R.id.ed_market_value, "1000000");
        click(duty, R.id.btn_calculate);
        // For a Sale, a market value of 1000000 gives a total of Rs. 60000.00, which is 6% of it.
        assertEquals("Rs. 60000.00", text(duty, R.id.txt_total));
        dash.findViewById(R.id.linear_faqs).performClick();
        FAQs faqs = next(FAQs.class);
        // The registration FAQ option gives two questions on the result screen.
        click(faqs, R.id.rb_reg);
        click(faqs, R.id.btn_submit);
        FAQ_Result result = next(FAQ_Result.class);
        assertEquals(2, rows(result, R.id.listView_faqs));
        // FAQ rows use the platform's text1 view for the question.
        assertEquals("Which documents must be registered?", cell(result, R.id.listView_faqs, 0, android.R.id.text1));
    }
}
