/*
 * Shows challan counts and amounts for today, the month and the year, fetched from a web service
 * and written into eighteen text views. onCreate sets up the toolbar and a custom popup menu,
 * binds the views, then starts AsyncTask_call_Statistics only when a connection is reported. The
 * task's background step keeps the raw reply in a field. onPostExecute, on the UI thread, turns it
 * into a technical-issue alert, a weak-network alert, or a JSON parse of the array element at
 * index 2. Most popup items, the toolbar home button and back start another activity and finish
 * this one.
 */
package org.ts.nic.card.statistics;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

/**
 * The screen is locked to portrait, and all data comes from a single request made in onCreate,
 * with no refresh or retry in this class.
 */
public class New_eStamps_Revenue extends AppCompatActivity {

    Toolbar mToolbar;
    /**
     * Set once in onCreate from Utility.isConnectingToInternet and read only there, to decide
     * whether to start the request.
     */
    boolean networkAvailability = false;

    /**
     * Built by setPopUpWindow during onCreate, so it is non-null for the menu click listener and
     * for onDestroy; it holds the inflated custom_menu layout.
     */
    PopupWindow mypopupWindow;
    private TextView toolbar_title, txt_menu;

    /**
     * Fixed value appended as the last path segment of the statistics URL in doInBackground;
     * nothing in this class changes it.
     */
    String imeino = "9999999999";

    /**
     * Filled from todayTotalChallan, todayTotalOfflineChallan and todayTotalOnlineChallan; the
     * views on the next line take the matching todayTotal...Amount keys.
     */
    TextView txt_today_tot_chal, txt_today_off_chal, txt_today_online_chal;
    TextView txt_today_tot_amount, txt_today_off_amount, txt_today_online_amount;

    /**
     * Month row, filled from the monthTotal... keys of the same JSON object as the today row.
     */
    TextView txt_dur_month_tot_chal, txt_dur_month_off_chal, txt_dur_month_online_chal;
    TextView txt_dur_month_tot_amount, txt_dur_month_off_amount, txt_dur_month_online_amount;

    /**
     * Year row, filled from the yearTotal... keys; all eighteen views keep their layout text if
     * the request is skipped or fails.
     */
    TextView txt_dur_year_tot_chal, txt_dur_year_off_chal, txt_dur_year_online_chal;
    TextView txt_dur_year_tot_amount, txt_dur_year_off_amount, txt_dur_year_online_amount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixing portrait also avoids the rotation restart that would recreate the activity and
        // send the request again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.new_dsb_estamps_revenue);
        // Set a Toolbar to replace the ActionBar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran on the line before;
        // the up arrow it shows is handled in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.nav_item_eStamps));
        txt_menu = (TextView) findViewById(R.id.txt_menu);

        //////////MyCustom Popup window
        setPopUpWindow();

