/*
 * Runs a three-step sign-up on one screen: a registration form, then OTP entry, then mPIN
 * creation. Each step is shown by toggling the visibility of its own panel under a shared header.
 * The register button validates the form and starts AsyncTask_Register, which posts the values as
 * JSON; on a success status it keeps the OTP the server returned and calls onSuccessRegister. That
 * method saves the details to shared preferences, swaps to the OTP panel and wires its button, and
 * a matching OTP leads to mpinVerification, whose button starts AsyncTask_MPINVerify. Both
 * background tasks read the form values from fragment fields, so the steps must run in this order.
 */
package org.ts.nic.card.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.NewLoginPager;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class SignupTab extends Fragment {

    RadioButton rd_female, rd_male, rd_others;
    EditText ed_name, ed_mobile, ed_email, ed_otp, ed_mpin, ed_confirm_mpin;
    RadioGroup rg_gender;

    Button btn_register, btn_otp_submit, btn_mpin_verify;
    LinearLayoutCompat linear_register_otp, linear_register_login, linear_mpin_verif;
    TextView txt_header;
    /**
     * Default to empty strings so validate() and the JSON builders can call length() and put()
     * without null checks. name, mobile and email are refreshed on each register click, gender
     * only by the radio group, otp only by a successful registration response, and
     * mpin/confirm_mpin by the mPIN button.
     */
    String name = "", mobile = "", email = "", gender = "", otp = "", mpin = "", confirm_mpin = "";

    private DataBase db;

    /**
     * Holds the "isFromLoginAuth" string extra of the host activity's intent when that intent has
     * extras; otherwise it stays empty.
     */
    String isFromLoginAuth ="";

    public SignupTab() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_tab, container, false);
        db = new DataBase(getContext());
        db.openDB();
        // Views must be bound before eyeButtonHandling and the listeners below, because they
        // dereference these fields.
        initFormViews(view);
        eyeButtonHandling();
        // getStringExtra gives null when extras exist but lack this key, so isFromLoginAuth can
        // become null here.
        if (getActivity().getIntent().getExtras() != null) {
            isFromLoginAuth = getActivity().getIntent().getStringExtra("isFromLoginAuth");
        }
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit: a "not valid" result from the pattern helper flags the
                // field with an error, and only an accepted value is copied into name. The
                // register click re-reads the field anyway, so this mainly gives live feedback.
                String temp = ed_name.getText().toString().trim();
                temp = Utility.validPattern_General("" + temp);
                if (temp.equals("not valid")) {
                    ed_name.setError("Name should be Alphabets");
                } else {
                    name = ed_name.getText().toString().trim();
                }
            }
        });
        // Maps the checked button id to the gender text sent to the server; with nothing checked,
        // gender stays empty and validate() stops at the gender alert.
        rg_gender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rd_male) {
                gender = "Male";
            } else if (checkedId == R.id.rd_female) {
                gender = "Female";
            } else if (checkedId == R.id.rd_others) {
                gender = "Others";
            }
        });
        btn_register.setOnClickListener(v -> {
            // Re-reads the fields at click time, so validation and the upload use exactly what is
            // on screen rather than the last value the watcher accepted.
            name = ed_name.getText().toString().trim();
            mobile = ed_mobile.getText().toString().trim();
            email = ed_email.getText().toString().trim();

            if (!validate()) {
                return;
            }

            // The task starts only after validation passes and a connection is reported; otherwise
            // an alert is shown and nothing is sent.
            if (Utility.isConnectingToInternet(getContext())) {
                new AsyncTask_Register().execute();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }

        });
        return view;
    }

    /**
     * Track whether each field currently shows its text in plain form; both start false, so the
     * first tap on the eye icon reveals the text.
     */
    boolean otpVisible, mpinVisible;

    /**
     * Turns the right-hand compound drawable of the OTP and mPIN fields into a show/hide toggle by
     * intercepting touches on it.
     */
    private void eyeButtonHandling() {
        ed_otp.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right drawable, since the array order
                // is left, top, right, bottom.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Counts as a tap on the icon when the finger lifts within the icon's width of
                    // the field's right edge; e.g. with right 1000 and a 48-wide icon, an x of 952
                    // or more toggles.
                    if (event.getRawX() >= ed_otp.getRight() - ed_otp.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                        // Swapping the transformation method moves the cursor, so the selection
                        // end is saved here and restored after the swap.
                        int selection = ed_otp.getSelectionEnd();
                        if (otpVisible) {
                            //set drawable image here
                            ed_otp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                            //for hide password
                            ed_otp.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            otpVisible = false;
                        } else {
                            ed_otp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_24, 0);
                            //for show password
                            ed_otp.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            otpVisible = true;
                        }
                        ed_otp.setSelection(selection);
                        // Returning true consumes the tap so it does not also reposition the
                        // cursor; touches elsewhere return false and reach the field normally.
                        return true;
                    }
                }
                return false;
            }
        });
        // Same toggle as the OTP field, with its own mpinVisible flag so each field keeps its own
        // state.
        ed_mpin.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= ed_mpin.getRight() - ed_mpin.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {
                        int selection = ed_mpin.getSelectionEnd();
                        if (mpinVisible) {
                            //set drawable image here
                            ed_mpin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                            //for hide password
                            ed_mpin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            mpinVisible = false;
                        } else {
                            ed_mpin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_24, 0);
                            //for show password
                            ed_mpin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            mpinVisible = true;
                        }
                        ed_mpin.setSelection(selection);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Called only after a success response; commit() writes name, mobile, email and gender to the
     * "UserDetails" preferences synchronously before the panel changes.
     */
    private void onSuccessRegister() {
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("UserDetails", Context.MODE_PRIVATE).edit();
        editor.putString("name", name);
        editor.putString("mobile", mobile);
        editor.putString("email", email);
        editor.putString("gender", gender);
        editor.commit();

        // Hides the form and shows the OTP panel; the submit listener is attached here, so it
        // exists only once registration has succeeded.
        linear_register_login.setVisibility(View.GONE);
        linear_register_otp.setVisibility(View.VISIBLE);
        txt_header.setText("OTP Verification");


        btn_otp_submit.setOnClickListener(view -> {
            String otp_input = ed_otp.getText().toString().trim();
            // Empty input is rejected before comparing; otherwise the entry must match the otp
            // from the registration response, ignoring case, to move on to mPIN creation.
            if (otp_input.length() == 0) {
                ed_otp.requestFocus();
                ed_otp.setError("Please enter OTP");
            } else if (otp_input.equalsIgnoreCase(otp)) {
                Toast.makeText(getContext(), "OTP Verified", Toast.LENGTH_SHORT).show();
                mpinVerification();
            } else {
                ed_otp.requestFocus();
                ed_otp.setError("Please enter valid OTP");
            }
        });
    }

    /**
     * Shows only the mPIN panel and wires its button; this is reached only from a matching OTP.
     */
    private void mpinVerification() {
        linear_register_login.setVisibility(View.GONE);
        linear_register_otp.setVisibility(View.GONE);
        linear_mpin_verif.setVisibility(View.VISIBLE);
        txt_header.setText("MPIN Creation");

        btn_mpin_verify.setOnClickListener(view -> {
            mpin = ed_mpin.getText().toString().trim();
            confirm_mpin = ed_confirm_mpin.getText().toString().trim();

            // Any entry shorter than 6 characters, including an empty one, is rejected; e.g.
            // "12345" has length 5. The confirm field only needs to be non-empty here because the
            // next branch compares the two values.
            if (ed_mpin.length() == 0 || ed_mpin.length() < 6) {
                ed_mpin.requestFocus();
                ed_mpin.setError("Please enter 6 digit mPIN");
            } else if (ed_confirm_mpin.length() == 0) {
                ed_confirm_mpin.requestFocus();
                ed_confirm_mpin.setError("Please enter confirm mPIN");
            } else if (!mpin.equalsIgnoreCase(confirm_mpin)) {
                // The mPIN is sent only when both entries match (ignoring case) and a connection
                // is reported.
                Utility.getAlert_Info(getContext(), "Confirm mPIN not matched with mPIN");
            } else {
                if (Utility.isConnectingToInternet(getContext())) {
                    new AsyncTask_MPINVerify().execute();
                } else {
                    Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
                }

            }
        });
    }

    /**
     * Checks fields in screen order and stops at the first failure, focusing that field and
     * showing its error, so only one message appears per click. Name must be 1 to 100 characters
     * after trimming and pass the pattern helper. Mobile and email must be non-empty and pass
     * their helper validators, and a gender must be chosen.
     */
    private boolean validate() {
        if (name.length() == 0) {
            ed_name.requestFocus();
            ed_name.setError("Please enter Name");
            return false;
        } else if (name.length() > 100) {
            ed_name.requestFocus();
            Utility.getAlert_Info(getContext(), "Name length should not exceed 100 characters.");
            return false;
        } else {
            // name is the trimmed text, so this branch is reached only with a non-empty field; the
            // pattern is checked again because the watcher only marks the field and does not block
            // submission.
            if (ed_name.length() != 0) {
                String temp = ed_name.getText().toString().trim();
                temp = Utility.validPattern_General("" + temp);
                if (temp.equals("not valid")) {
                    ed_name.requestFocus();
                    ed_name.setError("Name should be alphabets");
                    return false;
                }
            }
        }

        if (mobile.length() == 0) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter Mobile Number");
            return false;
        } else if (!Utility.mobileNoValidator(mobile)) {
            ed_mobile.requestFocus();
            ed_mobile.setError("Please enter valid Mobile No");
            return false;
        }
        if (email.length() == 0) {
            ed_email.requestFocus();
            ed_email.setError("Please enter Email-Id");
            return false;
        } else if (!Utility.isValidEmail(email)) {
            ed_email.requestFocus();
            ed_email.setError("Please enter valid Email-Id");
            return false;
        }
        if (gender.length() == 0) {
            Utility.getAlertMsgSelect(getContext(), "Gender");
            return false;
        }
        return true;
    }

    private void initFormViews(View view) {
        ed_name = view.findViewById(R.id.ed_name);
        ed_mobile = view.findViewById(R.id.ed_mobile);
        ed_email = view.findViewById(R.id.ed_email);
        rd_female = view.findViewById(R.id.rd_female);
        rd_male = view.findViewById(R.id.rd_male);
        rd_others = view.findViewById(R.id.rd_others);
        rg_gender = view.findViewById(R.id.rg_gender);
        btn_register = view.findViewById(R.id.btn_register);
        btn_otp_submit = view.findViewById(R.id.btn_otp_submit);
        linear_register_otp = view.findViewById(R.id.linear_register_otp);
        ed_otp = view.findViewById(R.id.ed_otp);
        linear_register_login = view.findViewById(R.id.linear_register_login);

        linear_mpin_verif = view.findViewById(R.id.linear_mpin_verif);
        btn_mpin_verify = view.findViewById(R.id.btn_mpin_verify);
        ed_mpin = view.findViewById(R.id.ed_mpin);
        ed_confirm_mpin = view.findViewById(R.id.ed_confirm_mpin);
        txt_header = view.findViewById(R.id.txt_header);
    }

    /**
     * Posts the form to the registration endpoint off the main thread, then decides in
     * onPostExecute which alert to show or whether to continue to the OTP step. Its fields carry
     * the outcome from the background step to the UI step.
     */
    private class AsyncTask_Register extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;

        /**
         * The spinner cannot be cancelled, so the user cannot re-submit while the request runs.
         */
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait while Registering Details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected String doInBackground(String... params) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", name);
                jsonObject.put("mobileno", mobile);
                jsonObject.put("email", email);
                jsonObject.put("gender", gender);
                // The imei key is always sent as an empty string.
                jsonObject.put("imei", "");

                String inputStr = jsonObject.toString();
                System.out.println("input  :" + inputStr);

                // The helper's reply is read as "<code>>>>><body>"; e.g. "200>>>>{...}" gives
                // responseCode 200 and transNO the JSON text.
                String transNOTmp = Utility.webServiceDoinBackground(Utility.url_Registration, "", inputStr);

                responseCode = Integer.parseInt(transNOTmp.split(">>>>")[0]);

                transNO = transNOTmp.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        protected void onPostExecute(String result) {

            // The dialog may already have been dismissed in doInBackground, so it is only closed
            // here if it is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Order matters: HTTP 404/500 is checked first, then the "999" marker, then the body.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(getContext());

            } else if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(getContext());

            } else {
                try {
                    // The body may be an exception's text rather than JSON. The part before the
                    // first colon is matched against exception class names; e.g.
                    // "java.net.ConnectException: failed to connect" gives part1
                    // "java.net.ConnectException" and a network alert.
                    String part1 = transNO.split(":")[0];
                    if (Utility.showFlags == 1) Log.i("part1==", "" + part1);
                    if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                        Utility.getAlertMsg_Technical(getContext());
                    } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(getContext());
                    } else {
                        try {
                            // An empty JSON object shows nothing. Otherwise statuscode,
                            // statusMessage and result must all be present, or a JSONException
                            // goes to the toast branch.
                            JSONObject jsonObject = new JSONObject(transNO);
                            if (Utility.showFlags == 1) Log.i("jsonObject length==", "" + jsonObject.length());
                            if (jsonObject.length() > 0) {
                                statusCode = jsonObject.getString("statuscode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");

                                // Success requires statuscode "200" and statusMessage "SUCCESS",
                                // ignoring case. The result is then itself parsed as JSON holding
                                // the otp that the OTP step compares against; any other status
                                // shows result as the alert message.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    JSONObject jsonObject_inside = new JSONObject(resultFromServer);
                                    otp = Utility.nullToEmpty(jsonObject_inside.getString("otp"));
                                    if (Utility.showFlags == 1) Log.i("otp length==", "" + (otp != null ? otp.length() : 0));

                                    onSuccessRegister();


                                } else {
                                    Utility.get_AlertWithoutClass(getContext(), resultFromServer, true);
                                }
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing key lands here; the message depends on
                            // the statusCode read so far, which is empty if parsing failed before
                            // it was read.
                            Toast.makeText(getContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Catches anything else thrown while handling the body, showing a generic
                    // toast.
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        } // end of onPostExecute
    } // ---------- closing the class AsyncTask_Register ----------

    /**
     * Sends mobile, email and the chosen mPIN to the mPIN endpoint, and handles the reply the same
     * way as the registration task.
     */
    private class AsyncTask_MPINVerify extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;

        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected String doInBackground(String... params) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mobileno", mobile);
                jsonObject.put("email", email);
                jsonObject.put("mpin", mpin);

                String inputStr = jsonObject.toString();

                // Uses the same "<code>>>>><body>" reply format and the same error markers as
                // AsyncTask_Register.
                String transNOTmp = Utility.webServiceDoinBackground(Utility.url_MPINVerification, "", inputStr);

                responseCode = Integer.parseInt(transNOTmp.split(">>>>")[0]);

                transNO = transNOTmp.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Same decision order as registration: HTTP 404/500, then the "999" marker, then
            // exception names, then the JSON status.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(getContext());

            } else if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(getContext());

            } else {
                try {
                    String part1 = transNO.split(":")[0];
                    if (Utility.showFlags == 1) Log.i("part1==", "" + part1);
                    if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                        Utility.getAlertMsg_Technical(getContext());
                    } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(getContext());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(transNO);
                            if (Utility.showFlags == 1) Log.i("jsonObject length==", "" + jsonObject.length());
                            if (jsonObject.length() > 0) {
                                statusCode = jsonObject.getString("statuscode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");
                                if (Utility.showFlags == 1) Log.i("resultFromServer==", "" + resultFromServer);
                                // On success the server's result text is passed to the alert
                                // helper along with NewLoginPager.class; on any other status it is
                                // shown as a plain alert.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    Utility.get_New_Alert_Info(getContext(), resultFromServer, true, NewLoginPager.class);
                                } else {
                                    Utility.get_AlertWithoutClass(getContext(), resultFromServer, true);
                                }
                            }

                        } catch (JSONException e) {
                            Toast.makeText(getContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        } // end of onPostExecute
    } // ---------- closing the class AsyncTask_MPINVerify ----------

    public interface OnFragmentInteractionListener {
    }
}
