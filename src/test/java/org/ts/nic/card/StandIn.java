package org.ts.nic.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.ts.nic.card.authentication.NewLoginPager;
import org.ts.nic.card.fragments.LoginTab;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.sqlite.DataBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test harness, not a test. The back-end stand-in (stubs/server) and the header handler (stubs/android-http)
 * are started once per JVM from the system class loader, so every Robolectric sandbox shares them; the
 * system property card.server is the guard and is set before any sandbox loads Utility. Plus the steps
 * the job tests share: wait on the main looper, follow the app to its next screen, log a seeded user in,
 * type into and read fields, pick from lists.
 */
public final class StandIn {

    /** The running stand-in, kept in the system properties for every class loader. */
    static final String SERVER = "card.standin";

    /** Starts the stand-in on a free loopback port and sets card.server, unless it is set; installs android-http. */
    public static void ensure() {
        try {
            ClassLoader host = ClassLoader.getSystemClassLoader();
            if (System.getProperty("card.server") == null) {
                Object s = host.loadClass("org.ts.nic.card.server.StandInServer").getMethod("start", int.class).invoke(null, 0);
                System.getProperties().put(SERVER, s);
                System.setProperty("card.server", "http://127.0.0.1:" + s.getClass().getMethod("getPort").invoke(s));
            }
            host.loadClass("org.ts.nic.card.androidhttp.AndroidHttp").getMethod("install").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls a switch or view of the running stand-in by name (setMaintenance, setVersionCheckFails, otpOf, user). */
    public static Object server(String method, Object... args) {
        Object s = System.getProperties().get(SERVER);
        try {
            for (java.lang.reflect.Method m : s.getClass().getMethods())
                if (m.getName().equals(method)) return m.invoke(s, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(method);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds; the app's AsyncTasks answer from real threads. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    /** The Intent of the screen the app started last and nobody took yet, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the screen the app starts next, checks it is cls and brings it up. */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = started()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    /** Waits for an alert (not a progress dialog) and returns its message. */
    public static String alert() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Presses the alert's button (AlertDialog.BUTTON_POSITIVE or _NEGATIVE). */
    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Runs the program's start and waits for the version check to show the login/signup tabs. */
    public static NewLoginPager start() {
        ensure();
        return tabs(Robolectric.buildActivity(NewLoginPager.class).setup().get());
    }

    /** Waits for the version check to show the login/signup tabs of pager. */
    public static NewLoginPager tabs(NewLoginPager pager) {
        waitFor(() -> pager.findViewById(R.id.pager) != null);
        return pager;
    }

    /** The view with this id in the pager's tab (LoginTab or SignupTab; both use ids like ed_mobile). */
    public static <V extends View> V tabView(NewLoginPager pager, Class<? extends Fragment> tab, int id) {
        for (Fragment f : pager.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(id);
        throw new IllegalStateException("no tab " + tab);
    }

    /** Logs a seeded user (stubs/server/data/users.csv) in from the start: LoginTab, then Home. */
    public static MainActivity login(String mobile, String mpin) {
        NewLoginPager pager = start();
        ((TextView) tabView(pager, LoginTab.class, R.id.ed_mobile)).setText(mobile);
        ((TextView) tabView(pager, LoginTab.class, R.id.ed_mpin)).setText(mpin);
        tabView(pager, LoginTab.class, R.id.btn_submit).performClick();
        return home();
    }

    /** Waits for Home to be started and for its statistics to build the bottom navigation. */
    public static MainActivity home() {
        MainActivity home = next(MainActivity.class);
        waitFor(() -> home.findViewById(R.id.navigation) != null);
        return home;
    }

    /** Taps Home's tile whose title starts with the string title (tiles below the screen are bound apart). */
    public static void tile(MainActivity home, int title) {
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (View row : rows(tiles)) {
            if (((TextView) row.findViewById(R.id.txt_title)).getText().toString().startsWith(home.getString(title))) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + home.getString(title));
    }

    /** The rows of a RecyclerView, each bound by its adapter as on screen (also those below the screen). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            rows.add(h.itemView);
        }
        return rows;
    }

    /** The ListView id of a once its request has answered (its adapter is set). */
    public static ListView list(Activity a, int id) {
        ListView list = a.findViewById(id);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The position of item in a, or -1. */
    public static int index(Adapter a, String item) {
        for (int i = 0; a != null && i < a.getCount(); i++) if (item.equals(String.valueOf(a.getItem(i)))) return i;
        return -1;
    }

    /** Waits for the drop-down list to hold item after its placeholder, then picks it as a tap on the list does. */
    public static void choose(AutoCompleteTextView field, String item) {
        waitFor(() -> index(field.getAdapter(), item) > 0);
        int i = index(field.getAdapter(), item);
        field.setText(item, false);
        field.getOnItemClickListener().onItemClick(null, null, i, i);
    }

    private static TextView field(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (TextView) v;
    }

    /** Types into a TextView or the EditText of a TextInputLayout. */
    public static void type(Activity a, int id, String text) {
        field(a, id).setText(text);
        idle();
    }

    public static String text(Activity a, int id) {
        return field(a, id).getText().toString();
    }

    /** The error a check set on the field (on the TextInputLayout or on its EditText). */
    public static String error(Activity a, int id) {
        View v = a.findViewById(id);
        return String.valueOf(v instanceof TextInputLayout && ((TextInputLayout) v).getError() != null
                ? ((TextInputLayout) v).getError() : field(a, id).getError());
    }

    /** The app's database, opened as the screens open it. */
    public static DataBase db() {
        DataBase db = new DataBase(RuntimeEnvironment.getApplication());
        db.openDB();
        return db;
    }

    /** Draws the screen of a to target/screenshots/name beside test-classes (with the lead's build) and returns the file. */
    public static File screenshot(Activity a, String name) throws IOException, URISyntaxException {
        File dir = new File(new File(ClassLoader.getSystemResource("robolectric.properties").toURI()).getParentFile().getParentFile(), "screenshots");
        dir.mkdirs();
        View decor = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File png = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Empties FileProvider's static cache of folders, which holds the first test's temporary folders (call @Before). */
    public static void freshFileProvider() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A document registration challan made at the stand-in's DocReg_POST for this remitter: {challan no, passcode}. */
    public static String[] challan(String mobile) {
        ensure();
        String body = "{\"remittername\":\"Ravi Kumar\",\"remitteraddress\":\"3-4-70 Station Road\",\"remittermobileno\":\"" + mobile
                + "\",\"confirmmobileno\":\"" + mobile + "\",\"user_mobile\":\"" + mobile + "\",\"district\":\"15|2\",\"srocode\":\"1501\","
                + "\"localbodycode\":\"201\",\"minoreCode\":\"3\",\"majorCode\":\"03|Gift\",\"executantname\":\"K Narasimha\","
                + "\"executantaddress\":\"Vikarabad\",\"claimantname\":\"P Anitha\",\"claimantaddress\":\"Dharur\",\"noofsheetsindoc\":\"10\","
                + "\"stampduty\":\"24000\",\"transferduty\":\"0\",\"registrationfees\":\"0\",\"usercharges\":\"500\",\"mutationcharges\":\"1000\","
                + "\"harithanidhi\":\"50\",\"total\":\"25550\"}";
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("card.server") + "/DocReg_POST").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("autho", "Basic dTpw");
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String[] r = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\\|\\|");
            assertEquals("SUCCESS", r[0]);
            return new String[]{r[1], r[2]};
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
