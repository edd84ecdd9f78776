/*
 * Shows deemed-application counts and fees for today, this month and this year, fetched once from
 * a statistics web service. onCreate locks portrait orientation, fills the day, month and year
 * labels and builds a popup menu for moving to other screens. It starts AsyncTask_call_Statistics
 * only when Utility reports a connection. The task runs the GET request off the main thread, and
 * onPostExecute then sorts the reply. Exception-name prefixes and HTML pages lead to alerts, while
 * a JSON array fills six text views from its fourth object.
 */
package org.ts.nic.card.statistics;

import android.annotation.SuppressLint;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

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

public class New_Deemed_Application extends AppCompatActivity {
    Toolbar mToolbar;
    private TextView txt_menu;
    PopupWindow mypopupWindow;
    /**
     * Added as the last path segment of the statistics URL.
     */
    String imeino = "9999999999";
    /**
     * Set once in onCreate. When false, no request is made and the figure views keep their layout
     * text.
     */
    boolean networkAvailability = false;
    TextView txt_doc_reg_today, txt_doc_reg_month, txt_doc_reg_yaer, txt_today1, txt_month, txt_year,
            txt_revenue_reg_month, txt_revenue_reg_today,
            txt_revenue_reg_yaer;
    private TextView toolbar_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.new_dsb_deemed_application);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar_title = findViewById(R.id.toolbar_title);

        txt_menu = findViewById(R.id.txt_menu);
        String title = getResources().getString(R.string.nav_deemed_header2);
        toolbar_title.setText(title);
        // Must run before the menu text can be clicked and before onDestroy, which calls isShowing
        // on mypopupWindow.
        setPopUpWindow();
        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the menu below its anchor, shifted 153 pixels to the left of the anchor's
                // left edge.
                mypopupWindow.showAsDropDown(v, -153, 0);
                mypopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
        // The views must be bound before the task starts, because onPostExecute writes into them.
        FindFormViews();
        networkAvailability = Utility.isConnectingToInternet(getApplicationContext());
        if (networkAvailability) {
            AsyncTask_call_Statistics asyncTask = new AsyncTask_call_Statistics();
            asyncTask.execute();
        } else {
            // Without a connection only this alert appears, and no later attempt is made.
            Utility.getAlertNetNotConneccted(getApplicationContext(), "Internet Connection");
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void FindFormViews() {
        txt_today1 = this.findViewById(R.id.txt_today1);
        txt_month = this.findViewById(R.id.txt_month);
        txt_year = this.findViewById(R.id.txt_year);
        txt_doc_reg_today = this.findViewById(R.id.txt_doc_reg_today);
        txt_doc_reg_month = this.findViewById(R.id.txt_doc_reg_month);
        txt_doc_reg_yaer = this.findViewById(R.id.txt_doc_reg_yaer);
        txt_revenue_reg_month = this.findViewById(R.id.txt_revenue_reg_month);
        txt_revenue_reg_today = this.findViewById(R.id.txt_revenue_reg_today);
        txt_revenue_reg_yaer = this.findViewById(R.id.txt_revenue_reg_yaer);
        Calendar c = Calendar.getInstance();
        int systemYear = c.get(Calendar.YEAR);
        int systemMonth = c.get(Calendar.MONTH);
        int systemDate = c.get(Calendar.DATE);
        String year = String.valueOf(systemYear);
        String month = String.valueOf(systemMonth);
        String day = String.valueOf(systemDate);
        SimpleDateFormat dateFormat =new SimpleDateFormat("EEEE");
        String day_1 = dateFormat.format(new Date());
        DateFormat df = new SimpleDateFormat("MMMM");
        Date today=new Date();
        if (Utility.showFlags == 1) Log.d("Month",df.format(today));

        txt_today1.setText(day_1);
        txt_month.setText(df.format(today));
        txt_year.setText(year);
    }

    /**
     * Every listener reads the mypopupWindow field only when clicked, so assigning it at the end
     * of this method is enough.
     */
    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.custom_menu, null);
        LinearLayoutCompat linearClose = popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linearHome = popupView.findViewById(R.id.linear_home);
        final TextView txt_logout = popupView.findViewById(R.id.txt_logout);
        final TextView txt_menu_hmr = popupView.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = popupView.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = popupView.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = popupView.findViewById(R.id.txt_menu_dashboard);
        // Close only hides the popup and keeps the current screen.
        linearClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
            }
        });
        linearHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });
        // The logout text changes colour before the sign-out alert opens, with Login as its target
        // screen.
        txt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(New_Deemed_Application.this, Login.class);
            }
        });
        // Each navigation entry highlights itself, starts its screen and finishes this activity so
        // it does not stay on the back stack.
        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The final true makes the popup focusable, so it takes key input while it is shown.
        mypopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, Dashboard is started and this activity is finished.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Dashboard.class));
        finish();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the popup from staying attached to a window that is being
        // destroyed.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home arrow is handled, and it leads to Dashboard; other items return
        // false.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), Dashboard.class));
                finish();
                return true;
        }
        return false;
    }

    /**
     * Both returns of doInBackground pass null, so the reply reaches onPostExecute through the
     * response_statics field rather than through the result.
     */
    private class AsyncTask_call_Statistics extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_statics = "";
        private JSONArray jsonarray;

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the user cannot dismiss the spinner while the request runs.
            progressDialog = new ProgressDialog(New_Deemed_Application.this);
            progressDialog.setMessage("Loading Statistics..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                // The URL is url_get_Staticts + "/" + imeino, sent with method "GET" and an empty
                // body. This blocking network call runs here, off the main thread.
                response_statics = WsUtility.executePostHttps(Utility.url_get_Staticts + "/" + imeino, "", "GET");
                if (Utility.showFlags == 1) Log.i("response_statics", "" + response_statics);

            } catch (Exception e) {
                // When the request throws, response_statics stays "". split then gives [""], and
                // parsing "" as a JSONArray fails, so an error toast is shown.
                progressDialog.dismiss();
                return null;
            }
            progressDialog.dismiss();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog may already have been dismissed in doInBackground, so it is closed only
            // if it is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Only the text before the first colon is checked here.
            // "java.net.SocketTimeoutException: timeout" gives part1
            // "java.net.SocketTimeoutException" and the network alert. A JSON reply such as
            // [{"todayDeem":"4"}] gives part1 [{"todayDeem", which matches no exception name and
            // falls through to parsing.
            String[] parts = response_statics.split(":");
            String part1 = parts[0];
            if (Utility.showFlags == 1) Log.i("part1==", "" + part1);
            // These three names lead to the technical-issue alert, and the figures stay unchanged.
            if (part1.equalsIgnoreCase("java.io.FileNotFoundException")
                    || part1.equalsIgnoreCase("java.net.UnknownHostException")
                    || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                Utility.getAlertMsgEnter_TechnicalIssue(New_Deemed_Application.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase("java.net.ConnectException") ||
                    part1.equalsIgnoreCase("java.net.SocketTimeoutException") ||
                    part1.equalsIgnoreCase("java.net.SocketException")) {
                Utility.getAlertMsgEnter_NetworkIssue(New_Deemed_Application.this, "Your network strength is weak, Please check it..");
            } else {
                try {
                    // An HTML error page begins <!DOCTYPE HTML PUBLIC "-//, so the text before
                    // "-//" equals the compared prefix. Such a reply leaves the figures unchanged
                    // and gets the technical-issue alert.
                    String[] parts_1 = part1.split("-//");
                    String part3 = parts_1[0];
                    if (Utility.showFlags == 1) Log.i("part3==", "" + part3);
                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        Utility.getAlertMsgEnter_TechnicalIssue(New_Deemed_Application.this, "Technical Issue..Please try after some time");
                    } else {
                        try {
                            // The whole reply is parsed, not part1, so the colons inside the JSON
                            // do not matter here.
                            jsonarray = new JSONArray(response_statics);
                            if (Utility.showFlags == 1)
                                Log.i("jsonarray.length()===1=", "" + jsonarray.length());
                            if (jsonarray.length() > 0) {
                                // The deemed figures are the fourth element, so the array needs at
                                // least four entries. One to three entries throw JSONException,
                                // which shows an error toast, while an empty array gives
                                // the "No records" toast.
                                JSONObject jobject = jsonarray.getJSONObject(3);
                                if (Utility.showFlags == 1)
                                    Log.i("jsonarray.length()===2=", "" + jsonarray.length());

                                // The views are set one at a time. If a later key such as
                                // "yearDeem" is missing, getString throws after the earlier views
                                // were already set, so partial figures stay on screen alongside
                                // the error toast. Each value is shown exactly as the server sent
                                // it.
                                txt_doc_reg_today.setText(jobject.getString("todayDeem"));
                                txt_doc_reg_month.setText(jobject.getString("monthDeem"));
                                txt_doc_reg_yaer.setText(jobject.getString("yearDeem"));
                                txt_revenue_reg_today.setText(jobject.getString("todayDeemFee"));
                                txt_revenue_reg_month.setText(jobject.getString("monthDeemFee"));
                                txt_revenue_reg_yaer.setText(jobject.getString("yearDeemFee"));
                                if (Utility.showFlags == 1)
                                    Log.i("yearDeemFee=====", "" + jobject.getString("yearDeemFee"));

                            } else {
                                Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception ex) {
                    // Reached only by errors other than JSONException, which the inner catch
                    // reports itself.
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
