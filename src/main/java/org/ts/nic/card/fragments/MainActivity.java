/*
 * Home container activity shown after login. It reads the stored mobile number and department type
 * from the local login table, then fetches a statistics reply for that number. Only after that
 * reply parses does it set its layout. Entry 6 of the reply gives an SRO flag, saved to the
 * "isForSRO" preferences. Entry 7 lists menu numbers, saved as JSON to "MenuList". The bottom
 * navigation is built from those numbers and the department type, and the first fragment shown is
 * chosen from the "frag_series" intent extra.
 */
package org.ts.nic.card.fragments;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.helpdesk.HelpDeskDashboard;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

public class MainActivity extends AppCompatActivity {
    String version = "";
    String imeino = "";
    String sroStatus = "";
    String mobile = "";
    /**
     * The default "0" matches no numbered branch, so Home is shown; an intent extra replaces it.
     */
    String frag_series = "0";
    String user_type = "";
    String dept_type = "";
    private DataBase db;
    private Cursor cur;

    /**
     * Menu numbers from the reply's entry 7; "1" decides whether the Home item is added.
     */
    List<String> list_menu_no;

    /**
     * Set by the first Back press and cleared three seconds later; a second press within that
     * window finishes the activity.
     */
    private Boolean exit = false;

    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Steps run in order: open the database, read the extras, load the login details, then start
     * the network call that builds the UI.
     */
    public void init() {
        db = new DataBase(getApplicationContext());
        db.openDB();


        if (getIntent().getExtras() != null) {
            // When any extras are present, the "frag_series" value replaces the default exactly as
            // passed.
            frag_series = getIntent().getStringExtra("frag_series");
        }

        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) {
            Log.i("cursorcount", "" + cur.getCount());
        }
        // Columns are read by position: 1 for mobile, 6 for user type and 14 for department type.
        // With several rows the last row's values are kept.
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    user_type = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    dept_type = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();
                } while (cur.moveToNext());
            }
        }
        cur.close();

        // The mobile number stands in for the device id
        imeino = mobile;

        version = Utility.getAppVersion(MainActivity.this);

        // The statistics are fetched only when a connection is reported; otherwise an alert is
        // shown and setContentView is never reached.
        if (Utility.isConnectingToInternet(MainActivity.this)) {
            new AsyncTask_call_Statistics().execute();
        } else {
            Utility.getAlertNetNotConneccted(MainActivity.this, "Internet Connection");
        }
    }

    @Override
    public void onBackPressed() {
        if (exit) {
            finish();
        } else {
            Toast.makeText(this, "Press back again to Exit", Toast.LENGTH_SHORT).show();
            exit = true;
            // 3 * 1000 ms gives a three-second window for the second Back press.
            new Handler().postDelayed(() -> exit = false, 3 * 1000);
        }
    }

    /**
     * Fetches the statistics reply in the background and, on the UI thread, turns it into the
     * stored flags, the stored menu list and the navigation layout.
     */
    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {
        private String response_statics = "";
        private ProgressDialog progressDialog;
        private JSONArray jsonarray;

        @Override
        protected void onPreExecute() {

            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                // GET to the statistics URL with "/" and the mobile number (via imeino) appended.
                // The returned text is checked in onPostExecute for exception or HTML prefixes
                // before being read as JSON.
                response_statics = WsUtility.executePostHttps(Utility.url_get_Staticts+ "/" + imeino, "", "GET");
                if (Utility.showFlags == 1) {
                    Log.i("response_statics", "" + response_statics);
                }

                progressDialog.dismiss();
            } catch (Exception e) {
                // On failure response_statics stays "", which matches none of the checks below, so
                // new JSONArray("") throws and the inner toast is shown.
                progressDialog.dismiss();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            try {
                // The text before the first colon is compared with exception class names, e.g.
                // "java.net.UnknownHostException: host" leads to the technical-issue alert.
                String part1 = response_statics.split(":")[0];
                if (Utility.showFlags == 1) {
                    Log.i("part1==", "" + part1);
                }
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(MainActivity.this, "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(MainActivity.this, "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException")
                        || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(MainActivity.this, "Your network strength is weak, Please check it..");
                } else if (part1.split("-//")[0].equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                    Utility.getAlertMsg_not_avail(MainActivity.this, "Page not found.");
                } else {


                    try {
                        list_menu_no = new ArrayList<>();

                        jsonarray = new JSONArray(response_statics);
                        // A reply with fewer than seven entries throws JSONException here and
                        // reaches the inner toast.
                        JSONObject sroStatusEntry = jsonarray.getJSONObject(6);

                        if (jsonarray.length() > 0) {
                            sroStatus = sroStatusEntry.getString("sroStatus");
                            if (Utility.showFlags == 1) {
                                Log.i("sroStatus======", "" + sroStatus);
                            }

                            SharedPreferences pref = getSharedPreferences("isForSRO", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            // The SRO status is stored under "flag" in the "isForSRO" preferences
                            // for other screens to read.
                            editor.putString("flag", sroStatus);
                            editor.commit();
                        }

                        // Entry 7 must be an array of objects; each must have both "menu_no" and
                        // "menu_name", or getString throws.
                        JSONArray jsonArray = jsonarray.getJSONArray(7);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (Utility.showFlags == 1) {
                                Log.i("menu_no======", "" + jsonObject.getString("menu_no"));
                            }
                            list_menu_no.add(jsonObject.getString("menu_no"));

                            jsonObject.getString("menu_name");


                        }

                        SharedPreferences pref = getSharedPreferences("MenuList", MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        // Storing list in shared refrence
                        Gson gson = new Gson();
                        // Gson turns the list into a JSON array string, e.g. ["1","3"], stored
                        // under "menu".
                        String json = gson.toJson(list_menu_no);
                        editor.putString("menu", json);
                        editor.commit();


                        // The layout is set only after a parsed reply, so findViewById and the
                        // navigation exist only on this path.
                        setContentView(R.layout.new_activity_main);

                        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);


                        // Item ids 1 to 5 match the listener's switch cases. Home is added only
                        // when "1" is listed, and the other four items are always added. For
                        // example the list ["2","4"] gives Bookings, item 3, Profile and Feedback.
                        if (list_menu_no.contains("1")) {
                            bottomNavigationView.getMenu().add(0, 1, 0, R.string.menu_home)
                                    .setIcon(R.drawable.new_home);
                        }

                        bottomNavigationView.getMenu().add(0, 2, 0, R.string.menu_bookings)
                                .setIcon(R.drawable.new_edit);


                        // Departments "igrs" and "nic" get Help Desk and all others get About Us,
                        // both under id 3. The listener repeats the same test to choose the
                        // matching fragment.
                        if (dept_type.equalsIgnoreCase("igrs") || dept_type.equalsIgnoreCase("nic")) {
                            bottomNavigationView.getMenu().add(0, 3, 0, R.string.menu_helpdesk)
                                    .setIcon(R.drawable.new_helpdesk);
                        } else {
                            bottomNavigationView.getMenu().add(0, 3, 0, R.string.menu_about_us)
                                    .setIcon(R.drawable.new_aboutus);
                        }


                        bottomNavigationView.getMenu().add(0, 4, 0, R.string.menu_profile)
                                .setIcon(R.drawable.new_account);


                        bottomNavigationView.getMenu().add(0, 5, 0, R.string.menu_feedback)
                                .setIcon(R.drawable.new_feedback);

                        // Each selection swaps the fragment in frame_layout and returns true so
                        // the item shows as selected.
                        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {

                            Fragment fragment = null;
                            switch (item.getItemId()) {
                                case 1:
                                    fragment = HomeFragment.newInstance();
                                    break;
                                case 2:
                                    fragment = YourBookings.newInstance();
                                    break;
                                case 3:
                                    if (dept_type.equalsIgnoreCase("igrs") || dept_type.equalsIgnoreCase("nic")) {
                                        fragment = HelpDeskDashboard.newInstance();
                                    } else {
                                        fragment = AboutUs.newInstance();
                                    }
                                    break;
                                case 4:
                                    fragment = UserProfile.newInstance();
                                    break;
                                case 5:
                                    fragment = Feedback.newInstance();
                                    break;

                            }
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, fragment);
                            transaction.commit();
                            return true;
                        });

                        // Picks the first fragment. "3" is honoured only for the igrs or nic
                        // departments, and any other value, including the default "0", shows Home.
                        if (frag_series.equalsIgnoreCase("1")) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, HomeFragment.newInstance());
                            transaction.commit();
                        } else if (frag_series.equalsIgnoreCase("2")) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, YourBookings.newInstance());
                            transaction.commit();
                        } else if (frag_series.equalsIgnoreCase("3")
                                && (dept_type.equalsIgnoreCase("igrs") || dept_type.equalsIgnoreCase("nic"))) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, HelpDeskDashboard.newInstance());
                            transaction.commit();
                        } else if (frag_series.equalsIgnoreCase("4")) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, UserProfile.newInstance());
                            transaction.commit();
                        } else if (frag_series.equalsIgnoreCase("5")) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, Feedback.newInstance());
                            transaction.commit();
                        } else {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.frame_layout, HomeFragment.newInstance());
                            transaction.commit();
                        }
                        // Checks the item for the fragment just shown. Because && binds tighter
                        // than ||, "2", "4" and "5" map to their own id, "3" only for igrs or nic,
                        // and anything else maps to 1. For example "3" with another department
                        // gives 1. If Home was not added, findItem returns null and nothing is
                        // checked.
                        MenuItem shown = bottomNavigationView.getMenu().findItem(frag_series.matches("[245]") || frag_series.equals("3") && (dept_type.equalsIgnoreCase("igrs") || dept_type.equalsIgnoreCase("nic")) ? Integer.parseInt(frag_series) : 1);
                        if (shown != null) shown.setChecked(true);

                    } catch (JSONException e) {
                        // A reply that is not the expected JSON shape ends in this toast.
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // Any other failure while handling the reply, including the null-check paths
                // above, ends in the same toast.
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
