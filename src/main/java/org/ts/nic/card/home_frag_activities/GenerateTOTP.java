/*
 * Shows the signed-in user's details and a freshly generated TOTP, then posts that TOTP to a web
 * service and turns the reply into an alert. onCreate reads username, mobile and email from the
 * local SQLite login table and shows mobile and email masked. It then starts ProgressAsyncTask,
 * which computes the TOTP off the main thread. That task's onPostExecute displays the TOTP and,
 * only when online, starts AsyncTask_GenerateOTP. The TOTP passes between the two tasks through
 * the shared tOTP field. The timer methods post a timestamp toast on the main thread through the
 * handler field, once startTimer is called.
 */
package org.ts.nic.card.home_frag_activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class GenerateTOTP extends AppCompatActivity {

    /**
     * Opened in onCreate before the login details are queried from it.
     */
    private DataBase db;
    private Cursor cur;
    /**
     * Empty defaults, so the fields show blank text when the login table has no rows.
     */
    private String username = "", mobile = "", email = "";
    private TextView toolbar_title;
    Toolbar mToolbar;
    AppCompatTextView txt_username, txt_mobile, txt_email, txt_generate_totp;
    private ProgressDialog dialog;
    /**
     * Written by ProgressAsyncTask.doInBackground and read by its onPostExecute and by
     * AsyncTask_GenerateOTP. The upload task is started from onPostExecute, so the value is
     * already set when it is sent.
     */
    private String tOTP = "";
    Timer timer;
    TimerTask timerTask;
    /**
     * Created with the activity on the main thread, so Runnables posted from the Timer thread run
     * on the UI thread, where Toast must be shown.
     */
    final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_generate_totp);

        db = new DataBase(getApplicationContext());
        db.openDB();

        mToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.menu_totp));

        txt_username = findViewById(R.id.txt_username);
        txt_mobile = findViewById(R.id.txt_mobile);
        txt_email = findViewById(R.id.txt_email);
        txt_generate_totp = findViewById(R.id.txt_generate_totp);

        // Columns are read by position: 0 is username, 1 is mobile and 2 is email. Each row
        // overwrites the previous values, so with several rows the last one is shown.
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) Log.i("cursorcount===", "" + cur.getCount());
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    username = cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim();
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    email = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                } while (cur.moveToNext());
            }
        }
        // The cursor is only needed for this read, so it is closed before the values are bound to
        // the views.
        cur.close();
        txt_username.setText(username);
        txt_mobile.setText(Utility.maskString(mobile));
        txt_email.setText(Utility.maskEmailString(email));

        // Starts the generate-then-upload chain. The upload begins only after this task's
        // onPostExecute.
        new ProgressAsyncTask().execute();

    }


    /**
     * Each call replaces the timer reference. The task first runs after 5000 ms, then every 10000
     * ms until the timer is cancelled.
     */
    public void startTimer() {
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, after the first 5000ms the TimerTask will run every 10 sec
        timer.schedule(timerTask, 5000, 1000 * 10);
    }

    /**
     * Cancels the timer and clears the reference, so a second call with no running timer does
     * nothing.
     */
    public void stoptimertask(View v) {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Builds a new TimerTask on every call, because java.util.Timer rejects scheduling the same
     * TimerTask instance twice.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {

                //use a handler to run a toast that shows the current timestamp
                handler.post(new Runnable() {
                    public void run() {
                        //get the current timeStamp
                        Calendar calendar = Calendar.getInstance();
                        // Pattern gives two-digit day, full month name, four-digit year, 24-hour
                        // time and an AM/PM marker, separated as written.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd:MMMM:yyyy HH:mm:ss a");
                        String strDate = simpleDateFormat.format(calendar.getTime());

                        Toast.makeText(getApplicationContext(),
                                strDate, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow opens MainActivity and finishes this screen so it does not stay
            // on the back stack.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return true;
        }
        // Any other menu item is reported as not handled.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed so it also navigates to MainActivity. Every other key
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, then MainActivity is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    /**
     * ----------------------------------Progress Bar------------------
     */

    private class ProgressAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Kept in the outer field so onPostExecute can dismiss it. It is shown with an empty
            // message.
            dialog = new ProgressDialog(GenerateTOTP.this);
            dialog.setMessage("");
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread. The result is only shown in onPostExecute, on the UI
            // thread.
            tOTP = Utility.generateTOTP();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismissed only if still showing, to avoid dismissing a dialog that has already
            // closed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            txt_generate_totp.setText(tOTP);
            // The upload is attempted only with connectivity. Otherwise a network alert is shown
            // and the TOTP stays on screen.
            if (Utility.isConnectingToInternet(getApplicationContext())) {
                new AsyncTask_GenerateOTP().execute();
            } else {
                Utility.getAlertNetNotConneccted(GenerateTOTP.this, "Internet Connection");
            }
        }
    }


    /**
     * ---------------------------------Async Task-------------------
     */
    private class AsyncTask_GenerateOTP extends AsyncTask<String, String, String> {
        /**
         * A non-cancelable spinner that blocks the UI while the request runs.
         */
        private ProgressDialog progressDialog;
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        /**
         * Stays 0 if parsing fails before it is assigned. The catch block then marks the failure
         * as "999".
         */
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(GenerateTOTP.this);
            progressDialog.setMessage("Submitting OTP..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Request body is a single-field JSON object, for example {"tOTP":"123456"}.
                jsonObject.put("tOTP", tOTP);

                String input = jsonObject.toString();
                System.out.println("input  :" + input);

                String url = Utility.url_generateOTP;
                // The reply is "<code>>>>><body>". For "200>>>>{...}", responseCode becomes 200
                // and transNO becomes the JSON text after the first delimiter.
                String restresult = Utility.webServiceDoinBackground(url, "", input);
                responseCode = Integer.parseInt(restresult.split(">>>>")[0]);
                transNO = restresult.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A 404 or 500 from the server is shown as a technical error, whatever the body holds.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(GenerateTOTP.this);
            } else {
                // "999" is the marker set by the catch block in doInBackground and is reported as
                // a network problem.
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(GenerateTOTP.this);

                } else {
                    try {
                        // The body may be an exception text such as
                        // "java.net.SocketTimeoutException: timeout". Its prefix before the first
                        // colon selects the alert. A JSON body yields a prefix starting with "{",
                        // which matches none of these and reaches the JSON branch.
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) Log.i("part1==", "" + part1);
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(GenerateTOTP.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") ||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException") ||
                                part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(GenerateTOTP.this);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) Log.i("jsonObject length==", "" + jsonObject.length());
                                // An empty JSON object produces no alert at all.
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statuscode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    // Success needs both statuscode "200" and statusMessage
                                    // "SUCCESS", case-insensitive. It then shows the server's
                                    // result with Login.class as the target.
                                    if (statusCode.equalsIgnoreCase("200")
                                            && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        Utility.get_New_Alert_Info(GenerateTOTP.this, resultFromServer, true, Login.class);
                                    } else {
                                        Utility.get_AlertWithoutClass(GenerateTOTP.this, resultFromServer, true);
                                    }
                                }
                            } catch (JSONException e) {
                                // statusCode may still be empty here if the JSON failed to parse
                                // or lacked "statuscode".
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        // Catches anything else thrown while classifying or showing the reply.
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
