/*
 * Checks the app version with a server, then decides which screen to show. onCreate starts
 * checkVersion. When online, checkVersion runs a background task that fetches the version details.
 * Its onPostExecute parses the JSON reply, stores the server version in the "Version" preferences
 * and either shows the maintenance text or calls ifVersionHandled. ifVersionHandled queries
 * locally stored login rows: with none it sets up a two-tab Login/Signup pager, otherwise it opens
 * Login and finishes. Error replies lead to alerts or to ExceptionActivity.
 */
package org.ts.nic.card.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.ExceptionActivity;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.LoginTab;
import org.ts.nic.card.fragments.SignupTab;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

/**
 * Implements both fragment listener interfaces so the LoginTab and SignupTab fragments can call
 * back into this activity; no content view is set until ifVersionHandled finds no stored login
 * rows.
 */
public class NewLoginPager extends AppCompatActivity implements LoginTab.OnFragmentInteractionListener, SignupTab.OnFragmentInteractionListener {

    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Both are assigned in ifVersionHandled; the cursor is closed at the end of that method after
     * whichever branch ran.
     */
    private DataBase db;
    private Cursor cur;
    /**
     * Local app version read in checkVersion; in this code it is only written to the debug log.
     */
    String version = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is deliberately not set here, because which screen appears depends on the
        // version reply and the stored login rows.
        checkVersion();
    }

    private void checkVersion() {
        version = Utility.getAppVersion(this);
        if (Utility.isConnectingToInternet(this.getApplicationContext())) {
            // A fresh task is created on each call because an AsyncTask instance can be executed
            // only once.
            new AsyncTask_VersionDetails().execute();
        } else {
            Utility.getAlertNetNotConneccted(NewLoginPager.this, "Internet Connection");
        }
    }

    private void ifVersionHandled() {
        db = new DataBase(NewLoginPager.this.getApplicationContext());
        db.openDB();
        try {
            cur = db.getLoginDetails();
            // Utility.showFlags == 1 gates every debug log in this class.
            if (Utility.showFlags == 1)
                Log.i("cursorcount", "" + cur.getCount());
        } catch (Exception e) {
        }
        // Zero stored rows means a login or signup is needed, so the tab screen is built; one or
        // more rows go straight to the Login activity.
        if (cur.getCount() == 0) {
            setContentView(R.layout.new_login);
            viewPager = findViewById(R.id.pager);
            tabLayout = findViewById(R.id.tablayout);
            // The tab count is read from the tabs declared in the inflated layout, before
            // setupWithViewPager links the pager.
            PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), this, tabLayout.getTabCount());
            viewPager.setAdapter(pageAdapter);
            tabLayout.setupWithViewPager(viewPager);
            // Keeps the selected tab in step when the user swipes between pages.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        } else if (cur.getCount() > 0) {
            if (Utility.showFlags == 1)
                Log.i("cursorcount", "==hai==" + cur.getCount());

            Intent intent = new Intent(NewLoginPager.this.getApplicationContext(), Login.class);
            startActivity(intent);
            // Finishing removes this screen so Back from Login does not return to it.
            finish();
        } else {
            Toast.makeText(NewLoginPager.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        cur.close();
    }

    /**
     * Maps pager positions to fragments; position 0 is Login and 1 is Signup, matching the titles
     * array.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        private Context context;
        int totalTabs;
        String[] titles = {"Login", "Signup"};

        public PageAdapter(FragmentManager fm, Context context, int totalTabs) {
            super(fm);
            this.context = context;
            this.totalTabs = totalTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new LoginTab();
                    break;
                case 1:
                    fragment = new SignupTab();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return totalTabs;
        }
    }

    /**
     * onPreExecute shows a spinner on the UI thread, doInBackground makes the request, and
     * onPostExecute parses it on the UI thread; the reply travels between phases in the
     * response_version field rather than the task result.
     */
    private class AsyncTask_VersionDetails extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_version = "", statusCode = "", statusMessage = "", resultFromServer = "", versionFromServer = "", maintenanceMessage = "";

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(NewLoginPager.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot dismiss the spinner while the request runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // GET request to Utility.url_Version with an empty body; the reply text is kept
                // as-is for onPostExecute.
                response_version = WsUtility.executePostHttps(Utility.url_Version, "", "GET");

                if (Utility.showFlags == 1)
                    Log.i("response_version", "" + response_version);

            } catch (Exception e) {
                progressDialog.dismiss();
            }
            // Returns null, which is why onPostExecute ignores its result parameter.
            return null;
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // Takes the text before the first colon: "java.net.ConnectException: failed" gives
                // "java.net.ConnectException", while a JSON reply such as {"statusCode":"200",...}
                // gives "{\"statusCode\"", which matches no exception name and falls through to
                // JSON parsing.
                String part1 = response_version.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", "" + part1);

                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    Utility.getAlertMsg_Technical(NewLoginPager.this);
                } else if (part1.equalsIgnoreCase("java.net.ConnectException")
                        || part1.equalsIgnoreCase("java.net.SocketTimeoutException")
                        || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsg_Network(NewLoginPager.this);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response_version);

                        if (Utility.showFlags == 1)
                            Log.i("jsonObject length==", "" + jsonObject.length());

                        // An empty object matches no branch, so no screen change happens.
                        if (jsonObject.length() > 0) {
                            statusCode = jsonObject.getString("statusCode");
                            statusMessage = jsonObject.getString("statusMessage");
                            // "result" holds JSON array text, which is parsed again below.
                            resultFromServer = jsonObject.getString("result");
                            // Both checks ignore case, so "success" also passes.
                            if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                JSONArray jsonArray = new JSONArray(resultFromServer);
                                jsonObject = jsonArray.getJSONObject(0);

                                if (jsonArray.length() > 0) {
                                    versionFromServer = jsonObject.getString("version_no");
                                    maintenanceMessage = jsonObject.getString("maintenance_activity");

                                    // Private "Version" preferences; commit writes the stored
                                    // value synchronously.
                                    SharedPreferences shp = getSharedPreferences("Version", MODE_PRIVATE);

                                    SharedPreferences.Editor editor = shp.edit();
                                    editor.putString("version", versionFromServer);

                                    if (Utility.showFlags == 1)
                                        Log.i("version==login===", version);
                                    editor.commit();
                                    // Android's JSONObject.getString returns the text "null" for a
                                    // JSON null, which here means there is no maintenance notice;
                                    // any other text shows the notice instead of continuing to
                                    // ifVersionHandled.
                                    if (!maintenanceMessage.equalsIgnoreCase("null")) {
                                        Utility.get_New_Alert_Info(NewLoginPager.this, maintenanceMessage, false, NewLoginPager.class);
                                    } else {
                                        ifVersionHandled();
                                    }
                                }
                            } else {
                                // A status other than 200/SUCCESS sends the user to
                                // ExceptionActivity and closes this screen.
                                Intent intent = new Intent(NewLoginPager.this.getApplicationContext(), ExceptionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed reply or a missing key takes the same route as a failed
                        // status.
                        Intent intent = new Intent(NewLoginPager.this.getApplicationContext(), ExceptionActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (Exception ex) {
                // Any other exception thrown while handling the reply also ends in
                // ExceptionActivity.
                Intent intent = new Intent(NewLoginPager.this.getApplicationContext(), ExceptionActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
