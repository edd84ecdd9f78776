package org.ts.nic.card.echallans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.idle;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.type;
import static org.ts.nic.card.StandIn.waitFor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.utilities.Utility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Steps the e-challan job tests share (not a test): the screens as a user drives them, and the stand-in's view. */
public final class Forms {

    /** Logs the seeded citizen in from the start and opens the Home tile with this title. */
    public static <T extends Activity> T fromHome(int title, Class<T> cls) {
        tile(login("9876543210", "111111"), title);
        return next(cls);
    }

    /** From the start to the e-challan menu, then the form behind one of its tiles. */
    public static <T extends Activity> T form(int tile, Class<T> cls) {
        fromHome(R.string.hmr_online_epay, NewDashboard_OnlineeChallanPayment.class).findViewById(tile).performClick();
        return next(cls);
    }

    /** Clicks the clickable view around the shown text (a bookings tile). */
    public static void tap(Activity a, String text) {
        View[] v = new View[1];
        waitFor(() -> (v[0] = find(a.getWindow().getDecorView(), text)) != null);
        while (!v[0].isClickable()) v[0] = (View) v[0].getParent();
        v[0].performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Picks entry pos of a list once it is loaded, as a tap on the drop-down does. */
    public static void pick(Activity a, int id, int pos) {
        AutoCompleteTextView v = a.findViewById(id);
        waitFor(() -> v.getAdapter() != null && v.getAdapter().getCount() > pos);
        v.setText(v.getAdapter().getItem(pos).toString(), false);
        v.getOnItemClickListener().onItemClick(null, v, pos, pos);
        idle();
    }

    /** The remitter step every form opens with (the mobile is prefilled from the login). */
    public static void remitter(Activity a, String pan, String aadhar) {
        type(a, R.id.ed_name, "Ravi Kumar");
        type(a, R.id.ed_address, "5-9-22, Abids Road, Hyderabad");
        type(a, R.id.ed_pan_no, pan);
        type(a, R.id.ed_aadhar, aadhar);
        click(a, R.id.txt_continue_remitter);
    }

    /** Register, then the payment screen for the challan the stand-in made; returns that stored challan. */
    public static Map<String, Object> register(Activity a) {
        click(a, R.id.btn_register);
        WebViewActivity pay = next(WebViewActivity.class);
        String no = RuntimeEnvironment.getApplication().getSharedPreferences("response-eChallan", Context.MODE_PRIVATE).getString("challanNo", "");
        assertEquals(no, challan(no).get("challan_no"));
        payPage = shadowOf((WebView) pay.findViewById(R.id.webView1)).getLastLoadedUrl();
        return challan(no);
    }

    /** The URL the last payment screen loaded. */
    public static String payPage;

    @SuppressWarnings("unchecked")
    public static Map<String, Object> challan(String no) {
        for (Map<String, Object> c : (List<Map<String, Object>>) StandIn.server("challans"))
            if (c.get("challan_no").equals(no)) return c;
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Object sent(Map<String, Object> c, String key) {
        return ((Map<String, Object>) c.get("request")).get(key);
    }

    /** A GET (json null) or a POST with the screens' credential header; the body. */
    public static String http(String url, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("autho", "Basic VVNFUjpQQVNT");
            if (json != null) {
                c.setDoOutput(true);
                try (OutputStream o = c.getOutputStream()) {
                    o.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(b);
            }
            return b.toString("UTF-8");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A non-registration challan made for this login mobile (as from another device); {status, challanNo, referenceNo}. */
    public static String[] seed(String mobile) {
        return http(Utility.url_Non_Reg, "{\"remittername\":\"Ravi Kumar\",\"remitteraddress\":\"Abids Road\",\"remitteraadharno\":\"234567890124\","
                + "\"remittermobileno\":\"" + mobile + "\",\"confirmmobileno\":\"" + mobile + "\",\"dsd\":1000,\"total\":1000,"
                + "\"whomname\":\"Suresh Rao\",\"user_mobile\":\"" + mobile + "\"}").split("\\|\\|");
    }
}
