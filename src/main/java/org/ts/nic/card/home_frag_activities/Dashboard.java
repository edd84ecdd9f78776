/*
 * A portrait-only statistics dashboard that shows counts on cards and links each card to a more
 * detailed screen. onCreate binds the views in FindFormViews, sets up the toolbar and popup menu,
 * and then, if a connection exists, runs AsyncTask_call_Statistics. That task fetches the
 * statistics with a GET request, turns known error texts or an HTML page into alerts, and
 * otherwise parses a JSON array to fill the count TextViews. It also stores sroStatus in the
 * "isForSRO" preferences. Some card taps first write a "flag" value into the "FLAG" preferences
 * before opening NavDrawer_MainActivity; other cards open their own statistics screens directly.
 */
package org.ts.nic.card.home_frag_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import org.ts.nic.card.statistics.NavDrawer_MainActivity;
import org.ts.nic.card.statistics.New_Deemed_Application;
import org.ts.nic.card.statistics.New_Statement_Of_Encumbrances;
import org.ts.nic.card.statistics.New_eStamps_Revenue;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

public class Dashboard extends AppCompatActivity {

    private TextView txt_menu,toolbar_title;
    /**
     * Filled from element 6 of the statistics response, then written to the "isForSRO"
     * preferences.
     */
    String sroStatus = "";
    /**
     * Sent as the last path segment of the statistics URL.
     */
    String imeino = "9999999999";
    PopupWindow mypopupWindow;
    TextView txt_count_doc_reg, txt_count_revenue_on_reg_doc,
            txt_count_mutation, txt_count_encumbrances,txt_count_data_entry, txt_count_estamps_revenue;
    LinearLayoutCompat card_doc_reg,  card_revenue_on_reg_doc, card_mutation, card_Encumbrances ,card_data_entry, card_estamps_revenue;

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.new_dashboard_statistics);
        // Must run before any listener is attached below, since all of them use the fields bound
        // here.
        FindFormViews();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //Popup window
        setPopUpWindow();
        // The popup offset and sizes work the same way as on the HinduMarriage screen: a 153-pixel
        // left shift, with the sizes applying on the next show.
        txt_menu.setOnClickListener(v -> {
            mypopupWindow.showAsDropDown(v, -153, 0);
            mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        });

        // When offline, no request is made and the count views keep their layout defaults.
        if (Utility.isConnectingToInternet(this)) {
            new AsyncTask_call_Statistics().execute();
        } else {
            // The application context is passed for the alert here, not the activity.
            Utility.getAlertNetNotConneccted(getApplicationContext(), "Internet Connection");
        }

        card_doc_reg.setOnClickListener(v -> {
            // commit writes the preference synchronously, so "0" is stored before
            // NavDrawer_MainActivity starts; the data entry card stores "5" the same way.
            SharedPreferences flagPreferences = getSharedPreferences("FLAG", MODE_PRIVATE);
            SharedPreferences.Editor editorNew = flagPreferences.edit();
            editorNew.putString("flag", "0");
            editorNew.commit();
            startActivity(new Intent(getApplicationContext(), NavDrawer_MainActivity.class));
            finish();
        });

        // Stores "1" but opens nothing; it only shows the under_dev message and the activity stays
        // open.
        card_revenue_on_reg_doc.setOnClickListener(v -> {
            SharedPreferences flagPreferences = getSharedPreferences("FLAG", MODE_PRIVATE);
            SharedPreferences.Editor editorNew = flagPreferences.edit();
            editorNew.putString("flag", "1");
            editorNew.commit();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.under_dev), Toast.LENGTH_SHORT).show();
        });

        // These three cards open their screens directly, without writing to the FLAG preferences.
        card_estamps_revenue.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), New_eStamps_Revenue.class));
            finish();
        });

        card_mutation.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), New_Deemed_Application.class));
            finish();
        });

        card_Encumbrances.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), New_Statement_Of_Encumbrances.class));
            finish();
        });
        card_data_entry.setOnClickListener(v -> {
            SharedPreferences flagPreferences = getSharedPreferences("FLAG", MODE_PRIVATE);
            SharedPreferences.Editor editorNew = flagPreferences.edit();
            editorNew.putString("flag", "5");
            editorNew.commit();
            startActivity(new Intent(getApplicationContext(), NavDrawer_MainActivity.class));
            finish();
        });

    }

    /**
     * Binds the menu button, the title, the six cards and their six count TextViews, and sets the
     * toolbar title.
     */
    private void FindFormViews() {


        txt_menu = (TextView) findViewById(R.id.txt_menu);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_dashboard));
        card_doc_reg = (LinearLayoutCompat) findViewById(R.id.card_doc_reg);
        card_revenue_on_reg_doc = (LinearLayoutCompat) findViewById(R.id.card_revenue_on_reg_doc);
        card_estamps_revenue = (LinearLayoutCompat) findViewById(R.id.card_estamps_revenue);
        card_Encumbrances = (LinearLayoutCompat) findViewById(R.id.card_Encumbrances);
        card_mutation = (LinearLayoutCompat) findViewById(R.id.card_mutation);
        card_data_entry = (LinearLayoutCompat) findViewById(R.id.card_data_entry);
        txt_count_doc_reg = (TextView) findViewById(R.id.txt_count_doc_reg);
        txt_count_revenue_on_reg_doc = (TextView) findViewById(R.id.txt_count_revenue_on_reg_doc);
        txt_count_estamps_revenue = (TextView) findViewById(R.id.txt_count_estamps_revenue);
        txt_count_encumbrances = (TextView) findViewById(R.id.txt_count_encumbrances);
        txt_count_mutation = (TextView) findViewById(R.id.txt_count_mutation);
        txt_count_data_entry = (TextView) findViewById(R.id.txt_count_data_entry);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return true;
        }
        // Items other than up return false here, rather than deferring to the default handling.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed to onBackPressed and consumed; other keys go to the default handling.
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started, so back always leads there.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The popup was created in onCreate, and it is dismissed if still shown before the
        // activity is destroyed.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Same menu as on the HinduMarriage screen, except that the marriage entry here opens
     * HinduMarriage.
     */
    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.custom_menu, null);

        LinearLayoutCompat linear_Close = (LinearLayoutCompat) popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = (LinearLayoutCompat) popupView.findViewById(R.id.linear_home);
        TextView txt_logout = (TextView) popupView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = (TextView) popupView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = (TextView) popupView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = (TextView) popupView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = (TextView) popupView.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(v -> {
            mypopupWindow.dismiss();
        });

        linear_home.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });

        txt_logout.setOnClickListener(v -> {

            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            Utility.callSignOutCustomAlert(Dashboard.this, Login.class);
        });

        txt_menu_hmr.setOnClickListener(v -> {

            txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
        });

        // Picking the dashboard entry restarts this activity, which runs the statistics request
        // again if a connection exists.
        txt_menu_dashboard.setOnClickListener(v -> {
            txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        });

        txt_menu_estamps.setOnClickListener(v -> {
            txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
            finish();
        });

        txt_menu_estampsDetails.setOnClickListener(v -> {
            txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
            finish();
        });

        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        // Focusable, so the popup takes key input while open; the listeners above read this field
        // only when clicked.
        mypopupWindow = new PopupWindow(popupView, width, height, true);
    }


    /**
     * The fetched text is kept in response_statics rather than passed as the task result;
     * onPostExecute reads the field and ignores its result argument.
     */
    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Starts as "" so onPostExecute can still split it when the request throws: "" gives part1
         * "" and part2 "", JSONArray("") then throws JSONException, and the user sees a toast.
         */
        private String response_statics = "";
        private JSONArray jsonarray;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Dashboard.this);
            progressDialog.setMessage("Loading Statistics..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the spinner blocks the screen until the background step dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // A GET with an empty body to the statistics base URL followed by "/" and imeino.
                response_statics = WsUtility.executePostHttps(Utility.url_get_Staticts + "/" + imeino, "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response_statics", "" + response_statics);
            } catch (Exception e) {
                progressDialog.dismiss();
                // Both paths return null; only response_statics carries data to onPostExecute.
                return null;
            }
            progressDialog.dismiss();
            return null;

        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Takes the text before the first colon. For example,
                // "java.net.SocketTimeoutException: timeout" gives
                // "java.net.SocketTimeoutException", which selects the network alert; a JSON body
                // such as [{"docReg":... gives [{"docReg" and falls through to parsing.
                String part1 = response_statics.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", "" + part1);
                // File-not-found, unknown-host and SSL handshake failures are shown as a technical
                // issue rather than a network one.
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") ||
                        part1.equalsIgnoreCase("java.net.UnknownHostException") ||
                        part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") ||
                        part1.equalsIgnoreCase("java.net.SocketTimeoutException") ||
                        part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                } else {
                    try {
                        // For a page beginning <!DOCTYPE HTML PUBLIC "-//..., the text before
                        // "-//" is exactly <!DOCTYPE HTML PUBLIC ", which the check below matches.
                        String part2 = part1.split("-//")[0];
                        // An HTML page instead of JSON gets the technical-issue alert
                        if (!part2.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \""))
                            try {

                                // At least 7 elements are expected, because indices 0, 2 and 6 are
                                // read. A shorter array or a missing key throws JSONException,
                                // which shows a toast, and the counts stay unchanged.
                                jsonarray = new JSONArray(response_statics);
                                // Every pass reads the same fixed elements, so the views and the
                                // stored flag end up with the values set on the first pass.
                                for (int i = 0; i < jsonarray.length(); i++) {

                                    // Element 0 supplies the registration, revenue, deemed
                                    // application, encumbrance and data entry figures.
                                    JSONObject jsonobject_DocReg = jsonarray.getJSONObject(0);
                                    JSONObject jsonobject_sro = jsonarray.getJSONObject(6);

                                    if (Utility.showFlags == 1)
                                        Log.i("jsonobject_sro", "" + jsonarray.getJSONObject(6));
                                    if (Utility.showFlags == 1)
                                        Log.i("jsonarray.length()", "" + jsonarray.length());

                                    // Element 2 supplies the e-stamps yearly challan total.
                                    JSONObject jsonobject_Echallan = jsonarray.getJSONObject(2);


                                    if (jsonarray.length() > 0) {

                                        txt_count_doc_reg.setText(Utility.formatNumWithComma(jsonobject_DocReg.getString("docReg")));
                                        // Revenue is shown as received, with " (in Crores)"
                                        // appended and no comma formatting, unlike the other
                                        // counts.
                                        txt_count_revenue_on_reg_doc.setText(jsonobject_DocReg.getString("revenueDocReg") + " (in Crores)");
                                        txt_count_mutation.setText(Utility.formatNumWithComma(jsonobject_DocReg.getString("deempApplication")));
                                        txt_count_encumbrances.setText(Utility.formatNumWithComma(jsonobject_DocReg.getString("ec")));
                                        txt_count_data_entry.setText(Utility.formatNumWithComma(jsonobject_DocReg.getString("pde")));

                                        txt_count_estamps_revenue.setText(Utility.formatNumWithComma(jsonobject_Echallan.getString("yearTotalChallan")));

                                        sroStatus = jsonobject_sro.getString("sroStatus");
                                        if (Utility.showFlags == 1)
                                            Log.i("sroStatus=====", "" + sroStatus);
                                        // Kept in a separate preferences file from "FLAG",
                                        // although both files use the key "flag".
                                        SharedPreferences preferences_isForSro = getSharedPreferences("isForSRO", MODE_PRIVATE);
                                        SharedPreferences.Editor editorNew = preferences_isForSro.edit();
                                        editorNew.putString("flag", sroStatus);
                                        editorNew.commit();

                                    }
                                }
                            } catch (JSONException e) {
                                // A parse failure after some views were already set leaves those
                                // new values on screen.
                                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                            }
                        else
                            Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    } catch (Exception e) {
                        // Catches non-JSON failures in the parsing branch; the "--2" suffix tells
                        // this toast apart from the others.
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                // The outer catch covers exceptions from the first split and from the alert calls.
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
