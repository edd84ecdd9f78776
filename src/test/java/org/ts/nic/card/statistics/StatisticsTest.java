/*
 * Robolectric tests drive the statistics screens from the dashboard and check them against the
 * JSON array that the screens fetch. Each test opens a screen, takes the same array through
 * figures(), and compares view text or chart entries with one element of it, chosen by position: 0
 * dashboard counts, 1 documents registered, 2 e-stamp challans, 3 deemed applications, 4
 * encumbrances, 5 data entry by deed type, 6 SRO status. The card clicked on the dashboard saves a
 * "flag" preference, and that flag picks which element the drawer screen and both charts show.
 * Screens fill their views after their fetch returns, so checks first wait for the value expected
 * last.
 */
package org.ts.nic.card.statistics;

import static org.junit.Assert.assertEquals;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.idle;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.screenshot;
import static org.ts.nic.card.StandIn.server;
import static org.ts.nic.card.StandIn.text;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.data.Entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Statistics jobs 39-41 (JOBS.md) from a login at the start, and the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void standIn() {
        // Every test relies on StandIn being ready before its first login, fetch or activity.
        StandIn.ensure();
    }

    /** The stand-in's figures, as the screens fetch them. */
    private static JSONArray figures() throws JSONException {
        // The request matches the screens' own: a GET with an empty body to url_get_Staticts plus
        // a fixed suffix, so the test and the app read the same answer.
        return new JSONArray(WsUtility.executePostHttps(Utility.url_get_Staticts + "/9999999999", "", "GET"));
    }

    /** Waits for the screen's last figure, then checks each (view id, key of o) pair. */
    private static void shows(Activity a, JSONObject o, Object... idKey) throws JSONException {
        // idKey alternates view id and JSON key, so its length must be even. With six pairs the
        // length is 12, last is 10, idKey[10] is the last view and idKey[11] its key.
        int last = idKey.length - 2;
        String want = o.getString((String) idKey[last + 1]);
        // Only the last pair is awaited; once it shows, the earlier views are taken to be filled
        // too.
        waitFor(() -> want.equals(text(a, (Integer) idKey[last])));
        // The key is the assertion message, so a failure names the field. Values are compared as
        // raw strings, with no comma formatting, unlike the dashboard counts.
        for (int i = 0; i < idKey.length; i += 2) assertEquals((String) idKey[i + 1], o.getString((String) idKey[i + 1]), text(a, (Integer) idKey[i]));
    }

    private static void documents(Activity a, JSONArray f) throws JSONException {
        // Element 1 holds the document counts and revenue for today, month and year. It is checked
        // on the drawer at flag "0" and on New_Documents_Registered.
        shows(a, f.getJSONObject(1), R.id.txt_doc_reg_today, "todayDoc", R.id.txt_doc_reg_month, "monthDoc", R.id.txt_doc_reg_yaer, "yearDoc",
                R.id.txt_revenue_reg_today, "todayDocRev", R.id.txt_revenue_reg_month, "monthDocRev", R.id.txt_revenue_reg_yaer, "yearDocRev");
    }

    /** Login (the SRO user), the Home tile "Dashboard", the dashboard screen. */
    private static Dashboard dashboard() {
        // login returns the Home screen, tile clicks the Dashboard tile on it, and next takes the
        // activity that the click started.
        tile(login("9876500001", "222222"), R.string.hmr_dashboard);
        return next(Dashboard.class);
    }

    private static String flag(Activity a) {
        // Returns "" when no card has saved a flag yet.
        return a.getSharedPreferences("FLAG", Context.MODE_PRIVATE).getString("flag", "");
    }

    /** The FAB's chart dialog: the chart picked (0 = none), then Apply. */
    private static void chart(NavDrawer_MainActivity nav, int pick) {
        nav.findViewById(R.id.fab).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // A pick of 0 clicks no chart type, so Apply shows the "Please select Chart Type" alert.
        if (pick != 0) d.findViewById(pick).performClick();
        d.findViewById(R.id.btn_apply).performClick();
    }

    private static void drawer(NavDrawer_MainActivity nav, int position) {
        ListView list = nav.findViewById(R.id.drawerList);
        // A fresh row view is built for the position, as the click needs one. idle() then runs the
        // queued work, so the toolbar title and figures change before the caller checks them.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static List<Float> values(List<? extends Entry> entries) {
        List<Float> l = new ArrayList<>();
        for (Entry e : entries) l.add(e.getVal());
        return l;
    }

    private static List<Float> values(JSONObject o, String... keys) throws JSONException {
        List<Float> l = new ArrayList<>();
        // JSON strings are parsed to Float to compare with chart entry values; a non-numeric
        // string throws NumberFormatException.
        for (String k : keys) l.add(Float.parseFloat(o.getString(k)));
        return l;
    }

    /** Sale + mortgage + gift + lease of each period. */
    private static List<Float> totals(JSONObject pde) throws JSONException {
        List<Float> l = new ArrayList<>();
        for (String p : new String[]{"today", "month", "year"})
            l.add((float) (pde.getInt(p + "Sale") + pde.getInt(p + "Mortgage") + pde.getInt(p + "Gift") + pde.getInt(p + "Lease")));
        return l;
    }

    @Test
    public void dashboardShowsTheCountsAndOpensEachStatisticsScreen() throws Exception {
        Dashboard d = dashboard();
        JSONArray f = figures();
        JSONObject c = f.getJSONObject(0);
        // The dashboard shows counts with commas, so the expected values go through the same
        // formatNumWithComma.
        String challans = Utility.formatNumWithComma(f.getJSONObject(2).getString("yearTotalChallan"));
        // The challan count is awaited first, as it comes from element 2 and not from the counts
        // element.
        waitFor(() -> challans.equals(text(d, R.id.txt_count_estamps_revenue)));
        // Revenue is the only count shown unformatted, with " (in Crores)" appended.
        assertEquals(Arrays.asList(Utility.formatNumWithComma(c.getString("docReg")), c.getString("revenueDocReg") + " (in Crores)",
                Utility.formatNumWithComma(c.getString("deempApplication")), Utility.formatNumWithComma(c.getString("ec")),
                Utility.formatNumWithComma(c.getString("pde"))), Arrays.asList(text(d, R.id.txt_count_doc_reg),
                text(d, R.id.txt_count_revenue_on_reg_doc), text(d, R.id.txt_count_mutation), text(d, R.id.txt_count_encumbrances),
                text(d, R.id.txt_count_data_entry)));
        // The dashboard saves element 6's sroStatus under preferences "isForSRO".
        assertEquals(f.getJSONObject(6).getString("sroStatus"), d.getSharedPreferences("isForSRO", Context.MODE_PRIVATE).getString("flag", ""));

        d.findViewById(R.id.card_revenue_on_reg_doc).performClick();
        // The revenue card opens no screen; it only toasts the under-development text.
        assertEquals(d.getString(R.string.under_dev), ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.card_doc_reg).performClick();
        // The documents card saves flag "0" and the data-entry card saves "5", both before
        // starting NavDrawer_MainActivity. The other three cards start their own activities.
        assertEquals("0", flag(d));
        next(NavDrawer_MainActivity.class);
        d.findViewById(R.id.card_estamps_revenue).performClick();
        next(New_eStamps_Revenue.class);
        d.findViewById(R.id.card_mutation).performClick();
        next(New_Deemed_Application.class);
        d.findViewById(R.id.card_Encumbrances).performClick();
        next(New_Statement_Of_Encumbrances.class);
        d.findViewById(R.id.card_data_entry).performClick();
        assertEquals("5", flag(d));
        next(NavDrawer_MainActivity.class);
    }

    /** Documents registered in the drawer, its bar and pie charts (target/screenshots/bar.png, pie.png), data entry. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void documentsRegisteredWithDrawerDataEntryAndBarAndPieCharts() throws Exception {
        // Opening through the documents card sets flag "0", so the drawer, the bar chart and the
        // pie chart all use element 1.
        dashboard().findViewById(R.id.card_doc_reg).performClick();
        NavDrawer_MainActivity nav = next(NavDrawer_MainActivity.class);
        JSONArray f = figures();
        assertEquals(nav.getString(R.string.nav_item_doc_reg), text(nav, R.id.toolbar_title));
        documents(nav, f);
        chart(nav, 0);
        // Apply with no chart type picked shows this alert and opens no chart.
        assertEquals("Please select Chart Type", alert());

        chart(nav, R.id.txt_chart_bar);
        BarchartActivity bar = next(BarchartActivity.class);
        // list_name is only assigned once the chart data has loaded, so a non-null value marks the
        // entry lists as ready.
        waitFor(() -> bar.list_name != null);
        // group1 holds the document counts and group2 the revenue, each in today, month, year
        // order.
        assertEquals(values(f.getJSONObject(1), "todayDoc", "monthDoc", "yearDoc"), values(bar.list_group1_doc));
        assertEquals(values(f.getJSONObject(1), "todayDocRev", "monthDocRev", "yearDocRev"), values(bar.list_group2_revenue));
        // Drawing the chart to a PNG needs the NATIVE graphics mode set on this test.
        screenshot(bar, "bar.png");

        bar.onBackPressed();
        // Back starts NavDrawer_MainActivity again, so the new instance is taken from next()
        // instead of reusing the old one.
        nav = next(NavDrawer_MainActivity.class);
        chart(nav, R.id.txt_chart_pie);
        PiechartActivity pie = next(PiechartActivity.class);
        waitFor(() -> pie.list_name != null);
        assertEquals(values(f.getJSONObject(1), "todayDoc", "monthDoc", "yearDoc"), values(pie.list_group1_doc));
        assertEquals(values(f.getJSONObject(1), "todayDocRev", "monthDocRev", "yearDocRev"), values(pie.list_group2_revenue));
        // With revenue data present, the second pie is shown; at flag "5" it is hidden.
        assertEquals(View.VISIBLE, pie.findViewById(R.id.pieChart2).getVisibility());
        screenshot(pie, "pie.png");

        pie.onBackPressed();
        nav = next(NavDrawer_MainActivity.class);
        // Drawer position 5 is data entry, shown from element 5 as four deed types for three
        // periods.
        drawer(nav, 5);
        assertEquals(nav.getString(R.string.nav_item_data_entry), text(nav, R.id.toolbar_title));
        shows(nav, f.getJSONObject(5), R.id.txt_sale_today, "todaySale", R.id.txt_sale_month, "monthSale", R.id.txt_sale_year, "yearSale",
                R.id.txt_mortgage_today, "todayMortgage", R.id.txt_mortgage_month, "monthMortgage", R.id.txt_mortgage_year, "yearMortgage",
                R.id.txt_gift_today, "todayGift", R.id.txt_gift_month, "monthGift", R.id.txt_gift_year, "yearGift",
                R.id.txt_lease_today, "todayLease", R.id.txt_lease_month, "monthLease", R.id.txt_lease_year, "yearLease");

        // Built directly, New_Documents_Registered needs no flag and still shows element 1.
        documents(Robolectric.buildActivity(New_Documents_Registered.class).setup().get(), f);
    }

    @Test
    public void eStampsRevenueDeemedApplicationsAndEncumbranceStatementsShowTheirFigures() throws Exception {
        Dashboard d = dashboard();
        JSONArray f = figures();
        d.findViewById(R.id.card_estamps_revenue).performClick();
        New_eStamps_Revenue stamps = next(New_eStamps_Revenue.class);
        List<Object> idKey = new ArrayList<>();
        // The 18 view ids are built from resource names. For example, {"dur_month","month"} with
        // {"off_chal","TotalOfflineChallan"} gives view txt_dur_month_off_chal and key
        // monthTotalOfflineChallan.
        for (String[] p : new String[][]{{"today", "today"}, {"dur_month", "month"}, {"dur_year", "year"}})
            for (String[] k : new String[][]{{"tot_chal", "TotalChallan"}, {"tot_amount", "TotalAmount"}, {"off_chal", "TotalOfflineChallan"},
                    {"off_amount", "TotalOfflineAmount"}, {"online_chal", "TotalOnlineChallan"}, {"online_amount", "TotalOnlineAmount"}}) {
                idKey.add(stamps.getResources().getIdentifier("txt_" + p[0] + "_" + k[0], "id", stamps.getPackageName()));
                idKey.add(p[1] + k[1]);
            }
        shows(stamps, f.getJSONObject(2), idKey.toArray());

        d.findViewById(R.id.card_mutation).performClick();
        New_Deemed_Application deemed = next(New_Deemed_Application.class);
        shows(deemed, f.getJSONObject(3), R.id.txt_doc_reg_today, "todayDeem", R.id.txt_doc_reg_month, "monthDeem", R.id.txt_doc_reg_yaer, "yearDeem",
                R.id.txt_revenue_reg_today, "todayDeemFee", R.id.txt_revenue_reg_month, "monthDeemFee", R.id.txt_revenue_reg_yaer, "yearDeemFee");
        // The year label comes from the device clock, not from the figures.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(deemed, R.id.txt_year));

        d.findViewById(R.id.card_Encumbrances).performClick();
        // Encumbrances are checked for today and month only.
        shows(next(New_Statement_Of_Encumbrances.class), f.getJSONObject(4), R.id.txt_doc_reg_today, "todayEc", R.id.txt_doc_reg_month, "monthEc");
    }

    /** The saved flag picks the figures: "5" (the data-entry card, drawer position 5) charts element 5's totals. */
    @Test
    public void theFlagPicksTheFiguresOfTheDrawerAndTheCharts() throws Exception {
        JSONArray f = figures();
        // The dashboard is built without a login. The data-entry card saves "5", which switches
        // the drawer and charts to element 5.
        Robolectric.buildActivity(Dashboard.class).setup().get().findViewById(R.id.card_data_entry).performClick();
        NavDrawer_MainActivity nav = next(NavDrawer_MainActivity.class);
        assertEquals(nav.getString(R.string.nav_item_data_entry), text(nav, R.id.toolbar_title));
        chart(nav, R.id.txt_chart_bar);
        BarchartActivity bar = next(BarchartActivity.class);
        waitFor(() -> bar.list_name != null);
        // At flag "5", the single bar series holds each period's sum of the four deed types, and
        // the revenue series stays empty.
        assertEquals(totals(f.getJSONObject(5)), values(bar.list_group1_doc));
        assertEquals(0, bar.list_group2_revenue.size());

        bar.onBackPressed();
        chart(next(NavDrawer_MainActivity.class), R.id.txt_chart_pie);
        PiechartActivity pie = next(PiechartActivity.class);
        waitFor(() -> pie.list_name != null);
        assertEquals(totals(f.getJSONObject(5)), values(pie.list_group1_doc));
        assertEquals(View.GONE, pie.findViewById(R.id.pieChart2).getVisibility());

        pie.onBackPressed();
        nav = next(NavDrawer_MainActivity.class);
        // Choosing drawer position 0 saves flag "0" again, so the screen switches back to element
        // 1.
        drawer(nav, 0);
        assertEquals("0", flag(nav));
        documents(nav, f);
    }

    @Test
    public void anEmptyAnswerShowsNoData() {
        // The finally block turns the empty answer off again, so a failure here cannot empty the
        // figures for later tests.
        server("setStatisticsEmpty", true);
        try {
            Robolectric.buildActivity(BarchartActivity.class).setup();
            waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
            // The toast is reset so the next wait cannot pass on the earlier toast with the same
            // text.
            ShadowToast.reset();
            Robolectric.buildActivity(PiechartActivity.class).setup();
            waitFor(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
            // No reset is needed before this one: its expected text differs from the toast before
            // it.
            Robolectric.buildActivity(New_eStamps_Revenue.class).setup();
            waitFor(() -> "No records".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            Robolectric.buildActivity(NavDrawer_MainActivity.class).setup();
            waitFor(() -> "No records".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server("setStatisticsEmpty", false);
        }
    }
}
