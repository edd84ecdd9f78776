/*
 * Screen for recovering a forgotten mPIN from a mobile number and an email address. The button
 * listener checks both inputs, then runs AsyncTask_ForgotMPIN, which sends them to
 * Utility.url_ForgotMPIN off the main thread. Back on the main thread, the reply is sorted into a
 * technical, network, server-message or success case. On success, each returned user record
 * replaces the stored login details in the local DataBase, and the mPIN is shown in an alert that
 * leads to Login. The isFromLoginAuth extra decides whether back and up navigation go to
 * NewLoginPager or Login.
 */
package org.ts.nic.card.authentication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class ForgotMPIN extends AppCompatActivity {

    EditText ed_email, ed_mobile;
    TextView txt_userName, txt_exit, toolbar_title;
    Button btn_forgot_mpin;
    /**
     * The trimmed inputs are stored here by the click listener before the task starts, so
     * doInBackground reads the values that passed validation.
     */
    String mobile_etr = "", email_etr = "", isFromLoginAuth = "";

    /**
     * Filled from each server record in onPostExecute and passed to the database insert.
     */
    private String mobile = "", name = "", gender = "", email = "", imei = "", mpinFromServer = "",
            old_mpin = "", user_type = "", dept_user = "", ofc_code = "", status = "", otp = "", ofc_name = "", agencyName = "", deptType = "";

    private DataBase db;

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_forgot_mpin);

        if (getIntent().getExtras() != null) {
            String fromLoginAuth = getIntent().getStringExtra("isFromLoginAuth");
            // keep the "" default when the extra is missing
            if (fromLoginAuth != null) {
                isFromLoginAuth = fromLoginAuth;
            }
        }
        // Opened once here and used later by onPostExecute to replace the stored login row.
        db = new DataBase(this.getApplicationContext());
        db.openDB();

        ed_mobile = (EditText) findViewById(R.id.ed_mobile_forgot_mpin);
        ed_email = (EditText) findViewById(R.id.ed_email_forgot_mpin);
        btn_forgot_mpin = (Button) findViewById(R.id.btn_forgot_pin);
        txt_exit = (TextView) findViewById(R.id.txt_exit);
        txt_userName = (TextView) findViewById(R.id.txt_userName);

        SharedPreferences spf = getSharedPreferences("UserDetails", MODE_PRIVATE);
        // This local hides the name field, so the field stays empty until a server record fills
        // it. An empty string is shown when no name is stored.
        String name = spf.getString("name", "");
        txt_userName.setText(name);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Forgot Password");

        btn_forgot_mpin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mobile_etr = ed_mobile.getText().toString().trim();
                email_etr = ed_email.getText().toString().trim();

                // The checks run in order and stop at the first failure, so only one error is
                // shown at a time.
                if (mobile_etr.length() == 0) {
                    ed_mobile.requestFocus();
                    ed_mobile.setError("Please enter Mobile No.");
                } else if (!Utility.mobileNoValidator(mobile_etr)) {
                    ed_mobile.requestFocus();
                    ed_mobile.setError("Please enter valid Mobile No.");
                } else if (email_etr.length() == 0) {
                    ed_email.requestFocus();
                    ed_email.setError("Please enter Email-Id.");
                } else if (!Utility.isValidEmail(email_etr)) {
                    ed_email.requestFocus();
                    ed_email.setError("Please enter valid Email-Id.");
                } else if (mobile_etr.length() == 10 && Utility.isValidEmail(email_etr)) {

                    if (Utility.isConnectingToInternet(getApplicationContext())) {

                        AsyncTask_ForgotMPIN asyncTask_forgotMPIN = new AsyncTask_ForgotMPIN();
                        asyncTask_forgotMPIN.execute();
                    } else {
                        Utility.getAlertNetNotConneccted(ForgotMPIN.this, "Internet Connection");
                    }
                } else {
                    Utility.getAlert_Info(ForgotMPIN.this, "Please enter valid details");

                }
            }
        });

        // Exit goes through the sign-out alert helper with Login as the target, instead of
        // finishing directly.
        txt_exit.setOnClickListener(v -> {
            Utility.callSignOutCustomAlert(ForgotMPIN.this, Login.class);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to onBackPressed and consumed, so the redirect logic there also
        // runs on key presses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The match ignores case, so "YES" also goes to NewLoginPager. A missing extra keeps ""
        // and goes to Login.
        if (isFromLoginAuth.equalsIgnoreCase("yes")) {
            Intent intent = new Intent(this.getApplicationContext(), NewLoginPager.class);
            startActivity(intent);
            this.finish();
        } else {
            Intent intent = new Intent(this.getApplicationContext(), Login.class);
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow uses the same routing as the back button.
        if (id == android.R.id.home) {

            if (isFromLoginAuth.equalsIgnoreCase("yes")) {
                Intent intent = new Intent(this.getApplicationContext(), NewLoginPager.class);
                startActivity(intent);
                this.finish();
            } else {
                Intent intent = new Intent(this.getApplicationContext(), Login.class);
                startActivity(intent);
                this.finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs a single request with no parameters. Its results go through the fields below rather
     * than through the String result, which is always null.
     */
    private class AsyncTask_ForgotMPIN extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        /**
         * Stays 0 unless the code prefix of the response was parsed, so in the failure checks 0
         * means "unknown".
         */
        private int responseCode = 0;
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";

        @Override
        protected void onPreExecute() {
            // A non-cancelable dialog blocks input while the request is in flight.
            progressDialog = new ProgressDialog(ForgotMPIN.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String input = "", response = "";

                // The request path is "<mobile>/<email>" built from the validated inputs.
                input = mobile_etr + "/" + email_etr;

                System.out.println("input  :" + input);
                response = Utility.webServiceDoinBackground(Utility.url_ForgotMPIN, input, "");

                // response is "<http code>>>>><body>"
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                // Example: the response "404>>>>" splits to just ["404"] because trailing empty
                // strings are dropped. responseCode is then 404 before index 1 throws, so the
                // catch sets transNO to "".
                transNO = response.split(">>>>")[1];

                progressDialog.dismiss();

            } catch (Exception e) {
                progressDialog.dismiss();

                // If the code was parsed as 404 or 500, transNO is cleared and the technical alert
                // shows later. Any other failure, including a failure before parsing (code 0), is
                // marked "999" so the network alert shows instead.
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The background step has usually dismissed the dialog already. The isShowing check
            // avoids dismissing it twice.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The HTTP code is checked first, so a 404 or 500 gives the technical alert whatever
            // the body holds.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(ForgotMPIN.this);
            } else if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(ForgotMPIN.this);
            } else {
                try {
                    if (Utility.showFlags == 1) {
                        Log.i("response_register", "length: " + transNO.length());
                    }
                    // Everything before the first colon is compared to exception class names. For
                    // "java.net.SocketTimeoutException: timeout" that is the class name, which
                    // gives the network alert. Text with no colon is compared as a whole.
                    String part1 = transNO.split(":")[0];

                    if (Utility.showFlags == 1) {
                        Log.i("part1==", "" + part1);
                    }

                    if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {

                        Utility.getAlertMsg_Technical(ForgotMPIN.this);
                    } else if (part1.equalsIgnoreCase("java.net.ConnectException") ||
                            part1.equalsIgnoreCase("java.net.SocketTimeoutException") ||
                            part1.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(ForgotMPIN.this);
                    } else {

                        try {

                            // Any reply that is not a known exception prefix is parsed as a JSON
                            // object. A parse failure ends in the JSONException toast.
                            JSONObject jsonObj = new JSONObject(transNO);

                            if (jsonObj.length() > 0) {

                                statusCode = jsonObj.getString("statuscode");
                                statusMessage = jsonObj.getString("statusMessage");
                                resultFromServer = jsonObj.getString("result");

                                // Both the code "200" and the message "SUCCESS" are needed,
                                // ignoring case. Otherwise the server's result text is shown in an
                                // alert as it is.
                                if (!statusCode.equalsIgnoreCase("200") || !statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    Utility.get_AlertWithoutClass(ForgotMPIN.this, resultFromServer, true);
                                } else {
                                    // On success the result field is itself a JSON array in string
                                    // form and is parsed a second time.
                                    JSONArray jsonarray = new JSONArray(resultFromServer);

                                    if (Utility.showFlags == 1) {
                                        Log.i("jsonarray length==", "" + jsonarray.length());
                                    }

                                    // Each record deletes the stored login details before
                                    // inserting its own. With several records only the last stays
                                    // stored, and one alert is shown per record.
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonobject_mainObj = jsonarray.getJSONObject(i);

                                        // getString throws JSONException when a key is missing.
                                        // That skips the rest of the loop and shows the toast.
                                        name = Utility.nullToEmpty(jsonobject_mainObj.getString("name"));
                                        gender = Utility.nullToEmpty(jsonobject_mainObj.getString("gender"));
                                        mobile = Utility.nullToEmpty(jsonobject_mainObj.getString("mobileno"));
                                        email = Utility.nullToEmpty(jsonobject_mainObj.getString("email"));
                                        imei = Utility.nullToEmpty(jsonobject_mainObj.getString("imei"));
                                        mpinFromServer = Utility.nullToEmpty(jsonobject_mainObj.getString("mpin"));
                                        old_mpin = Utility.nullToEmpty(jsonobject_mainObj.getString("old_mpin"));
                                        user_type = Utility.nullToEmpty(jsonobject_mainObj.getString("user_type"));
                                        // dept_user is always stored empty, whatever the record
                                        // holds.
                                        dept_user = "";
                                        ofc_code = Utility.nullToEmpty(jsonobject_mainObj.getString("ofc_code"));
                                        status = Utility.nullToEmpty(jsonobject_mainObj.getString("status"));
                                        otp = Utility.nullToEmpty(jsonobject_mainObj.getString("otp"));
                                        ofc_name = Utility.nullToEmpty(jsonobject_mainObj.getString("ofc_name"));
                                        agencyName = Utility.nullToEmpty(jsonobject_mainObj.getString("agencyName"));
                                        deptType = Utility.nullToEmpty(jsonobject_mainObj.getString("deptType"));

                                        db.deleteLoginDetails();

                                        db.inserLoginDetails_fromLoginAuth(name, mobile, email, mpinFromServer, imei, old_mpin, user_type, dept_user, ofc_code, status, otp, gender, ofc_name, agencyName, deptType);


                                        Utility.get_New_Alert_Info(ForgotMPIN.this, "Your mPIN is : " + jsonobject_mainObj.getString("mpin"), true, Login.class);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            // statusCode may still be "" here if parsing failed before it was
                            // read.
                            Toast.makeText(ForgotMPIN.this.getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Catches any other runtime failure in handling the reply, such as a null
                    // transNO.
                    Toast.makeText(ForgotMPIN.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
