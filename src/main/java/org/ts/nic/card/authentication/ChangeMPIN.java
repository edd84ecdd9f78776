/*
 * Screen where the user changes the mPIN. The button handler checks the old, new and confirm
 * fields in that order, then runs AsyncTask_ChangeMPIN if the device is online. The task reads the
 * mobile number and email from the local login table and posts them with the old and new mPIN as
 * JSON to Utility.url_ChangeMPIN. On a 200/SUCCESS reply it stores the new mPIN locally and shows
 * a message leading to Login. Back and the toolbar up button both go to NewLoginPager when
 * isFromLoginAuth is "yes", and to Login otherwise.
 */
package org.ts.nic.card.authentication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class ChangeMPIN extends AppCompatActivity {
    EditText ed_old_mpin,ed_new_mpin,ed_confirm_mpin;
    /**
     * Set by the button handler before the task starts; the task reads them in the background and
     * again after the reply.
     */
    String old_mPIN="",new_mPIN="",confirm_mPIN="";
    Button btn_change_pin;
    private DataBase db;
    private Cursor cur;
    TextView txt_userName;
    Toolbar mToolbar;
    TextView toolbar_title,txt_exit;
    /**
     * Stays "" when the intent has no extras, which sends navigation to Login.
     */
    String isFromLoginAuth="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_changempin);
        if (getIntent().getExtras()!=null)
        {
            isFromLoginAuth = getIntent().getStringExtra("isFromLoginAuth");
        }
        db = new DataBase(getApplicationContext());
        // Opened once here; the task reuses this connection to read login details and to save the
        // new mPIN.
        db.openDB();
        ed_old_mpin = findViewById(R.id.ed_old_mpin);
        ed_new_mpin = findViewById(R.id.ed_new_mpin);
        ed_confirm_mpin = findViewById(R.id.ed_confirm_mpin);
        btn_change_pin = findViewById(R.id.btn_change_pin);
        txt_exit = findViewById(R.id.txt_exit);
        txt_userName = findViewById(R.id.txt_userName);
        // Name for the header comes from the UserDetails preferences, or is blank if none is
        // stored.
        SharedPreferences pref = getSharedPreferences("UserDetails", MODE_PRIVATE);
        txt_userName.setText(pref.getString("name",""));



        mToolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText("Change MPIN");

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // Only the first failing check shows an error. For example old "1234", new "5678" and
        // confirm "5679" put the error on the confirm field.
        btn_change_pin.setOnClickListener(view ->{
            old_mPIN = ed_old_mpin.getText().toString().trim();
            new_mPIN = ed_new_mpin.getText().toString().trim();
            confirm_mPIN = ed_confirm_mpin.getText().toString().trim();
            if(old_mPIN.length() == 0){
                ed_old_mpin.requestFocus();
                ed_old_mpin.setError("Please enter Old mPIN");
            }else if(new_mPIN.length() == 0){
                ed_new_mpin.requestFocus();
                ed_new_mpin.setError("Please enter New mPIN");
            }else if(confirm_mPIN.length() == 0){
                ed_confirm_mpin.requestFocus();
                ed_confirm_mpin.setError("Please confirm your mPIN");
            }else if(!new_mPIN.equalsIgnoreCase(confirm_mPIN)){
                ed_confirm_mpin.requestFocus();
                ed_confirm_mpin.setError("New and Confirm mPIN not matched");

            }else if(Utility.isConnectingToInternet(getApplicationContext())){
                AsyncTask_ChangeMPIN changeMPIN = new AsyncTask_ChangeMPIN();
                changeMPIN.execute();
            }else{
                Utility.getAlertNetNotConneccted(this,"Internet Connection");
            }
        });
        txt_exit.setOnClickListener(view ->{
            Utility.callSignOutCustomAlert(ChangeMPIN.this,MainActivity.class);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through onBackPressed, so the same choice of next screen
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isFromLoginAuth.equalsIgnoreCase("yes")){
            startActivity(new Intent(getApplicationContext(), NewLoginPager.class));
            finish();
        }else{
            startActivity(new Intent(getApplicationContext(),Login.class));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // Same choice of next screen as onBackPressed.
            case android.R.id.home:
                if(isFromLoginAuth.equalsIgnoreCase("yes")){
                    startActivity(new Intent(getApplicationContext(), NewLoginPager.class));
                    finish();
                }else{
                    startActivity(new Intent(getApplicationContext(),Login.class));
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Carries the result from doInBackground to onPostExecute in responseCode and transNO;
     * statusCode, statusMessage and resultFromServer are filled only while the reply is parsed.
     */
    private class AsyncTask_ChangeMPIN extends AsyncTask<String,String,String>{

        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer="",statusCode="",statusMessage="";
        private int responseCode=0;
        private String mobile="",email="";
        @Override
        protected void onPreExecute() {
            // Create a progress dialog
            progressDialog = new ProgressDialog(ChangeMPIN.this);
            progressDialog.setMessage("Please wait while updating details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            // Show progress dialog
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try{
                JSONObject jsonObject = null;


                cur = db.getLoginDetails();
                if(Utility.showFlags==1){
                    Log.i("cursorcount",""+cur.getCount());
                }
                // The loop keeps the last row's values. With two rows, the second row's mobile and
                // email are sent.
                if(cur.getCount() > 0){
                    if(cur.moveToFirst()){
                        do{
                            // Columns are taken by position: column 1 is read as the mobile number
                            // and column 2 as the email.
                            mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                            email = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();

                        }while(cur.moveToNext());
                    }
                }
                cur.close();
                jsonObject = new JSONObject();
                jsonObject.put("mobileno", mobile);
                jsonObject.put("email", email);
                jsonObject.put("mpin", new_mPIN);
                jsonObject.put("old_mpin", old_mPIN);

                String jsonIn = jsonObject.toString();
                // The reply is split on ">>>>" into a status code and a body. For example
                // "200>>>>{...}" gives responseCode 200 and transNO the JSON text.
                String webService_response = Utility.webServiceDoinBackground(Utility.url_ChangeMPIN,"",jsonIn);
                responseCode = Integer.parseInt(webService_response.split(">>>>")[0]);
                transNO = webService_response.split(">>>>")[1];
                progressDialog.dismiss();

            }catch (Exception e){

                // Reached by any failure, including a reply without ">>>>" or with a non-numeric
                // code. A 404 or 500 that was already parsed leaves transNO empty; any other code,
                // including 0 when parsing failed, sets "999", which onPostExecute shows as a
                // network error.
                progressDialog.dismiss();	// dismiss the dialog
                if(responseCode==HttpURLConnection.HTTP_NOT_FOUND || responseCode==HttpURLConnection.HTTP_INTERNAL_ERROR){
                    transNO = "";
                }
                else{
                    transNO = "999";
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(String res) {
            if (progressDialog!=null&&progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            // Order matters: HTTP 404/500 first, then the "999" marker, then the body.
            if(responseCode==HttpURLConnection.HTTP_NOT_FOUND || responseCode==HttpURLConnection.HTTP_INTERNAL_ERROR){
                Utility.getAlertMsg_Technical(ChangeMPIN.this);

            }else if(transNO.equals("999")){
                Utility.getAlertMsg_Network(ChangeMPIN.this);
            }else{
                try{
                    if(Utility.showFlags==1)
                        Log.i("response_register",transNO);
                    // The text before the first colon is compared with exception class names. For
                    // example "java.net.SocketTimeoutException: timeout" gives the network alert.
                    String part1=transNO.split(":")[0];
                    if(Utility.showFlags==1)
                        Log.i("part1==",""+part1);
                    if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                        Utility.getAlertMsg_Technical(ChangeMPIN.this);

                    }else if(part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException")  || part1.equalsIgnoreCase("java.net.SocketException")){
                        Utility.getAlertMsg_Network(ChangeMPIN.this);
                    }else{
                        try{
                            // Any other body is parsed as JSON; an empty object shows nothing.
                            JSONObject jsonObject = new JSONObject(transNO);
                            if(Utility.showFlags==1)
                                Log.i("jsonObject length==",""+jsonObject.length());
                            if(jsonObject.length()>0){
                                statusCode = jsonObject.getString("statuscode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");
                                // Both the code and the message must match, ignoring case.
                                if(statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")){
                                    // The locally stored mPIN changes only after the server
                                    // confirms, and the row is picked by the mobile number read in
                                    // doInBackground.
                                    db.updateLoginDetails(mobile,new_mPIN);
                                    Utility.get_New_Alert_Info(ChangeMPIN.this,resultFromServer,true,Login.class);

                                }else{
                                    // On a refusal the server's result text is shown, and the user
                                    // stays on this screen.
                                    Utility.get_AlertWithoutClass(ChangeMPIN.this,resultFromServer,true);
                                }

                            }

                        }catch(JSONException e){
                            // statusCode may still be "" here if parsing failed before it was
                            // read.
                            Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(""+statusCode), Toast.LENGTH_LONG).show();
                        }
                    }
                }catch(Exception e){
                    // Any other failure while handling the reply ends in a short generic toast.
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
