/*
 * Shows a six-digit mPIN keypad for the user saved in the local login table. Once the typed code
 * matches the saved mPIN, it either signs in a fixed demo account locally or confirms the login
 * with a web service, then opens MainActivity. onCreate opens the database, which sets the layout,
 * binds the views and loads the saved name, mobile and mPIN into fields. Each digit tap appends to
 * codeString and redraws the dot row. AsyncTask_LoginAuthenticate posts mobile and mPIN as JSON,
 * and on success replaces the saved login row and the UserDetails preferences with the server's
 * profile.
 */
package org.ts.nic.card.authentication;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class Login extends AppCompatActivity {
    //for bind btn views
    @BindViews({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn_back})
    List<View> btnNumPads;
    Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    Button btn_clear;
    CardView btn_back;

    //for bind dots views
    @BindViews({R.id.txt_dot1, R.id.txt_dot2, R.id.txt_dot3, R.id.txt_dot4, R.id.txt_dot5, R.id.txt_dot6})
    List<ImageView> dots;
    /**
     * These fields hold the same dot views as the dots list, but every dot update goes through the
     * list, which the view binding fills in layout order.
     */
    ImageView txt_dot1;
    ImageView txt_dot2;
    ImageView txt_dot3;
    ImageView txt_dot4;
    ImageView txt_dot5;
    ImageView txt_dot6;
    TextView txt_forgot_mpin;
    TextView txt_userName;
    TextView txt_signup;
    TextView txt_change_mpin;

    /**
     * Used only inside ifVersionHandled, which opens it and closes it.
     */
    private Cursor cur;
    private DataBase db;

    /**
     * Filled from the last row of the login table, or left empty when the table has no rows; an
     * empty mpin can never equal a six-digit code, so every full entry then takes the wrong-mPIN
     * path.
     */
    String mobile = "", mpin = "", name = "";
    //user input
    private String codeString = "";
    /**
     * A code of this length triggers verification; the dot loops in setDotImagesState and
     * shakeAnimation use a literal 6, which must stay equal to it.
     */
    private static final int MAX_LENGHT = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // openDatabase also sets the content view and binds the views, so nothing may touch a view
        // before it returns.
        openDatabase();
    }

    private void openDatabase() {
        // The database stays open for the life of the activity, because the keypad and the login
        // task write through db later.
        db = new DataBase(getApplicationContext());
        db.openDB();
        // Must run after openDB, since it queries the login table at once.
        ifVersionHandled();
    }

    /**
     * Must run after setContentView in ifVersionHandled; the link listeners attached after it
     * depend on these fields being set.
     */
    private void initViewControls() {
        txt_forgot_mpin = (TextView) findViewById(R.id.txt_forgot_mpin);
        txt_signup = (TextView) findViewById(R.id.txt_signup);
        txt_change_mpin = (TextView) findViewById(R.id.txt_change_mpin);
        txt_userName = (TextView) findViewById(R.id.txt_userName);

        btn0 = (Button) findViewById(R.id.btn0);
        btn1 = (Button) findViewById(R.id.btn1);
        btn2 = (Button) findViewById(R.id.btn2);
        btn3 = (Button) findViewById(R.id.btn3);
        btn4 = (Button) findViewById(R.id.btn4);
        btn5 = (Button) findViewById(R.id.btn5);
        btn6 = (Button) findViewById(R.id.btn6);
        btn7 = (Button) findViewById(R.id.btn7);
        btn8 = (Button) findViewById(R.id.btn8);
        btn9 = (Button) findViewById(R.id.btn9);
        btn_back = (CardView) findViewById(R.id.btn_back);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        //dot indicator
        txt_dot1 = (ImageView) findViewById(R.id.txt_dot1);
        txt_dot2 = (ImageView) findViewById(R.id.txt_dot2);
        txt_dot3 = (ImageView) findViewById(R.id.txt_dot3);
        txt_dot4 = (ImageView) findViewById(R.id.txt_dot4);
        txt_dot5 = (ImageView) findViewById(R.id.txt_dot5);
        txt_dot6 = (ImageView) findViewById(R.id.txt_dot6);
    }

    @OnClick(R.id.btn_back)
    public void onClear() {
        // Backspace bound to btn_back: an empty code is left alone; otherwise "123" becomes "12"
        // and the third dot reverts to the empty image.
        String code = codeString;
        if (code.length() > 0) {
            codeString = removeLastChar(code);
            setDotImagesState();
        }
    }

    @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9})
    public void onClick(Button button) {

                getStringCode(button.getId());
                // The sixth digit triggers the check; shorter codes only redraw the dots below.
                if (codeString.length() == MAX_LENGHT) {
                    //full code entered, verify it against the stored mPIN
                    if (codeString.equals(mpin)) {
                            // Runs as soon as the local match succeeds, before and regardless of
                            // any server reply.
                            setIsPass();

                        // Only the demo mobile and mPIN constants in Utility skip the network; the
                        // saved row and preferences are replaced with a fixed profile.
                        if (mobile.equalsIgnoreCase(Utility.DEMO_MOBILE) && mpin.equalsIgnoreCase(Utility.DEMO_MPIN)) {
                            db.deleteLoginDetails();
                            db.inserLoginDetails_fromLoginAuth("Demo",mobile,"demo@mail.example",mpin,mobile,"","","","","","","Male","","","");
                            SharedPreferences sp=getSharedPreferences("UserDetails", MODE_PRIVATE);
                            SharedPreferences.Editor e=sp.edit();
                            e.putString("name", "Demo");
                            e.putString("mobile", mobile);
                            e.putString("email", "demo@mail.example");
                            e.putString("gender", "Male");
                            e.putString("ofc_code", "");
                            // commit writes synchronously, so MainActivity sees the new
                            // UserDetails once it starts.
                            e.commit();
                            startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("frag_series", "1"));
                            finish();
                        } else {
                            // check internet
                            if (Utility.isConnectingToInternet(Login.this)) {
                                // Any other account still needs the server to accept the same
                                // mobile and mPIN before MainActivity opens.
                                new AsyncTask_LoginAuthenticate().execute();
                            } else {
                                Utility.getAlertNetNotConneccted(Login.this, "Internet Connection");
                            }
                        }
                    } else {
                        // A mismatch clears the code, so the next tap starts a fresh entry.
                        shakeAnimation();
                    }

                } else if (codeString.length() > MAX_LENGHT) {
                    //if length greater than max, clear the input
                    codeString = "";
                    // Reached when six matching digits remain, for example after the no-internet
                    // alert. The next tap makes "1234567", which is cleared, and only the new
                    // digit "7" is kept.
                    getStringCode(button.getId());
                }
                // Runs on every path; after a shake codeString is empty, so all six dots show the
                // empty image.
                setDotImagesState();
    }

    /**
     * The caller then calls setDotImagesState, which redraws all six dots from the now-empty code.
     */
    private void shakeAnimation() {
        for (int l = codeString.length(); l < 6; l++) {
            dots.get(l).setImageResource(R.drawable.rectangle_mpin_normal);
        }
        codeString = "";
        Animation shake = AnimationUtils.loadAnimation(Login.this, R.anim.shake_anim);
        findViewById(R.id.dot_layout).startAnimation(shake);
        Toast.makeText(this, "Wrong mPIN, Please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps a keypad id to its digit; an id not listed leaves codeString unchanged.
     */
    private void getStringCode(int id) {
        switch (id) {
            case R.id.btn0:
                codeString += "0";
                break;
            case R.id.btn1:
                codeString += "1";
                break;
            case R.id.btn2:
                codeString += "2";
                break;
            case R.id.btn3:
                codeString += "3";
                break;
            case R.id.btn4:
                codeString += "4";
                break;
            case R.id.btn5:
                codeString += "5";
                break;
            case R.id.btn6:
                codeString += "6";
                break;
            case R.id.btn7:
                codeString += "7";
                break;
            case R.id.btn8:
                codeString += "8";
                break;
            case R.id.btn9:
                codeString += "9";
                break;
        }
    }

    /**
     * For a length of 2, dots 0 and 1 get the star and dots 2 to 5 the empty image. Callers keep
     * the length at most six, because index 6 lies outside the six-entry list.
     */
    private void setDotImagesState() {
        for (int i = 0; i < codeString.length(); i++) {
            dots.get(i).setImageResource(R.drawable.star_black);
        }
        if (codeString.length() < MAX_LENGHT) {
            for (int l = codeString.length(); l < 6; l++) {
                dots.get(l).setImageResource(R.drawable.rectangle_mpin_normal);
            }
        }
    }

    /**
     * Null and empty input come back unchanged; otherwise the last character is dropped.
     */
    private String removeLastChar(String code) {
        if (code == null || code.length() == 0) {
            return code;
        } else
            return code.substring(0, code.length() - 1);

    }

    /**
     * Sets "is_pass" in the PASS_CODE preferences; apply saves it in the background, not before
     * returning.
     */
    private void setIsPass() {
        SharedPreferences passCodePrefs = getSharedPreferences("PASS_CODE", MODE_PRIVATE);
        SharedPreferences.Editor editor = passCodePrefs.edit();
        editor.putBoolean("is_pass", true);
        editor.apply();
    }
    private void ifVersionHandled() {
        // The layout must be set and bound before the lookups below, and before any keypad tap can
        // reach onClick.
        setContentView(R.layout.new_activity_mpincreation);
        ButterKnife.bind(this);
        txt_userName = (TextView) findViewById(R.id.txt_userName);

        cur = db.getLoginDetails();
        if (Utility.showFlags == 1)
            Log.i("cursorcount", "" + cur.getCount());
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                // Every row overwrites the three fields, so with several rows the last one wins.
                do {
                    // getColumnIndex(getColumnName(i)) resolves back to i, so the reads use
                    // positions 0, 1 and 4, which must match the column order of the table in
                    // DataBase.
                    name = cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim();
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    mpin = cur.getString(cur.getColumnIndex(cur.getColumnName(4))).trim();
                } while (cur.moveToNext());
            }
        }
        cur.close();
        // name stays empty when no row exists, so the label is blank.
        txt_userName.setText(name);
        // Must run before the listeners below, because they use the txt_ fields it sets.
        initViewControls();
        txt_forgot_mpin.setOnClickListener(v -> {
            txt_forgot_mpin.setTextColor(getResources().getColor(R.color.colorPrimary));
            startActivity(new Intent(getApplicationContext(), ForgotMPIN.class));
            finish();
        });
        txt_signup.setOnClickListener(v -> {
            txt_signup.setTextColor(getResources().getColor(R.color.colorPrimary));
            // Sign-up first removes the saved login, so NewLoginPager starts with no user stored.
            db.deleteLoginDetails();
            startActivity(new Intent(getApplicationContext(), NewLoginPager.class));
            finish();
        });
        txt_change_mpin.setOnClickListener(v -> {
            txt_change_mpin.setTextColor(getResources().getColor(R.color.colorPrimary));
            startActivity(new Intent(getApplicationContext(), ChangeMPIN.class));
            finish();
        });
    }


    /**
     * onPreExecute shows a spinner that cannot be cancelled; doInBackground sends the request;
     * onPostExecute reads the fields set in the background and picks an alert or the navigation.
     */
    private class AsyncTask_LoginAuthenticate extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        /**
         * transNO holds the response body, or the marker "999" that onPostExecute reports as a
         * network failure; responseCode stays 0 until the status is parsed.
         */
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode=0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Login.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... param) {
            try {
                String urlString = Utility.url_LoginAuthenticate;

                JSONObject request = new JSONObject();
                request.put("mobileno", mobile);
                request.put("mpin", mpin);

                String input = request.toString();
                // The reply has the form "code>>>>body", so "200>>>>{...}" sets responseCode to
                // 200 and transNO to the JSON body.
                String responseString = Utility.webServiceDoinBackground(urlString,"",input);

                responseCode = Integer.parseInt(responseString.split(">>>>")[0]);
                transNO = responseString.split(">>>>")[1];

                progressDialog.dismiss();
            } catch (Exception exception) {
                progressDialog.dismiss();
                // responseCode is already set if only the body split failed. A 404 or 500 empties
                // transNO; any other value, including 0 when the code did not parse, sets "999".
                if(responseCode==HttpURLConnection.HTTP_NOT_FOUND || responseCode==HttpURLConnection.HTTP_INTERNAL_ERROR ){
                    transNO="";
                }else {
                    transNO="999";
                }

            }
            // The result is not used; onPostExecute works from the task's fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // A 404 or 500 status always gives the technical alert, whatever the body holds.
            if(responseCode==HttpURLConnection.HTTP_NOT_FOUND || responseCode==HttpURLConnection.HTTP_INTERNAL_ERROR ){
                Utility.getAlertMsg_Technical(Login.this);
            }else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Login.this);
                } else {
                    try {
                        if (Utility.showFlags == 1)
                            Log.i("response_register", transNO);
                        // A body such as "java.net.ConnectException: ..." yields the class name
                        // before the first colon, which picks the technical or the network alert.
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1)
                            Log.i("part1==", part1);
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(Login.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(Login.this);
                        } else {
                            //check json object data
                            try {
                                // Any other body is read as JSON with statuscode, statusMessage
                                // and result; an empty object shows nothing.
                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1)
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statuscode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");
                                    // Both checks ignore case; result holds a JSON string that
                                    // must be parsed a second time.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        JSONObject resultData = new JSONObject(resultFromServer);
                                        // name and mobile overwrite the activity fields, while
                                        // mpin below is a local that shadows the field; a missing
                                        // key throws JSONException, handled below.
                                        name = Utility.nullToEmpty(resultData.getString("name"));
                                        String gender = Utility.nullToEmpty(resultData.getString("gender"));
                                        mobile = Utility.nullToEmpty(resultData.getString("mobileno"));
                                        String email = Utility.nullToEmpty(resultData.getString("email"));
                                        String imei = Utility.nullToEmpty(resultData.getString("imei"));
                                        String mpin = Utility.nullToEmpty(resultData.getString("mpin"));
                                        String oldMpin = Utility.nullToEmpty(resultData.getString("old_mpin"));
                                        String user_type = Utility.nullToEmpty(resultData.getString("user_type"));
                                        String ofc_code = Utility.nullToEmpty(resultData.getString("ofc_code"));
                                        String status = Utility.nullToEmpty(resultData.getString("status"));
                                        String otp = Utility.nullToEmpty(resultData.getString("otp"));
                                        String ofc_name = Utility.nullToEmpty(resultData.getString("ofc_name"));
                                        String agencyName = Utility.nullToEmpty(resultData.getString("agencyName"));
                                        String deptType = Utility.nullToEmpty(resultData.getString("deptType"));

                                        // The old row goes first, so the table keeps a single
                                        // login row; the eighth argument is passed empty.
                                        db.deleteLoginDetails();//delete old values
                                        db.inserLoginDetails_fromLoginAuth(name, mobile, email, mpin, imei, oldMpin, user_type, "", ofc_code, status, otp, gender, ofc_name,agencyName, deptType);

                                        SharedPreferences sp=getSharedPreferences("UserDetails", MODE_PRIVATE);
                                        SharedPreferences.Editor e=sp.edit();
                                        e.putString("name", name);
                                        e.putString("mobile", mobile);
                                        e.putString("email", email);
                                        e.putString("gender", gender);
                                        e.putString("ofc_code", ofc_code);
                                        // commit saves synchronously before MainActivity starts.
                                        e.commit();
                                        startActivity(new Intent(Login.this, MainActivity.class).putExtra("frag_series", "1"));
                                        finish();
                                    } else {
                                        // Any other status shows the server's result text.
                                        Utility.get_AlertWithoutClass(Login.this, resultFromServer, true);
                                    }
                                }
                            } catch (JSONException jsonException) {
                                // statusCode is still "" if parsing failed before it was read, so
                                // the message is chosen from that empty value.
                                String message = Utility.jsonExceptionMessage(statusCode);
                                Toast.makeText(Login.this, message, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception exception) {
                        // Any other failure in the checks above, such as an NPE, ends with this
                        // generic toast.
                        Toast.makeText(Login.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
