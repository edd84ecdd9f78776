/*
 * Robolectric tests that log in through StandIn and then check what MainActivity shows: the
 * fragment in frame_layout, the bottom navigation tabs, and the Intents that tapped tiles and rows
 * start. The helpers shown, tab, opens, screens and tiles read that state. shown idles the main
 * looper before each fragment lookup, so a tab change has taken effect when it is read. Each test
 * needs StandIn.ensure to run first. Tests that change the MenuList preference or
 * Build.VERSION.SDK_INT then rebuild HomeFragment or log in again, so the new value is read.
 */
package org.ts.nic.card.fragments;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.db;
import static org.ts.nic.card.StandIn.home;
import static org.ts.nic.card.StandIn.idle;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.rows;
import static org.ts.nic.card.StandIn.server;
import static org.ts.nic.card.StandIn.started;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.bookings.HMRBookings;
import org.ts.nic.card.helpdesk.HelpDeskDashboard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Home jobs 8-12 (JOBS.md) from a login at the start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void standIn() {
        // Runs before every test, so login, db, server and the other StandIn helpers used below
        // have their setup in place.
        StandIn.ensure();
    }

    /** Another user logs in from the start, as on a fresh install (nothing in the app clears the stored login). */
    private static MainActivity relogin(String mobile, String mpin) {
        // Clearing the stored login row makes login() go through the whole sign-in for the new
        // mobile instead of finding the previous user's details still in the db.
        db().deleteLoginDetails();
        return login(mobile, mpin);
    }

    private static Fragment shown(MainActivity home) {
        // idle() runs pending main-looper work, such as the fragment transaction a tab selection
        // posts, before the lookup; without it the previous tab's fragment could still be the one
        // found in frame_layout.
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static Fragment tab(MainActivity home, int id) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(id);
        // setSelectedItemId takes the menu item id, which in these tests is 1 to 5 (Home to
        // Feedback), not a 0-based position.
        return shown(home);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps each row in turn: what they start. */
    private static List<Intent> opens(View root, int list) {
        // Each row is clicked in list order and started() takes the Intent it launched, so index i
        // of the result belongs to row i.
        List<Intent> l = new ArrayList<>();
        for (View row : rows(root.findViewById(list))) {
            row.performClick();
            l.add(started());
        }
        return l;
    }

    private static List<String> screens(List<Intent> started) {
        List<String> l = new ArrayList<>();
        // getShortClassName gives the class name relative to the app package, so the assertions
        // compare names such as ".bookings.HMRBookings".
        for (Intent i : started) l.add(i.getComponent().getShortClassName());
        return l;
    }

    private static List<String> tiles(MainActivity home) {
        List<String> l = new ArrayList<>();
        // Goes through shown(), so the looper is idled first, then reads the txt_title of every
        // row in the current fragment's recycler_view, in adapter order.
        for (View row : rows(shown(home).getView().findViewById(R.id.recycler_view))) l.add(text(row, R.id.txt_title));
        return l;
    }

    /** The stand-in answers version 1.1 here, the app is 1.0: the update prompt offers the store. */
    @Test
    public void homeFetchesTheStatisticsAndBuildsTheSroTilesEachOpeningItsScreen() {
        // The property is set before login so the server reports 1.1 while the app is 1.0, which
        // makes btn_update visible; finally clears it even if login throws, so later tests see
        // versions that agree.
        System.setProperty("card.server.version_no", "1.1");
        MainActivity home;
        try {
            home = login("9876500001", "222222");
        } finally {
            System.clearProperty("card.server.version_no");
        }
        // An officer login stores flag "1" in isForSRO; the marriage tests rely on the same flag
        // for the officer's date picker.
        assertEquals("1", home.getSharedPreferences("isForSRO", Context.MODE_PRIVATE).getString("flag", ""));
        // The menu codes are kept as one JSON array string, and the tiles built below follow from
        // these codes.
        assertEquals("[\"1\",\"2\",\"2.1\",\"2.2\",\"2.3\",\"2.4\",\"2.5\",\"2.6\",\"3\",\"4\",\"5\",\"6.1\",\"6.2\",\"7\",\"8\"]",
                home.getSharedPreferences("MenuList", Context.MODE_PRIVATE).getString("menu", ""));
        assertEquals("Lakshmi Devi", text(shown(home).getView(), R.id.username_txt));
        View update = home.findViewById(R.id.btn_update);
        assertEquals(View.VISIBLE, update.getVisibility());
        // The update button opens an AlertDialog with a fixed message; its positive button starts
        // a view Intent for this package's store page.
        update.performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A newer version of this app is available. Please update to continue.", text(prompt.getWindow().getDecorView(), android.R.id.message));
        prompt.getButton(BUTTON_POSITIVE).performClick();
        idle();
        Intent store = started();
        assertEquals("market://details?id=org.ts.nic.card", store.getDataString());

        // Tapping every tile in turn gives the started screens in tile order, one expected class
        // per tile.
        assertEquals(Arrays.asList(".hmr_activities.SRO_HMR", ".hmr_activities.SRO_SMR", ".videorecord.VideoMenu",
                ".sro_services.SRO_Events", ".home_frag_activities.GenerateTOTP", ".sro_services.AadharFaceIDAuth",
                ".property_geo_tagging.PropertyGeoTagDSB", ".hmr_dashboard.HinduMarriage", ".home_frag_activities.NewDashboard_OnlineeChallanPayment",
                ".home_frag_activities.eChallanStatus", ".home_frag_activities.Dashboard", ".online_services.OS_Dashboard",
                ".online_services.KnowYourSRO"), screens(opens(shown(home).getView(), R.id.recycler_view)));
        // Once the tiles have started their screens, MainActivity is finishing, which the bookings
        // test asserts as well.
        assertTrue(home.isFinishing());
    }

    /** SRO tiles need the codes and user type sro of department igrs; no update when the versions agree. */
    @Test
    public void tilesFollowTheMenuCodesAndTheUsersRole() {
        // With the citizen's menu and versions that agree, the update button stays hidden.
        MainActivity home = login("9876543210", "111111");
        assertEquals(View.GONE, home.findViewById(R.id.btn_update).getVisibility());
        assertEquals(strings(home, R.string.hmr_title, R.string.hmr_online_epay, R.string.hmr_echallan_det, R.string.hmr_dashboard,
                R.string.hmr_info, R.string.info_know_sro), tiles(home));
        // commit() writes synchronously, so the HomeFragment that recreate() builds reads codes
        // 6.1, 6.2, 7 and 8 and, for this citizen, keeps only the property image tile.
        home.getSharedPreferences("MenuList", Context.MODE_PRIVATE).edit().putString("menu", "[\"6.1\",\"6.2\",\"7\",\"8\"]").commit();
        assertEquals(strings(home, R.string.prop_image_capture), tiles(recreate(home)));

        // For the officer, code 6.2 alone yields one tile whose title joins smr_title_SRO1 and
        // smr_title_SRO2 with a newline.
        MainActivity sro = relogin("9876500001", "222222");
        sro.getSharedPreferences("MenuList", Context.MODE_PRIVATE).edit().putString("menu", "[\"6.2\"]").commit();
        assertEquals(Arrays.asList(home.getString(R.string.smr_title_SRO1) + "\n" + home.getString(R.string.smr_title_SRO2)), tiles(recreate(sro)));

        // before Android 8.0 too the statistics are asked for the user's mobile
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        // SDK_INT stays at N_MR1 for the rest of this test; logging in again under it must still
        // produce the citizen's six tiles.
        assertEquals(strings(home, R.string.hmr_title, R.string.hmr_online_epay, R.string.hmr_echallan_det, R.string.hmr_dashboard,
                R.string.hmr_info, R.string.info_know_sro), tiles(relogin("9876543210", "111111")));
    }

    private static List<String> strings(MainActivity home, int... ids) {
        List<String> l = new ArrayList<>();
        for (int id : ids) l.add(home.getString(id));
        return l;
    }

    private static MainActivity recreate(MainActivity home) {
        // commitNow puts the new HomeFragment in place synchronously, so the next shown() finds it
        // and not the old instance.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, HomeFragment.newInstance()).commitNow();
        return home;
    }

    @Test
    public void bottomNavigationOpensEachTabAndFragSeriesPicksTheFirst() {
        MainActivity home = login("9876543210", "111111");
        BottomNavigationView nav = home.findViewById(R.id.navigation);
        List<String> titles = new ArrayList<>();
        // Titles are read by menu position 0 to 4, while the tab() calls below select by item id 1
        // to 5.
        for (int i = 0; i < nav.getMenu().size(); i++) titles.add(nav.getMenu().getItem(i).getTitle().toString());
        assertEquals(Arrays.asList("Home", "Bookings", "About Us", "Profile", "Feedback"), titles);
        assertTrue(shown(home) instanceof HomeFragment);
        assertTrue(tab(home, 2) instanceof YourBookings);
        assertTrue(tab(home, 3) instanceof AboutUs);
        assertTrue(tab(home, 4) instanceof UserProfile);
        assertTrue(tab(home, 5) instanceof Feedback);
        assertTrue(tab(home, 1) instanceof HomeFragment);

        // Back from a booking list comes with frag_series "2": Bookings shown and highlighted
        rows(tab(home, 2).getView().findViewById(R.id.recyclerView)).get(0).performClick();
        // Back from the first bookings list starts a new MainActivity (fetched with home()) rather
        // than reusing the first one, and Bookings is selected there.
        next(HMRBookings.class).onBackPressed();
        MainActivity back = home();
        assertTrue(shown(back) instanceof YourBookings);
        assertEquals(2, ((BottomNavigationView) back.findViewById(R.id.navigation)).getSelectedItemId());

        // The help desk user lands on Home (item 1), and item 3 of their menu is Help Desk instead
        // of About Us.
        MainActivity nic = relogin("9876500002", "333333");
        assertEquals(1, ((BottomNavigationView) nic.findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals("Help Desk", ((BottomNavigationView) nic.findViewById(R.id.navigation)).getMenu().findItem(3).getTitle().toString());
        assertTrue(tab(nic, 3) instanceof HelpDeskDashboard);
        // After another fresh login, the officer's item 1 is titled Home.
        assertEquals("Home", ((BottomNavigationView) relogin("9876500001", "222222").findViewById(R.id.navigation)).getMenu().findItem(1).getTitle().toString());
    }

    @Test
    public void profileShowsTheStoredUser() {
        View profile = tab(login("9876543210", "111111"), 4).getView();
        assertEquals(Arrays.asList("Ravi Kumar", "9876543210", "ravi.kumar@example.org", "Male"), Arrays.asList(text(profile, R.id.txt_name),
                text(profile, R.id.txt_mobile), text(profile, R.id.txt_email), text(profile, R.id.txt_gender)));
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentWithItsRating() {
        MainActivity home = login("9876543210", "111111");
        View feedback = tab(home, 5).getView();
        // The number of feedback entries recorded before this test, so a refused empty submission
        // leaves it unchanged and the new entry is found at index sent.
        int sent = ((List<?>) server("feedback")).size();
        feedback.findViewById(R.id.btn_feedback).performClick();
        // An empty feedback field is refused through the EditText error, and nothing is sent.
        assertEquals("Please enter Your Feedback", String.valueOf(((TextView) feedback.findViewById(R.id.ed_feedback)).getError()));
        assertEquals(sent, ((List<?>) server("feedback")).size());

        ((TextView) feedback.findViewById(R.id.ed_feedback)).setText("Challan payment was quick");
        // The fourth face is chosen; it is sent as the rating "Good" together with the stored
        // mobile and email.
        feedback.findViewById(R.id.img_smile4).performClick();
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertEquals("Thank you for your valuable feedback.", alert());
        @SuppressWarnings("unchecked")
        Map<String, String> kept = ((List<Map<String, String>>) server("feedback")).get(sent);
        assertEquals(Arrays.asList("9876543210", "ravi.kumar@example.org", "Challan payment was quick", "Good"),
                Arrays.asList(kept.get("mobile"), kept.get("email"), kept.get("feedback"), kept.get("rating")));
        // Confirming the thank-you alert leads to a MainActivity, which next() waits for.
        press(BUTTON_POSITIVE);
        next(MainActivity.class);
    }

    @Test
    public void yourBookingsOpensTheThreeLists() {
        MainActivity home = login("9876543210", "111111");
        View bookings = tab(home, 2).getView();
        assertEquals("Ravi Kumar", text(bookings, R.id.username_txt));
        // The three rows start the marriage bookings, the challan bookings and the property
        // geo-tag history, in this order.
        List<Intent> started = opens(bookings, R.id.recyclerView);
        assertEquals(Arrays.asList(".bookings.HMRBookings", ".bookings.eChallanBookings", ".property_geo_tagging.PropertyGeoHistory"), screens(started));
        // Only the third row's Intent is checked for the extra back="home".
        assertEquals("home", started.get(2).getStringExtra("back"));
        assertTrue(home.isFinishing());
    }
}
