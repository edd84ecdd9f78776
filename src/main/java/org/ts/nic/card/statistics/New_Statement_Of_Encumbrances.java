/*
 * Shows today's and this month's encumbrance counts, under a toolbar with a popup navigation menu.
 * onCreate locks the screen to portrait, installs the toolbar with an up arrow and builds the
 * popup once. It then binds two TextViews and, if a connection is reported, starts an AsyncTask
 * that sends a GET to Utility.url_get_Staticts with imeino appended. onPostExecute sorts the
 * response into a technical alert, a network alert or JSON parsing, and the JSON path reads the
 * fifth array element. Every navigation path (menu entries, the toolbar up arrow and the back key)
 * starts another activity and finishes this one, and both back and up lead to Dashboard.
 */
package org.ts.nic.card.statistics;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

public class New_Statement_Of_Encumbrances extends AppCompatActivity {

    //for Toobar
    Toolbar mToolbar;
    /**
     * Its text comes from the nav_item_certificatye string resource in onCreate.
     */
    private TextView toolbar_title;
    //for PopupWindow
    private TextView txt_menu;
    /**
     * Created in setPopUpWindow during onCreate. The txt_menu click listener and onDestroy both
     * dereference it.
     */
    PopupWindow mypopupWindow;

    /**
     * These two views receive the todayEc and monthEc values in onPostExecute.
     */
    TextView txt_doc_reg_today, txt_doc_reg_month;
    /**
     * Holds the connectivity result from onCreate and is read only there.
     */
    boolean networkAvailability = false;
    String imeino = "9999999999";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the activity to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.new_dsb_statement_encumbrances);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, which
        // opens Dashboard.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.nav_item_certificatye));
        //--------------------------PopupWindow-------------------
        txt_menu = findViewById(R.id.txt_menu);
        // The popup must exist before the click listener below can fire, since the listener calls
        // showAsDropDown on it.
        setPopUpWindow();
        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup below the tapped view, shifted by the given x offset with no y
                // offset; the size is set after it is shown.
                mypopupWindow.showAsDropDown(v, -153, 0);
                mypopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        FindFormViews();
        //Network connection is available or not
        networkAvailability = Utility.isConnectingToInternet(getApplicationContext());
        if (networkAvailability) {
            //Execute AsyncTask....
            AsyncTask_call_Statistics asyncTask_get = new AsyncTask_call_Statistics();
            asyncTask_get.execute();
        } else {
            // Without a connection only this alert appears and the two views keep their layout
            // text.
            Utility.getAlertNetNotConneccted(getApplicationContext(), "Internet Connection");
        }
    }

    //TextView
    private void FindFormViews() {
        txt_doc_reg_today = findViewById(R.id.txt_doc_reg_today);
        txt_doc_reg_month = findViewById(R.id.txt_doc_reg_month);
    }

    //================================== setPopUpWindow========================================
    private void setPopUpWindow() {
        // The menu layout is inflated with no parent, because the resulting view becomes the
        // content of the PopupWindow created at the end of this method.
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat linear_Close = (LinearLayoutCompat) customView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = (LinearLayoutCompat) customView.findViewById(R.id.linear_home);
        TextView txt_logout = (TextView) customView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = (TextView) customView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = (TextView) customView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = (TextView) customView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = (TextView) customView.findViewById(R.id.txt_menu_dashboard);

        //event ClickListner:
        linear_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup; the activity stays.
                mypopupWindow.dismiss();
            }
        });

        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity and finishes this screen, so back will not return here.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text colour changes before the sign-out alert opens; Login.class is handed
                // to Utility as the destination.
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(New_Statement_Of_Encumbrances.this, Login.class);
            }
        });

        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is highlighted before the switch to HinduMarriage, and this activity
                // is then finished.
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
            }
        });
        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the other entries: highlight, start Dashboard, finish.
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
            }
        });

        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the entry, starts NewDashboard_OnlineeChallanPayment and finishes
                // this screen.
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
                finish();
            }
        });

        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the entry, starts eChallanStatus and finishes this screen.
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
                finish();
            }
        });

        //custom popUp menu
        mypopupWindow = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already ends this activity; Dashboard is then started, so back
        // always lands on Dashboard, never on the previous screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Dashboard.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a popup that is still showing keeps its window from staying attached to the
        // destroyed activity.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow, android.R.id.home, is handled; any other item is reported as not
        // handled by returning false.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
            return true;
        }
        return false;
    }

    /**
     * Same flow as the task on the other statistics screen: a blocking spinner, a GET in
     * doInBackground, then classification in onPostExecute. Toasts here use the application
     * context.
     */
    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private JSONArray jsonarray;
        /**
         * Starts as "" so that a failed request still leaves a string for split in onPostExecute.
         */
        private String response_statics = "";

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the user cannot dismiss the spinner while the request runs.
            progressDialog = new ProgressDialog(New_Statement_Of_Encumbrances.this);
            progressDialog.setMessage("Loading Statistics..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Builds the URL as Utility.url_get_Staticts + "/" + imeino.
                String url_staticts = Utility.url_get_Staticts + "/" + imeino;
                response_statics = WsUtility.executePostHttps(url_staticts, "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response_statics", "" + response_statics);
            } catch (Exception e) {
                // The catch leaves response_statics at "", which later falls through to JSON
                // parsing.
                progressDialog.dismiss();
                return null;
            }
            progressDialog.dismiss();
            return null;
        }
        //on Post Execute
        @Override
        protected void onPostExecute(String result) {
            // Skipped when the dialog was already closed in doInBackground.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Only the text before the first colon is compared. An empty response gives "",
            // matches no name below, and reaches the JSON parsing, whose exception shows a toast.
            String part1 = response_statics.split(":")[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            String fileNotFoundException = "java.io.FileNotFoundException";
            String unknownHostException = "java.net.UnknownHostException";
            String SSLHandshakeException = "javax.net.ssl.SSLHandshakeException";
            String socketTimeoutException = "java.net.SocketTimeoutException";
            String ConnectException = "java.net.ConnectException";
            String SocketException = "java.net.SocketException";

            // For example, "java.io.FileNotFoundException: some URL" gives part1
            // "java.io.FileNotFoundException", and the technical-issue alert is shown.
            if (part1.equalsIgnoreCase(fileNotFoundException) || part1.equalsIgnoreCase(unknownHostException) || part1.equalsIgnoreCase(SSLHandshakeException)) {
                Utility.getAlertMsgEnter_TechnicalIssue(New_Statement_Of_Encumbrances.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase(ConnectException) || part1.equalsIgnoreCase(socketTimeoutException) || part1.equalsIgnoreCase(SocketException)) {
                // Connection, timeout and socket exception names lead to this network-strength
                // alert instead.
                Utility.getAlertMsgEnter_NetworkIssue(New_Statement_Of_Encumbrances.this, "Your network strength is weak, Please check it..");

            } else {
                // Any exception other than JSONException below is caught here, printed and
                // reported with the "--2" toast.
                try {
                    // For example, part1 <!DOCTYPE HTML PUBLIC "-//IETF//DTD HTML 2.0//EN"> gives
                    // part3 <!DOCTYPE HTML PUBLIC ", which equals the literal below, and the
                    // technical-issue alert is shown.
                    String part3 = part1.split("-//")[0];
                    if (Utility.showFlags == 1) {
                        Log.i("part3==", "" + part3);
                    }

                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        Utility.getAlertMsgEnter_TechnicalIssue(New_Statement_Of_Encumbrances.this, "Technical Issue..Please try after some time");
                    } else {
                        try {
                            // Parses the full response, not the prefix before the first colon.
                            jsonarray = new JSONArray(response_statics);
                            if (Utility.showFlags == 1)
                                Log.i("jsonarray.length()===1=", "" + jsonarray.length());

                            // "[]" gives length 0, so only the "No records" toast appears.
                            if (jsonarray.length() > 0) {
                                // Encumbrance figures come from the element at index 4, so the
                                // array needs at least five elements. With fewer elements or a
                                // missing todayEc or monthEc key, a JSONException shows a toast and
                                // both views stay unchanged.
                                JSONObject jsnobject = jsonarray.getJSONObject(4);

                                // todayEc is written before monthEc is read, so a missing monthEc
                                // leaves today's count displayed while the month view keeps its
                                // old text.
                                txt_doc_reg_today.setText(jsnobject.getString("todayEc"));
                                txt_doc_reg_month.setText(jsnobject.getString("monthEc"));

                                if (Utility.showFlags == 1) {
                                    Log.i("today=", "" + jsnobject.getString("todayEc"));
                                    Log.i("month=", "" + jsnobject.getString("monthEc"));
                                }

                            } else {
                                // The empty-array case is the only place that shows "No records".
                                Toast.makeText(New_Statement_Of_Encumbrances.this.getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Reached for invalid JSON, an array of fewer than five elements, or a
                            // missing todayEc or monthEc key.
                            Toast.makeText(New_Statement_Of_Encumbrances.this.getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed before the toast, which carries no detail.
                    e.printStackTrace();
                    Toast.makeText(New_Statement_Of_Encumbrances.this.getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }


            }
        }
    }
}
