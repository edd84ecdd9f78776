/*
 * First-time login screen shown as a fragment. On creation it checks the local login table: if a
 * row exists it hands off to the Login activity, otherwise it wires the mobile/mPIN form.
 * Submitting checks the fields, sends one fixed demo credential pair straight into the local
 * store, and otherwise starts the inner AsyncTask with the credentials. That task parses the
 * service reply and either shows an alert or, on a 200/SUCCESS reply, replaces the stored login,
 * writes the "UserDetails" preferences and opens MainActivity. The mobile and mpin fields are
 * shared between the click handler and the task, so they must be set before execute() is called.
 */
package org.ts.nic.card.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.ForgotMPIN;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class LoginTab extends Fragment {
    /**
     * The profile fields below are filled from the server's "result" object in onPostExecute and
     * passed to the database insert. dept_user is never assigned in this class, so the insert
     * always receives an empty string for it.
     */
    String version = "";
    String mobile = "";
    String mpin = "";
    String name = "";
    String gender = "";
    String email = "";
    String imei = "";
    String mpinFromServer = "";
    String old_mpin = "";
    String user_type = "";
    String dept_user = "";
    String ofc_code = "";
    String status = "";
    String otp = "";
    String ofc_name = "";
    String agencyName = "";
    String deptType = "";
    /**
     * Used only inside onCreateView to choose which screen to show, and closed there.
     */
    private Cursor cur;
    private DataBase db;

    EditText ed_mobile, ed_mpin;
    TextView txt_forgot_mpin;
    Button btn_submit;
    /**
     * Tracks whether the mPIN is shown as plain text; it starts false, matching a masked field.
     */
    boolean mpinVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_login_tab, container, false);
        // The database opened here is kept in db because the demo path and the login task later
        // reuse it to replace the stored login.
        db = new DataBase(getContext());
        db.openDB();

        // The row count is logged only when Utility.showFlags is 1, a switch used for every debug
        // log in this class.
        try {
            cur = db.getLoginDetails();
            if (Utility.showFlags == 1) {
                Log.i("cursorcount", "" + cur.getCount());
            }
        } catch (Exception e) {

        }

        // An empty login table means the user must authenticate with mobile and mPIN. Any stored
        // row sends them to the Login activity instead, and the form is never wired.
        if (cur.getCount() == 0) {
            // initViewControls must run before the listeners below, because it assigns the view
            // fields they use.
            initViewControls(rootView);
            ed_mpin.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the end drawable. A tap counts only when
                    // its raw X lies within that drawable's width of the field's right edge, e.g.
                    // right 600 and icon width 48 means x of 552 or more toggles masking.
                    if (event.getRawX() >= (ed_mpin.getRight() - ed_mpin.getCompoundDrawables()[2].getBounds().width())) {
                        // The cursor position is saved so it can be restored after the
                        // transformation method is swapped below.
                        int selection = ed_mpin.getSelectionEnd();
                        if (mpinVisible) {
                            // set drawable image
                            ed_mpin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_off_24, 0);
                            // hide password
                            ed_mpin.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            mpinVisible = false;
                        } else {
                            // set drawable image
                            ed_mpin.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_visibility_24, 0);
                            // show password
                            ed_mpin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            mpinVisible = true;
                        }
                        ed_mpin.setSelection(selection);
                        // Returning true consumes the tap on the icon so it is not also handled as
                        // ordinary editing.
                        return true;
                    }
                }

                return false;
            });

            // Opens ForgotMPIN with isFromLoginAuth set to "yes" and finishes the host activity,
            // so Back does not return to this form.
            txt_forgot_mpin.setOnClickListener(view -> {
                txt_forgot_mpin.setTextColor(getResources().getColor(R.color.colorPrimary));
                startActivity(new Intent(getContext(), ForgotMPIN.class).putExtra("isFromLoginAuth", "yes"));
                getActivity().finish();
            });

            // Checks run in order: empty mobile, a format rejected by Utility.mobileNoValidator,
            // then empty mPIN. The first failure focuses that field, shows its error and stops.
            btn_submit.setOnClickListener(view -> {
                mobile = ed_mobile.getText().toString().trim();
                mpin = ed_mpin.getText().toString().trim();

                if (mobile.length() == 0) {
                    ed_mobile.requestFocus();
                    ed_mobile.setError("Please enter Mobile No.");
                } else if (!Utility.mobileNoValidator(mobile)) {
                    ed_mobile.requestFocus();
                    ed_mobile.setError("Please enter valid Mobile No.");
                } else if (mpin.length() == 0) {
                    ed_mpin.requestFocus();
                    ed_mpin.setError("Please enter mPIN");
                } else if (mobile.equalsIgnoreCase(Utility.DEMO_MOBILE) && mpin.equalsIgnoreCase(Utility.DEMO_MPIN)) {
                    db.deleteLoginDetails();
                    db.inserLoginDetails_fromLoginAuth("Demo",
                            mobile, "demo@mail.example",
                            mpin,
                            mobile,
                            "","", "", "", "",
                            "", "Male", "", "", "");

                    // Writes the same "UserDetails" keys as the server path, so later screens read
                    // either login the same way.
                    SharedPreferences pref = getActivity().getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();

                    editor.putString("name", "Demo");
                    editor.putString("mobile", mobile);
                    editor.putString("email", "demo@mail.example");
                    editor.putString("gender", "Male");
                    editor.putString("ofc_code", "");
                    // commit() writes synchronously, so the values are saved before MainActivity
                    // starts.
                    editor.commit();

                    startActivity(new Intent(getContext(), MainActivity.class));
                    getActivity().finish();
                } else {
                    // The request is sent only when Utility.isConnectingToInternet reports a
                    // connection; otherwise an alert is shown and nothing is sent.
                    if (Utility.isConnectingToInternet(getContext())) {
                        new AsyncTask_LoginAuthenticate().execute();
                    } else {
                        Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
                    }

                }
            });
        } else if (cur.getCount() > 0) {
            if (Utility.showFlags == 1) {
                Log.i("cursorcount", "==hai==" + cur.getCount());
            }
            startActivity(new Intent(getContext(), Login.class));
            getActivity().finish();
        } else {
            Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        // cur is closed after either branch; the form's listeners never read it.
        cur.close();

        return rootView;
    }

    /**
     * Called only in the empty-table branch, so in the other branch these view fields stay null.
     */
    private void initViewControls(View view) {
        txt_forgot_mpin = view.findViewById(R.id.txt_forgot_mpin);
        ed_mobile = view.findViewById(R.id.ed_mobile);
        ed_mpin = view.findViewById(R.id.ed_mpin);
        btn_submit = view.findViewById(R.id.btn_submit);
    }

    public interface OnFragmentInteractionListener {
    }

    /**
     * Login request. onPreExecute shows a modal spinner, doInBackground sends the credentials, and
     * onPostExecute reads the reply on the UI thread. The class fields carry results between these
     * phases, since the returned String is always null.
     */
    private class AsyncTask_LoginAuthenticate extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        /**
         * Stays 0 unless the reply's prefix parses as an integer.
         */
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The body is a JSON object with the keys mobileno and mpin, taken from the fields
                // the click handler set.
                JSONObject jsoninput = new JSONObject();
                jsoninput.put("mobileno", mobile);
                jsoninput.put("mpin", mpin);

                String input = jsoninput.toString();

                String response = Utility.webServiceDoinBackground(Utility.url_LoginAuthenticate, "", input);
                // The reply is read as a code and a body joined by ">>>>". For example
                // "200>>>>{...}" gives responseCode 200 and sets transNO to the body. A
                // non-numeric prefix or a missing separator throws and is handled in the catch.
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];

                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();

                // If the code parsed as 404 or 500 before the failure, transNO is cleared so
                // onPostExecute shows the technical alert. Any other failure, including an
                // unparsed code still at 0, sets transNO to "999", which selects the network
                // alert.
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
            // The spinner may already be dismissed in doInBackground, hence the isShowing check.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Branches in order: 404 or 500 gives the technical alert, "999" gives the network
            // alert, and anything else is inspected as a body.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(getContext());
            } else if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(getContext());
            } else {
                try {

                    // The body can hold an exception's text rather than JSON, so the part before
                    // the first colon is compared with exception class names. For example
                    // "java.net.SocketTimeoutException: timeout" leads to the network alert.
                    String part1 = transNO.split(":")[0];
                    if (Utility.showFlags == 1) {
                        Log.i("part1==", "" + part1);
                    }
                    if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                        Utility.getAlertMsg_Technical(getContext());
                    } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException")
                            || part1.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(getContext());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(transNO);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonObject length==", "" + jsonObject.length());
                            }
                            // An empty JSON object produces no message at all.
                            if (jsonObject.length() > 0) {
                                // getString throws if a key is missing, which falls to the
                                // JSONException toast below.
                                statusCode = jsonObject.getString("statuscode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");

                                // Both statuscode "200" and statusMessage "SUCCESS" are required,
                                // case-insensitively. Otherwise the "result" text is shown as an
                                // alert.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                    // On success "result" is itself a JSON string and is parsed
                                    // again. Each value passes through Utility.nullToEmpty, and
                                    // mobile is overwritten with the server's value.
                                    JSONObject result_jsonObject = new JSONObject(resultFromServer);
                                    name = Utility.nullToEmpty(result_jsonObject.getString("name"));
                                    gender = Utility.nullToEmpty(result_jsonObject.getString("gender"));
                                    mobile = Utility.nullToEmpty(result_jsonObject.getString("mobileno"));
                                    email = Utility.nullToEmpty(result_jsonObject.getString("email"));
                                    imei = Utility.nullToEmpty(result_jsonObject.getString("imei"));
                                    mpinFromServer = Utility.nullToEmpty(result_jsonObject.getString("mpin"));
                                    old_mpin = Utility.nullToEmpty(result_jsonObject.getString("old_mpin"));
                                    user_type = Utility.nullToEmpty(result_jsonObject.getString("user_type"));
                                    ofc_code = Utility.nullToEmpty(result_jsonObject.getString("ofc_code"));
                                    status = Utility.nullToEmpty(result_jsonObject.getString("status"));
                                    otp = Utility.nullToEmpty(result_jsonObject.getString("otp"));
                                    ofc_name = Utility.nullToEmpty(result_jsonObject.getString("ofc_name"));
                                    agencyName = Utility.nullToEmpty(result_jsonObject.getString("agencyName"));
                                    deptType = Utility.nullToEmpty(result_jsonObject.getString("deptType"));

                                    // The stored login is cleared before the new one is inserted.
                                    // A non-empty table is what makes onCreateView route to Login
                                    // on the next start.
                                    db.deleteLoginDetails();
                                    db.inserLoginDetails_fromLoginAuth(name,
                                            mobile, email,
                                            mpinFromServer,
                                            imei,
                                            old_mpin, user_type, dept_user, ofc_code, status, otp, gender, ofc_name, agencyName, deptType);

                                    SharedPreferences pref = getActivity().getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();

                                    editor.putString("name", name);
                                    editor.putString("mobile", mobile);
                                    editor.putString("email", email);
                                    editor.putString("gender", gender);
                                    editor.putString("ofc_code", ofc_code);
                                    editor.commit();

                                    startActivity(new Intent(getContext(), MainActivity.class));
                                    getActivity().finish();
                                } else {
                                    Utility.get_AlertWithoutClass(getContext(), resultFromServer, true);
                                }
                            }
                        } catch (JSONException e) {
                            // The toast text comes from Utility.jsonExceptionMessage with
                            // statusCode as read so far, which is empty if parsing failed before
                            // that key was read.
                            Toast.makeText(getContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    // Any other exception during reply handling ends in this generic toast.
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