        //////////Menu button opens the popup window
        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup below the menu text, shifted 153 pixels to the left of the
                // anchor's left edge.
                mypopupWindow.showAsDropDown(v, -153, 0);
                // Width and height set while the popup is showing apply from the next show onward;
                // they repeat the sizes given to the PopupWindow constructor.
                mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            }
        });

        // Must run before the task starts, since onPostExecute writes straight into these fields
        // and would throw on null views.
        FindFormViews();

        //////////////CALL A WEBSERVICE
        networkAvailability = Utility.isConnectingToInternet(getApplicationContext());
        // When offline no task is started, so the views keep their layout values and only the
        // alert call below runs.
        if (networkAvailability) {
            new AsyncTask_call_Statistics().execute();
        } else {
            Utility.getAlertNetNotConneccted(getApplicationContext(), "Internet Connection");
        }

    }

    /**
     * Binds the eighteen statistic views; each id must exist in new_dsb_estamps_revenue, or
     * findViewById returns null and the later setText throws.
     */
    private void FindFormViews() {
        txt_today_tot_chal = (TextView) findViewById(R.id.txt_today_tot_chal);
        txt_today_tot_amount = (TextView) findViewById(R.id.txt_today_tot_amount);
        txt_today_off_chal = (TextView) findViewById(R.id.txt_today_off_chal);
        txt_today_off_amount = (TextView) findViewById(R.id.txt_today_off_amount);
        txt_today_online_chal = (TextView) findViewById(R.id.txt_today_online_chal);
        txt_today_online_amount = (TextView) findViewById(R.id.txt_today_online_amount);

        txt_dur_month_tot_chal = (TextView) findViewById(R.id.txt_dur_month_tot_chal);
        txt_dur_month_tot_amount = (TextView) findViewById(R.id.txt_dur_month_tot_amount);
        txt_dur_month_off_chal = (TextView) findViewById(R.id.txt_dur_month_off_chal);
        txt_dur_month_off_amount = (TextView) findViewById(R.id.txt_dur_month_off_amount);
        txt_dur_month_online_chal = (TextView) findViewById(R.id.txt_dur_month_online_chal);
        txt_dur_month_online_amount = (TextView) findViewById(R.id.txt_dur_month_online_amount);

        txt_dur_year_tot_chal = (TextView) findViewById(R.id.txt_dur_year_tot_chal);
        txt_dur_year_tot_amount = (TextView) findViewById(R.id.txt_dur_year_tot_amount);
        txt_dur_year_off_chal = (TextView) findViewById(R.id.txt_dur_year_off_chal);
        txt_dur_year_off_amount = (TextView) findViewById(R.id.txt_dur_year_off_amount);
        txt_dur_year_online_chal = (TextView) findViewById(R.id.txt_dur_year_online_chal);
        txt_dur_year_online_amount = (TextView) findViewById(R.id.txt_dur_year_online_amount);
    }

    /**
     * Runs the statistics request off the UI thread. The String result is always null; the reply
     * reaches onPostExecute through the response_statics field instead.
     */
    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {
        /**
         * Starts as an empty string so onPostExecute can split it even when the request threw
         * before assigning it.
         */
        private String response_statics = "";
        private JSONArray jsonarray;

        /**
         * Non-cancelable spinner shown in onPreExecute; onPostExecute dismisses it only if it is
         * still showing, since doInBackground may already have dismissed it.
         */
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(New_eStamps_Revenue.this);
            progressDialog.setMessage("Loading Statistics..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // GET request with an empty body to url_get_Staticts, then a slash, then imeino.
                // The returned string is stored unchanged, and onPostExecute checks its prefix for
                // exception class names.
                response_statics = WsUtility.executePostHttps(Utility.url_get_Staticts + "/" + imeino, "", "GET");
                // The raw reply is logged only when Utility.showFlags is 1; the same flag gates
                // every Log call in this class.
                if (Utility.showFlags == 1) {
                    Log.i("response_statics", "" + response_statics);
                }
            } catch (Exception exception) {
                progressDialog.dismiss();
                // On an exception response_statics keeps its previous value, which is the initial
                // empty string for this single run.
                return null;
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Progress Dialog Dismiss
            if (this.progressDialog != null) {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }

            // A failed request is recognised by the text before the first colon. For example,
            // "java.net.SocketTimeoutException: timeout" gives "java.net.SocketTimeoutException".
            // If the request threw and response_statics is still "", part1 is "". That falls
            // through to the JSON parse, which fails and shows a toast.
            String part1 = response_statics.split(":")[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            // These three exception names are treated as server-side trouble and get the
            // technical-issue alert, with no parse attempt.
            if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                Utility.getAlertMsgEnter_TechnicalIssue(New_eStamps_Revenue.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                // Connection, timeout and socket exception names are treated as a weak network
                // instead.
                Utility.getAlertMsgEnter_NetworkIssue(New_eStamps_Revenue.this, "Your network strength is weak, Please check it..");
            } else {
                // Check Response
                try {
                    // An HTML error page starting <!DOCTYPE HTML PUBLIC "-//... splits to the
                    // prefix compared below. Such a page gets the technical-issue alert.
                    String part = part1.split("-//")[0];
                    if (!part.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        try {
                            // Throws JSONException for anything that is not a JSON array,
                            // including the empty string, and that lands in the inner catch.
                            jsonarray = new JSONArray(response_statics);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonarray.length()===1=", "" + jsonarray.length());
                            }
                            if (jsonarray.length() > 0) {
                                // Statistics are read only from the element at index 2, so the
                                // array needs at least three elements. A shorter array throws
                                // JSONException, which the catch below reports with a toast.
                                JSONObject jsonObject = jsonarray.getJSONObject(2);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());
                                }

                                // getString throws JSONException when a key is missing. Views
                                // already set above keep their new text, the rest keep the old
                                // text, and the toast is shown.
                                txt_today_tot_chal.setText(jsonObject.getString("todayTotalChallan"));
                                txt_today_tot_amount.setText(jsonObject.getString("todayTotalAmount"));
                                txt_today_off_chal.setText(jsonObject.getString("todayTotalOfflineChallan"));
                                txt_today_off_amount.setText(jsonObject.getString("todayTotalOfflineAmount"));
                                txt_today_online_chal.setText(jsonObject.getString("todayTotalOnlineChallan"));
                                txt_today_online_amount.setText(jsonObject.getString("todayTotalOnlineAmount"));

                                txt_dur_month_tot_chal.setText(jsonObject.getString("monthTotalChallan"));
                                txt_dur_month_tot_amount.setText(jsonObject.getString("monthTotalAmount"));
                                txt_dur_month_off_chal.setText(jsonObject.getString("monthTotalOfflineChallan"));
                                txt_dur_month_off_amount.setText(jsonObject.getString("monthTotalOfflineAmount"));
                                txt_dur_month_online_chal.setText(jsonObject.getString("monthTotalOnlineChallan"));
                                txt_dur_month_online_amount.setText(jsonObject.getString("monthTotalOnlineAmount"));

                                txt_dur_year_tot_chal.setText(jsonObject.getString("yearTotalChallan"));
                                txt_dur_year_tot_amount.setText(jsonObject.getString("yearTotalAmount"));
                                txt_dur_year_off_chal.setText(jsonObject.getString("yearTotalOfflineChallan"));
                                txt_dur_year_off_amount.setText(jsonObject.getString("yearTotalOfflineAmount"));
                                txt_dur_year_online_chal.setText(jsonObject.getString("yearTotalOnlineChallan"));
                                txt_dur_year_online_amount.setText(jsonObject.getString("yearTotalOnlineAmount"));

                            } else {
                                // An empty array [] reaches this branch instead of the index-2
                                // lookup.
                                Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Malformed statistics are reported with a toast
                            Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when the reply begins with the HTML doctype prefix, so an HTML
                        // page is never parsed as JSON.
                        Utility.getAlertMsgEnter_TechnicalIssue(New_eStamps_Revenue.this, "Technical Issue..Please try after some time");
                    }

                } catch (Exception e) {
                    // Catches any other exception from this block. Its message ends in --2, which
                    // sets it apart from the JSON failure toast.
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }
            }
        }/////////////class_OnPostExecute
    }

    /**
     * Builds the popup menu once and attaches a listener to each item view inside it. The
     * PopupWindow is constructed last with focusable true, so while open it takes key events such
     * as back.
     */
    private void setPopUpWindow() {
        // The inflater comes from the application context. The layout is inflated with a null
        // root, so custom_menu's root layout params are dropped and the size comes from the
        // PopupWindow constructor.
        final LayoutInflater mylayoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Inflate the view from a predefined XML layout
        final View lay = mylayoutInflater.inflate(R.layout.custom_menu, null);

        // Locate the menu items in custom_menu.xml
        LinearLayoutCompat linear_Close = (LinearLayoutCompat) lay.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = (LinearLayoutCompat) lay.findViewById(R.id.linear_home);
        // These items are TextViews so their colors can be changed on click; the close and home
        // items are layouts with no color change.
        final TextView txt_logout = (TextView) lay.findViewById(R.id.txt_logout);
        final TextView txt_menu_hmr = (TextView) lay.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = (TextView) lay.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = (TextView) lay.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = (TextView) lay.findViewById(R.id.txt_menu_dashboard);

        // Close the popup window when the close item is clicked
        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
            }
        });
        // Go to the main screen when the home item is clicked
        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });


        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout recolors its text and hands the confirmation and the move to Login to
                // Utility.callSignOutCustomAlert; this activity is not finished here.
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(New_eStamps_Revenue.this, Login.class);
            }
        });

        // Open the Hindu marriage screen
        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each navigation item highlights itself, then starts the next activity and
                // finishes this one.
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));

                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
            }
        });

        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));

                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
            }
        });

        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));

                // The eStamps item opens NewDashboard_OnlineeChallanPayment, while the details
                // item below opens eChallanStatus.
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));

                startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
                finish();
            }
        });

        // Creating the PopupWindow
        mypopupWindow = new PopupWindow(lay, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to onBackPressed. Returning true keeps the default
        // handling from running a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, Dashboard is started and this activity finished, so
        // back returns to Dashboard.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Dashboard.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the popup does not outlive the activity window it is
        // attached to. mypopupWindow was set in onCreate, so it is not null here.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar actions click
        switch (item.getItemId()) {
            // The toolbar up arrow enabled in onCreate goes to Dashboard, the same place as back.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
                return true;
            // Other items return false without calling super, so they get no further handling
            // here.
            default:
                return false;
        }
    }
}
