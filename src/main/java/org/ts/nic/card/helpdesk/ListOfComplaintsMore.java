/*
 * Shows every entry of one helpdesk complaint and lets the logged-in office post a reply when the
 * complaint is pending or its latest entry came from another office. onCreate reads the complaint
 * ID and the origin screen from shared preferences, loads the logged-in user's name, type and
 * office from the local database, then starts AsyncTask_TrackComplaint, which fetches the entries
 * as JSON. That task's onPostExecute fills a set of parallel lists, rewrites the local complaints
 * table with each entry's sequence number and office code, and calls loadingList to build beans
 * for the adapter and decide whether to reveal the reply panel. viewMorePending validates the
 * reply form and starts AsyncTask_RepliedComplaint, which posts the reply and, on status 200,
 * shows the returned token before moving to ListOfComplaintsDSB. Back and home navigation return
 * to the screen named by the stored isFrom value.
 */
package org.ts.nic.card.helpdesk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.model.TrackComplaintBean;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.TouchImageView;
import org.ts.nic.card.utilities.Utility;

/**
 * The UI thread, the two AsyncTask inner classes and the adapter all share these fields. The shp_*
 * strings in particular are written while the fetch response is parsed and read again later when
 * the reply is built.
 */
public class ListOfComplaintsMore extends AppCompatActivity {
    /**
     * Opened once in onCreate and used afterwards for the login details and the complaints table.
     */
    private DataBase db;
    /**
     * Reused for each query: first the login-details cursor in onCreate, then the office-code
     * lookup in loadingList. Each cursor is closed right after its loop.
     */
    private Cursor cur;
    private Toolbar mToolbar;
    private TextView toolbar_title;

    private TrackComplaintsAdapter trackComplaintsAdapter;
    /**
     * Parallel lists filled by AsyncTask_TrackComplaint, one element per JSON entry in the same
     * loop iteration, so index i of every list describes the same entry. loadingList relies on all
     * of them having equal sizes.
     */
    private List<String> list_complaintID, list_SeqNo, list_entryUser, list_image4, list_image5, list_description;
    private List<String> list_category, list_OfcName, list_OfcrName, list_MobileNo, list_Email, list_Subject, list_ComplaintDate, list_CatOthers, list_OfcCode, list_image1, list_image2, list_image3, list_subCat,
            list_ofcType;
    /**
     * Numeric copy of the seq_no values, kept only so Collections.max can find the highest one.
     */
    private List<Integer> list_SeqNo_Int;

    /**
     * Beans built from the parallel lists in loadingList, in the server's order, and handed to the
     * adapter.
     */
    private List<TrackComplaintBean> trackComplaintsBeanList;
    private ListView list_view_list_of_complaint_more;

    /**
     * Reply panel, made visible only by viewMorePending. The four TextInputLayout fields and the
     * button below belong to it.
     */
    private LinearLayout linear_helpdesk_view_complaint_more_pending;
    private TextView txt_ofc_name_pending;
    private TextInputLayout ed_ofcrName_pending, ed_mobile_no_pending, ed_emailid_pending, ed_query_chat_pending;
    private Button btn_submit_pending;

    /**
     * The adapter reuses these fields for every row it binds; the image click handlers read the
     * tapped row's own image instead.
     */
    byte[] imgbyte1 = null, imgbyte2 = null, imgbyte3 = null, imgbyte4 = null, imgbyte5 = null;
    Bitmap b1 = null, b2 = null, b3 = null, b4 = null, b5 = null;

    /**
     * Three of these (type_of_complaints, complaintID, isFrom) come from shared preferences. The
     * rest are overwritten for each parsed entry, so after parsing they hold the last entry's
     * values. AsyncTask_RepliedComplaint sends those values (token, category, subject, images)
     * with the reply. shp_complaintID starts as the requested ID but ends as the last entry's
     * token.
     */
    private String shp_type_of_complaints = "", shp_complaintID = "", shp_category = "", shp_OfcName = "", shp_OfcrName = "", shp_MobileNo = "", shp_Email = "",
            shp_Subject = "", shp_ComplaintDate = "", shp_SeqNo = "", shp_CatOthers = "", shp_OfcCode = "", shp_subCat = "", shp_description = "", shp_ofcType = "",
            shp_entryUser = "", shp_isFrom = "", shp_image1 = "", shp_image2 = "", shp_image3 = "", shp_image4 = "", shp_image5 = "";

    /**
     * Taken from the last row of the login-details cursor. dbOfcCode decides in loadingList
     * whether the reply panel appears, and it is sent as ofc_code with the reply.
     */
    private String dbUsername = "", dbUserType = "", dbOfcName = "", dbOfcCode = "";
    /**
     * jsonObj_final_OfcCode is the office code stored for the highest seq_no. The rep_* values
     * hold the reply form text; the watchers update them and the submit handler re-reads them.
     */
    private String jsonObj_final_OfcCode = "", rep_ofcrName = "", rep_mobileNo = "", rep_email = "", rep_query = "";

    /**
     * Largest seq_no in the last fetch, or 0 when the result array is empty.
     */
    private int highest_SeqnoNumber = 0;

    /**
     * Order matters here. Preferences are read before initViews because initViews picks the
     * toolbar title from shp_isFrom. The login details are loaded before the fetch starts, so
     * dbOfcCode and dbOfcName are set by the time onPostExecute runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helpdesk_activity_list_of_complaint_more);
        // Missing keys default to "", so with no stored complaint ID the request URL is
        // Utility.url_TrackComplaint with nothing appended.
        SharedPreferences shp = getSharedPreferences("Helpdesk_ViewComplaint", MODE_PRIVATE);
        shp_type_of_complaints = shp.getString("type_of_complaints", "");
        shp_complaintID = shp.getString("complaintID", "");
        shp_isFrom = shp.getString("isFrom", "");

        initViews();

        db = new DataBase(this.getApplicationContext());
        db.openDB();
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1)
            Log.i("cursorcount-dept", "" + cur.getCount());
        // Each column is looked up by position: getColumnIndex of getColumnName(n) resolves back
        // to column n, so these values depend on the column order getLoginDetails returns. With
        // several rows the loop leaves the last row's values; with no rows all four stay "".
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    dbUsername = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    dbUserType = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    dbOfcCode = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    dbOfcName = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                } while (cur.moveToNext());
            }
        }
        cur.close();

        // Each watcher clears the error as the text changes and re-checks the whole trimmed text
        // after every edit. The submit handler repeats all checks, so these watchers only give
        // early feedback.
        ed_ofcrName_pending.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_ofcrName_pending.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_ofcrName_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // rep_ofcrName is updated only when the text passes the pattern check. An invalid
                // edit leaves the previous valid value, which the submit handler overwrites
                // anyway.
                if (Utility.validPattern_General(ed_ofcrName_pending.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_ofcrName_pending.requestFocus();
                    ed_ofcrName_pending.setError("Name should be alphabets");
                } else {
                    rep_ofcrName = ed_ofcrName_pending.getEditText().getText().toString().trim();
                    ed_ofcrName_pending.setError(null);
                }

            }
        });

        ed_mobile_no_pending.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_mobile_no_pending.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_mobile_no_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the name and reply watchers, the mobile and email watchers store the text
                // before validating it and do not move focus on error.
                rep_mobileNo = ed_mobile_no_pending.getEditText().getText().toString().trim();
                if (!Utility.mobileNoValidator(rep_mobileNo)) {
                    ed_mobile_no_pending.setError("Invalid Mobile No.");
                } else {
                    ed_mobile_no_pending.setError(null);
                }
            }
        });

        ed_emailid_pending.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_emailid_pending.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_emailid_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                rep_email = ed_emailid_pending.getEditText().getText().toString().trim();
                if (!Utility.isValidEmail(rep_email)) {
                    ed_emailid_pending.setError("Invalid Email ID");
                } else {
                    ed_emailid_pending.setError(null);
                }
            }
        });

        ed_query_chat_pending.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_query_chat_pending.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_query_chat_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same validPattern_Address check and message as the submit handler
                // applies to the reply.
                if (Utility.validPattern_Address(ed_query_chat_pending.getEditText().getText().toString().trim()).equals("not valid")) {
                    ed_query_chat_pending.requestFocus();
                    ed_query_chat_pending.setError("Reply should be alphabets");
                } else {
                    rep_query = ed_query_chat_pending.getEditText().getText().toString().trim();
                    ed_query_chat_pending.setError(null);
                }
            }
        });

        // Without a connection the fetch never starts, so the list stays empty and the reply panel
        // stays hidden.
        if (Utility.isConnectingToInternet(this)) {
            new AsyncTask_TrackComplaint().execute();
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }

    /**
     * Fetches every entry of the complaint. doInBackground leaves either the response body or the
     * exception's text in transNO and returns null. onPostExecute works from transNO alone.
     */
    private class AsyncTask_TrackComplaint extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Filled while parsing. statusCode stays "" until the response's statusCode has been read,
         * and the JSONException branch relies on that.
         */
        String authStringEnc = "", transNO = "", statusCode = "", statusMessage = "";
        String resultFromServer = "";
        int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ListOfComplaintsMore.this);
            progressDialog.setMessage("Fetching Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // Builds a Basic-style credential, Base64 encoded, and sends it in the custom
                // "autho" header rather than in Authorization.
                String getAuth = "api_user" + ":" + "PASSWORD_PLACEHOLDER";
                authStringEnc = Base64.encodeToString(getAuth.getBytes(), Base64.NO_CLOSE);

                // The complaint ID is appended straight onto the base URL; the POST carries no
                // body.
                URL url = new URL(Utility.url_TrackComplaint + shp_complaintID);
                System.out.println("url=== ::" + url);

                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);
                conn.setDoOutput(true);

                // Opening and closing the output stream with nothing written sends the POST with
                // an empty body.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.flush();
                os.close();
                // For an error status, getInputStream below throws IOException. The catch then
                // stores the exception text in transNO.
                responseCode = conn.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);

                // Lines are joined without separators, so a multi-line body becomes one string;
                // JSON parsing is unaffected.
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                transNO = response.toString();

                System.out.println("responseCode==1:" + transNO);
                in.close();
                conn.disconnect();
                progressDialog.dismiss();
            } catch (Exception e) {
                // e.toString() gives the class name, then ": " and the message, which
                // onPostExecute splits on ":".
                transNO = e.toString();
                progressDialog.dismiss();
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
            return null;
        }

        /**
         * Runs on the UI thread, so the toasts, alerts, database writes and list binding below all
         * happen there.
         */
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            try {
                // When the request threw, transNO holds the exception text. Only a body that
                // starts with one of these exception class names gets the technical or network
                // alert; any other text goes to the else branch.
                String[] out = transNO.split(":");
                // Example: "java.net.SocketTimeoutException: timeout" gives part1
                // "java.net.SocketTimeoutException" and the network alert. A JSON body such as
                // {"statusCode":"200",...} gives part1 {"statusCode" and goes on to parsing.
                String part1 = out[0];
                Log.i("part1==", "" + part1);
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(ListOfComplaintsMore.this, "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(ListOfComplaintsMore.this, "Your network strength is weak, Please check it..");
                } else {
                    try {
                        // Every list is recreated before parsing, so a second fetch never appends
                        // to the first fetch's entries.
                        list_complaintID = new ArrayList<>();
                        list_category = new ArrayList<>();
                        list_OfcName = new ArrayList<>();
                        list_OfcrName = new ArrayList<>();
                        list_MobileNo = new ArrayList<>();
                        list_Email = new ArrayList<>();
                        list_Subject = new ArrayList<>();
                        list_ComplaintDate = new ArrayList<>();
                        list_SeqNo = new ArrayList<>();
                        list_CatOthers = new ArrayList<>();
                        list_OfcCode = new ArrayList<>();
                        list_subCat = new ArrayList<>();
                        list_description = new ArrayList<>();
                        list_ofcType = new ArrayList<>();
                        list_entryUser = new ArrayList<>();
                        list_SeqNo_Int = new ArrayList<>();

                        list_image1 = new ArrayList<>();
                        list_image2 = new ArrayList<>();
                        list_image3 = new ArrayList<>();
                        list_image4 = new ArrayList<>();
                        list_image5 = new ArrayList<>();

                        JSONObject jsonObject = new JSONObject(transNO);

                        if (jsonObject.length() > 0) {
                            // Each of these three reads throws JSONException if its key is
                            // missing. A missing result after a present statusCode lands in the
                            // catch with statusCode already set; for example, statusCode "101"
                            // then shows "Input fields related issue".
                            statusCode = jsonObject.getString("statusCode");
                            statusMessage = jsonObject.getString("statusMessage");
                            resultFromServer = jsonObject.getString("result");
                            if (Utility.showLogs == 1) {
                                Log.i("jsonObject length==", jsonObject.length() + "");
                                Log.i("resultFromServer==", "" + resultFromServer);
                            }

                            // The compared text has two spaces between "Records" and "Found". Only
                            // that exact server text, ignoring case, counts as the empty case.
                            if (statusCode.equalsIgnoreCase("200") && !resultFromServer.equalsIgnoreCase("No Records  Found")) {

                                // For a pending complaint the reply panel is shown before parsing.
                                // loadingList may call viewMorePending again, which only sets the
                                // same listener once more.
                                if (shp_type_of_complaints.equalsIgnoreCase("pending"))
                                    viewMorePending();
                                // The result value is read as text and then parsed again as an
                                // array of entry objects.
                                JSONArray jsonarray = new JSONArray(resultFromServer);
                                // Cleared before the loop so the local table matches this
                                // response's entries; loadingList then queries it by seq_no.
                                db.deleteComplaintsList();

                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    if (Utility.showFlags == 1)
                                        Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                    // Each getString throws JSONException if its key is absent.
                                    // That ends the loop with only the earlier entries added and
                                    // leads to the status-code messages.
                                    shp_category = jsonobject.getString("category_name");
                                    shp_complaintID = jsonobject.getString("token");
                                    shp_OfcName = jsonobject.getString("ofc_name");
                                    shp_OfcrName = jsonobject.getString("officer_name");
                                    shp_OfcCode = jsonobject.getString("ofc_code");
                                    shp_MobileNo = jsonobject.getString("mobile");
                                    shp_Email = jsonobject.getString("email");
                                    shp_Subject = jsonobject.getString("subject");
                                    shp_ComplaintDate = jsonobject.getString("entry_date");
                                    shp_SeqNo = jsonobject.getString("seq_no");
                                    shp_subCat = jsonobject.getString("sub_category");
                                    shp_description = jsonobject.getString("discription");
                                    shp_ofcType = jsonobject.getString("ofc_type");
                                    shp_entryUser = jsonobject.getString("entry_user");

                                    shp_image1 = jsonobject.getString("filedata1");
                                    shp_image2 = jsonobject.getString("filedata2");
                                    shp_image3 = jsonobject.getString("filedata3");
                                    shp_image4 = jsonobject.getString("filedata4");
                                    shp_image5 = jsonobject.getString("filedata5");

                                    list_complaintID.add(shp_complaintID);
                                    list_category.add(shp_category);
                                    list_OfcName.add(shp_OfcName);
                                    list_OfcrName.add(shp_OfcrName);
                                    list_MobileNo.add(shp_MobileNo);
                                    list_Email.add(shp_Email);
                                    list_Subject.add(shp_Subject);
                                    list_ComplaintDate.add(shp_ComplaintDate);
                                    list_SeqNo.add(shp_SeqNo);
                                    // category_others is read between the list additions, but
                                    // still once per entry, so the lists stay aligned.
                                    shp_CatOthers = jsonobject.getString("category_others");
                                    list_CatOthers.add(shp_CatOthers);
                                    list_OfcCode.add(jsonobject.getString("ofc_code"));
                                    list_subCat.add(shp_subCat);
                                    list_description.add(shp_description);
                                    list_ofcType.add(shp_ofcType);
                                    list_entryUser.add(shp_entryUser);
                                    // A seq_no that is not an integer throws
                                    // NumberFormatException. That is not a JSONException, so the
                                    // outer catch shows "Something went wrong".
                                    list_SeqNo_Int.add(Integer.parseInt(jsonobject.getString("seq_no")));

                                    list_image1.add(shp_image1);
                                    list_image2.add(shp_image2);
                                    list_image3.add(shp_image3);
                                    list_image4.add(shp_image4);
                                    list_image5.add(shp_image5);

                                    // The table is cleared once before the loop, so when the loop
                                    // ends it holds the seq_no and office code of every array
                                    // element.
                                    db.insertComplaintsList(shp_SeqNo, jsonobject.getString("ofc_code"));
                                }
                                // An empty "result" array skips Collections.max, so loadingList
                                // is reached and shows the no-records alert. For example, seq_no
                                // values 3, 7 and 5 give 7.
                                highest_SeqnoNumber = list_SeqNo_Int.isEmpty() ? 0 : Collections.max(list_SeqNo_Int);

                                if (Utility.showFlags == 1) {
                                    Log.i("ofccodes====", list_OfcCode + "");
                                    Log.i("seqno====", list_SeqNo + "");
                                    Log.i("dbOfcCode====", dbOfcCode + "");
                                    Log.i("highestNumber====", highest_SeqnoNumber + "");
                                }
                                // loadingList reads both the lists filled above and the table
                                // written in the loop, so it must run after both.
                                loadingList();
                            } else {
                                // Reached when statusCode is not 200, or when the result is the
                                // no-records text.
                                Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An empty JSON object {} has length 0 and lands here.
                            Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // With an unparseable response statusCode is still "", and the last
                        // branch shows a generic message.
                        if (Utility.showLogs == 1)
                            Log.i("resultFromServer==", "" + resultFromServer);
                        // Maps the server status code to a message in this order; the no-records
                        // text is checked only after every code.
                        if (statusCode.equalsIgnoreCase("100")) {
                            Toast.makeText(getApplicationContext(), "Login Fail", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("101")) {
                            Toast.makeText(getApplicationContext(), "Input fields related issue", Toast.LENGTH_LONG).show();

                        } else if (statusCode.equalsIgnoreCase("500")) {
                            Toast.makeText(getApplicationContext(), "Network Failure", Toast.LENGTH_LONG).show();

                        } else if (statusCode.equalsIgnoreCase("501")) {
                            Toast.makeText(getApplicationContext(), "Database related issue", Toast.LENGTH_LONG).show();

                        } else if (statusCode.equalsIgnoreCase("201")) {
                            Toast.makeText(getApplicationContext(), "Authentication Fail", Toast.LENGTH_LONG).show();
                        } else if (resultFromServer.equalsIgnoreCase("No Records  Found")) {
                            Toast.makeText(getApplicationContext(), "No Records Found", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                // Also catches non-JSON failures from parsing, such as the NumberFormatException
                // from seq_no.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Turns the parallel lists into beans for the adapter. It then looks up the office code stored
     * for the highest seq_no and reveals the reply panel when that code differs from the logged-in
     * user's office. Example: user office "A" with stored rows seq 3 office "A" and seq 7 office
     * "B" gives highest 7, office "B", so the panel is shown.
     */
    private void loadingList() {
        try {

            // list_complaintID's size stands for every list's size, since each list got one
            // element per entry in the same loop.
            if (list_complaintID.size() > 0) {
                trackComplaintsBeanList = new ArrayList<TrackComplaintBean>();
                for (int i = 0; i < list_complaintID.size(); i++) {

                    TrackComplaintBean bean = new TrackComplaintBean(list_complaintID.get(i), list_category.get(i), list_OfcName.get(i), list_OfcrName.get(i), list_MobileNo.get(i),
                            list_Email.get(i), list_ComplaintDate.get(i), list_Subject.get(i), list_SeqNo.get(i), list_CatOthers.get(i), list_OfcCode.get(i), list_subCat.get(i),
                            list_description.get(i), list_ofcType.get(i), list_entryUser.get(i), list_image1.get(i), list_image2.get(i), list_image3.get(i), list_image4.get(i), list_image5.get(i));
                    trackComplaintsBeanList.add(bean);
                }
                // The old adapter is detached before the new one is set, so the ListView drops any
                // rows from a previous binding.
                list_view_list_of_complaint_more.setAdapter(null);
                trackComplaintsAdapter = new TrackComplaintsAdapter(this, trackComplaintsBeanList);
                list_view_list_of_complaint_more.setAdapter(trackComplaintsAdapter);

                // This lookup finds the row stored for the highest seq_no. If none is found the
                // cursor is empty and jsonObj_final_OfcCode keeps its previous value, which is ""
                // on first load.
                cur = db.get_OfcCode_ComplaintsList(String.valueOf(highest_SeqnoNumber));
                if (Utility.showFlags == 1)
                    Log.i("cursorcount", "" + cur.getCount());
                if (cur.getCount() > 0) {
                    if (cur.moveToFirst()) {
                        do {
                            // Reads column 1 by position, the same lookup style as the login
                            // cursor. With several matching rows the last one wins.
                            jsonObj_final_OfcCode = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                        } while (cur.moveToNext());
                    }
                }
                cur.close();
                if (Utility.showFlags == 1)
                    Log.i("jsonObj_final_OfcCode==", "" + jsonObj_final_OfcCode);

                // Uses equalsIgnoreCase, so office codes that differ only in case count as the
                // same office and keep the panel hidden.
                if (!dbOfcCode.equalsIgnoreCase(jsonObj_final_OfcCode)) {
                    if (Utility.showFlags == 1)
                        Log.i("if", "==if");
                    viewMorePending();
                }

            } else {
                // With no entries the lists are empty, so the Utility no-records alert is shown
                // with ListOfComplaintsDSB.class passed to it.
                Utility.get_New_Alert_Info(getApplicationContext(), "No records", false, ListOfComplaintsDSB.class);
            }
        } catch (Exception e) {
            // Any exception while binding or querying ends here with a toast, and the panel
            // decision after the failure point is skipped.
            Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reveals the reply panel, fills in the logged-in office's name and installs the submit
     * handler. Calling it again only replaces the listener.
     */
    private void viewMorePending() {
        if (Utility.showFlags == 1)
            Log.i("dbOfcCode", "==if" + dbOfcCode);
        linear_helpdesk_view_complaint_more_pending.setVisibility(View.VISIBLE);
        txt_ofc_name_pending.setText(dbOfcName);

        btn_submit_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler re-reads all four fields instead of trusting the watcher values,
                // because the watchers skip storing invalid name or reply text.
                rep_ofcrName = ed_ofcrName_pending.getEditText().getText().toString().trim();
                rep_mobileNo = ed_mobile_no_pending.getEditText().getText().toString().trim();
                rep_email = ed_emailid_pending.getEditText().getText().toString().trim();
                rep_query = ed_query_chat_pending.getEditText().getText().toString().trim();
                // Checks run in a fixed order and only the first failure is reported, with focus
                // moved to that field. For example, an empty name together with a bad email shows
                // only the name error.
                if (rep_ofcrName.length() == 0) {
                    ed_ofcrName_pending.requestFocus();
                    ed_ofcrName_pending.setError("Please enter Officer Name");
                } else if (ed_ofcrName_pending.getEditText().length() != 0 && (Utility.validPattern_General(ed_ofcrName_pending.getEditText().getText().toString().trim()).equals("not valid"))) {
                    ed_ofcrName_pending.requestFocus();
                    ed_ofcrName_pending.setError("Officer name should be alphabets");
                } else if (ed_mobile_no_pending.getEditText().length() == 0) {
                    ed_mobile_no_pending.requestFocus();
                    ed_mobile_no_pending.setError("Please enter Mobile No.");
                } else if (!Utility.mobileNoValidator(rep_mobileNo)) {
                    ed_mobile_no_pending.requestFocus();
                    ed_mobile_no_pending.setError("Please enter valid Mobile No.");
                } else if (ed_emailid_pending.getEditText().length() == 0) {
                    ed_emailid_pending.requestFocus();
                    ed_emailid_pending.setError("Please enter Email-ID");
                } else if (!Utility.isValidEmail(rep_email)) {
                    ed_emailid_pending.requestFocus();
                    ed_emailid_pending.setError("Please enter valid Email-ID");
                } else if (rep_query.length() == 0) {
                    ed_query_chat_pending.requestFocus();
                    ed_query_chat_pending.setError("Please enter reply");
                } else if (ed_query_chat_pending.getEditText().length() != 0 && (Utility.validPattern_Address(ed_query_chat_pending.getEditText().getText().toString().trim()).equals("not valid"))) {
                    ed_query_chat_pending.requestFocus();
                    ed_query_chat_pending.setError("Reply should be alphabets");
                } else {
                    // The reply task starts only after every check passes and a connection is
                    // present.
                    if (Utility.isConnectingToInternet(ListOfComplaintsMore.this)) {
                        new AsyncTask_RepliedComplaint().execute();
                    } else {
                        Utility.getAlertNetNotConneccted(ListOfComplaintsMore.this, "Internet Connection");
                    }
                }
            }
        });
    }


    /**
     * Posts the reply. doInBackground stores the body in transNO and the HTTP status in
     * responseCode, and onPostExecute uses both.
     */
    private class AsyncTask_RepliedComplaint extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * token ends up as the token of the last element in the response's result array and is
         * shown in the success dialog.
         */
        String transNO = "", authStringEnc = "", token = "", statusCode = "", statusMessage = "";
        String resultFromServer = "";
        int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ListOfComplaintsMore.this);
            progressDialog.setMessage("Submitting Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader in = null;
            try {
                String getAuth = "api_user" + ":" + "PASSWORD_PLACEHOLDER";
                authStringEnc = Base64.encodeToString(getAuth.getBytes(), Base64.NO_CLOSE);

                URL url = new URL(Utility.url_repliedComplaints);

                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);

                // The body draws on three sources: complaint fields from the last fetched entry
                // (shp_*), the logged-in user's office code, name and type from the local
                // database, and the form values in rep_*. The reply text goes under "discription",
                // the same key the fetch reads descriptions from.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("token", shp_complaintID);
                jSONObject.put("category_name", shp_category);
                jSONObject.put("category_others", shp_CatOthers);
                jSONObject.put("ofc_code", dbOfcCode);
                jSONObject.put("officer_name", rep_ofcrName);
                jSONObject.put("mobile", rep_mobileNo);
                jSONObject.put("email", rep_email);
                jSONObject.put("discription", rep_query);
                jSONObject.put("subject", shp_Subject);
                jSONObject.put("filedata1", shp_image1);
                jSONObject.put("filedata2", shp_image2);
                jSONObject.put("filedata3", shp_image3);
                jSONObject.put("filedata4", shp_image4);
                jSONObject.put("filedata5", shp_image5);
                jSONObject.put("entry_user", dbUsername);
                jSONObject.put("ofc_type", dbUserType);
                jSONObject.put("sub_category", shp_subCat);
                // Utility.getIPAddress is called on the background thread, with the activity as
                // its context.
                jSONObject.put("ipaddress", Utility.getIPAddress(ListOfComplaintsMore.this));

                String data_input = jSONObject.toString();

                System.out.println("input  :" + data_input);
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(data_input);
                os.flush();
                os.close();
                // responseCode is stored before the body is read, so it is set even when
                // getInputStream then throws.
                responseCode = conn.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);

                in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }

                transNO = response.toString();

                System.out.println("responseCode==1:" + transNO);
                in.close();
                conn.disconnect();
            } catch (Exception e) {
                // On failure transNO stays "", so onPostExecute reaches the responseCode checks;
                // an unlisted error status fails the JSON parse and gets the general message.
                progressDialog.dismiss();
                e.printStackTrace();
                return null;
            } finally {
                Utility.closeQuietly(in);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Reached only on success; the failure path dismisses in the catch and returns there,
            // so the dialog is dismissed on both paths.
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                System.out.println("responseCod==2:" + transNO);
                // Example: a body "NIC202##..." gives part1 "NIC202" and the technical-issue
                // alert. A JSON body has no "##", so it stays whole in part1 and goes on to the
                // status checks.
                String[] out = transNO.split("##");
                String part1 = out[0];
                if (Utility.showLogs == 1)
                    Log.i("part1==", "" + part1);
                if (part1.equals("NIC201")) {
                    // For NIC201 the code text itself becomes the alert message.
                    Utility.getAlertMsg_not_avail(ListOfComplaintsMore.this, part1);
                } else if (part1.equals("NIC202") || part1.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(ListOfComplaintsMore.this, "Technical Issue....");
                } else {
                    // HTTP_VERSION is 505. responseCode 0 means getResponseCode was never reached,
                    // for example when the connection failed before it.
                    if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_VERSION || responseCode == 0 || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                        Utility.getAlertMsg_not_avail(ListOfComplaintsMore.this, "Something went wrong..Please try again");
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(transNO);
                            Log.i("jsonObject length==", "" + jsonObject.length());
                            if (jsonObject.length() > 0) {
                                statusCode = jsonObject.getString("statusCode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");

                                // The loop overwrites token on each pass, so only the last
                                // element's token is kept.
                                JSONArray jsonarray = new JSONArray(resultFromServer);
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    if (Utility.showFlags == 1)
                                        Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                    token = jsonobject.getString("token");
                                }
                                // The success dialog with the token appears only for status 200.
                                if (statusCode.equalsIgnoreCase("200")) {
                                    final Dialog dialog = new Dialog(ListOfComplaintsMore.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.alert_lay_new);
                                    dialog.setCancelable(false);
                                    TextView et_ok_button = (TextView) dialog.findViewById(R.id.txt_ok);
                                    TextView txt_step = (TextView) dialog.findViewById(R.id.txt_img);
                                    TextView txt_dialog_msg = (TextView) dialog.findViewById(R.id.txt_msg);
                                    txt_dialog_msg.setText("Your Token Number is : " + token);
                                    txt_step.setBackground(getResources().getDrawable(R.drawable.success));
                                    et_ok_button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // OK closes the dialog, opens ListOfComplaintsDSB and
                                            // finishes this activity.
                                            dialog.cancel();
                                            startActivity(new Intent(getApplicationContext(), ListOfComplaintsDSB.class));
                                            finish();
                                        }
                                    });
                                    dialog.show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Same status-code mapping as the fetch, but the fallback here is an
                            // alert instead of a toast.
                            if (statusCode.equalsIgnoreCase("100")) {
                                Toast.makeText(getApplicationContext(), "Login Fail", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("101")) {
                                Toast.makeText(getApplicationContext(), "Input fields related issue", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("500")) {
                                Toast.makeText(getApplicationContext(), "Network Failure", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("501")) {
                                Toast.makeText(getApplicationContext(), "Database related issue", Toast.LENGTH_LONG).show();
                            } else if (statusCode.equalsIgnoreCase("201")) {
                                Toast.makeText(getApplicationContext(), "Authentication Fail", Toast.LENGTH_SHORT).show();
                            } else {
                                Utility.getAlertMsg_not_avail(ListOfComplaintsMore.this, "Something went wrong..Please try again");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Must run after shp_isFrom has been read. The toolbar title follows that value: pending,
     * completed, or the general helpdesk title for anything else.
     */
    private void initViews() {
        toolbar_title = findViewById(R.id.toolbar_title);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setDisplayOptions replaces all display flags, leaving only the custom view option; the
        // next two calls turn the home-as-up arrow back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        if (shp_isFrom.equalsIgnoreCase("pending")) {
            toolbar_title.setText(getResources().getString(R.string.helpdesk_pending));
        } else if (shp_isFrom.equalsIgnoreCase("completed")) {
            toolbar_title.setText(getResources().getString(R.string.helpdesk_completed));
        } else {
            toolbar_title.setText(getResources().getString(R.string.helpDesk));
        }

        list_view_list_of_complaint_more = findViewById(R.id.list_view_list_of_complaint_more);

        linear_helpdesk_view_complaint_more_pending = findViewById(R.id.linear_helpdesk_view_complaint_more_pending);
        txt_ofc_name_pending = findViewById(R.id.txt_ofc_name_pending);
        ed_ofcrName_pending = findViewById(R.id.ed_ofcrName_pending);
        ed_mobile_no_pending = findViewById(R.id.ed_mobile_no_pending);
        ed_emailid_pending = findViewById(R.id.ed_emailid_pending);
        ed_query_chat_pending = findViewById(R.id.ed_query_chat_pending);
        btn_submit_pending = findViewById(R.id.btn_submit_pending);
    }

    /**
     * Keeps a separate copy of the list in arraylist_dist, while getCount, getItem and getView all
     * read dist_pojo, the list passed in.
     */
    public class TrackComplaintsAdapter extends BaseAdapter {
        private Context context;
        private List<TrackComplaintBean> dist_pojo;
        LayoutInflater inflater;
        private ArrayList<TrackComplaintBean> arraylist_dist;

        public TrackComplaintsAdapter(Context context, List<TrackComplaintBean> rp) {
            this.context = context;
            this.dist_pojo = rp;
            inflater = LayoutInflater.from(context);
            this.arraylist_dist = new ArrayList<TrackComplaintBean>();
            this.arraylist_dist.addAll(rp);
        }

        @Override
        public int getCount() {
            return dist_pojo.size();
        }

        @Override
        public TrackComplaintBean getItem(int position) {
            return dist_pojo.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the row ID.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Holder pattern: a new row inflates the layout and caches its views in a ViewHolder
            // stored as the tag, while a recycled row gets its holder back from the tag.
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the root's layout parameters from XML are not
                // applied.
                view = inflater.inflate(R.layout.helpdesk_listview_list_of_complaint_more, null);
                holder.txt_list_complaintID = (TextView) view.findViewById(R.id.txt_complaintNo);
                holder.txt_list_category = (TextView) view.findViewById(R.id.txt_category);
                holder.txt_list_ofcName = (TextView) view.findViewById(R.id.txt_ofcName);
                holder.txt_list_ofcrName = (TextView) view.findViewById(R.id.txt_ofcrName);
                holder.txt_list_mobile = (TextView) view.findViewById(R.id.txt_mobileNo);
                holder.txt_list_emailid = (TextView) view.findViewById(R.id.txt_emailID);
                holder.txt_list_subject = (TextView) view.findViewById(R.id.txt_subject);
                holder.txt_list_description = (TextView) view.findViewById(R.id.txt_description);
                holder.img_list_img1 = (ImageView) view.findViewById(R.id.img1);
                holder.img_list_img2 = (ImageView) view.findViewById(R.id.img2);
                holder.img_list_img3 = (ImageView) view.findViewById(R.id.img3);
                holder.img_list_img4 = (ImageView) view.findViewById(R.id.img4);
                holder.img_list_img5 = (ImageView) view.findViewById(R.id.img5);
                holder.txt_list_complaintDate = (TextView) view.findViewById(R.id.txt_date);
                holder.txt_list_sroID = (TextView) view.findViewById(R.id.txt_sroID);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.txt_list_complaintID.setText(dist_pojo.get(position).getComplaintId());
            // Server nulls arrive as the text "null", so both that text and an empty category fall
            // back to the free-text category_others.
            if (dist_pojo.get(position).getCategory().equalsIgnoreCase("null") || dist_pojo.get(position).getCategory().equalsIgnoreCase("")) {
                holder.txt_list_category.setText(dist_pojo.get(position).getCat_others());
            } else {
                holder.txt_list_category.setText(dist_pojo.get(position).getCategory());
            }
            holder.txt_list_ofcName.setText(dist_pojo.get(position).getOfcName());
            holder.txt_list_ofcrName.setText(dist_pojo.get(position).getOfcrName());
            holder.txt_list_mobile.setText(dist_pojo.get(position).getMobileno());
            holder.txt_list_emailid.setText(dist_pojo.get(position).getEmailID());
            holder.txt_list_subject.setText(dist_pojo.get(position).getSubject());
            holder.txt_list_description.setText(dist_pojo.get(position).getDescription());
            holder.txt_list_sroID.setText(dist_pojo.get(position).getEntryUser());
            holder.txt_list_complaintDate.setText(dist_pojo.get(position).getComplaintDate());

            // Each image field is Base64-decoded and turned into a bitmap. BitmapFactory returns
            // null for bytes that are not an image, and setImageBitmap(null) clears the ImageView,
            // so a recycled row does not keep the previous row's picture.
            if (!dist_pojo.get(position).getFiledata1().equalsIgnoreCase("null") || !dist_pojo.get(position).getFiledata1().equalsIgnoreCase("")) {
                imgbyte1 = Base64.decode(dist_pojo.get(position).getFiledata1().getBytes(), Base64.DEFAULT);
                b1 = BitmapFactory.decodeByteArray(imgbyte1, 0, imgbyte1.length);
                holder.img_list_img1.setImageBitmap(b1);
            }

            if (!dist_pojo.get(position).getFiledata2().equalsIgnoreCase("null") || !dist_pojo.get(position).getFiledata2().equalsIgnoreCase("")) {
                imgbyte2 = Base64.decode(dist_pojo.get(position).getFiledata2().getBytes(), Base64.DEFAULT);
                b2 = BitmapFactory.decodeByteArray(imgbyte2, 0, imgbyte2.length);
                holder.img_list_img2.setImageBitmap(b2);
            }

            if (!dist_pojo.get(position).getFiledata3().equalsIgnoreCase("null") || !dist_pojo.get(position).getFiledata3().equalsIgnoreCase("")) {
                imgbyte3 = Base64.decode(dist_pojo.get(position).getFiledata3().getBytes(), Base64.DEFAULT);
                b3 = BitmapFactory.decodeByteArray(imgbyte3, 0, imgbyte3.length);
                holder.img_list_img3.setImageBitmap(b3);
            }

            if (!dist_pojo.get(position).getFiledata4().equalsIgnoreCase("null") || !dist_pojo.get(position).getFiledata4().equalsIgnoreCase("")) {
                imgbyte4 = Base64.decode(dist_pojo.get(position).getFiledata4().getBytes(), Base64.DEFAULT);
                b4 = BitmapFactory.decodeByteArray(imgbyte4, 0, imgbyte4.length);
                holder.img_list_img4.setImageBitmap(b4);
            }

            if (!dist_pojo.get(position).getFiledata5().equalsIgnoreCase("null") || !dist_pojo.get(position).getFiledata5().equalsIgnoreCase("")) {
                imgbyte5 = Base64.decode(dist_pojo.get(position).getFiledata5().getBytes(), Base64.DEFAULT);
                b5 = BitmapFactory.decodeByteArray(imgbyte5, 0, imgbyte5.length);
                holder.img_list_img5.setImageBitmap(b5);
            }

            // Click handlers are set on every bind, replacing those left from the row's previous
            // position. Each one reads the bitmap currently shown in its own ImageView, so it
            // opens the tapped row's image.
            holder.img_list_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The drawable is cast to BitmapDrawable, the type that setImageBitmap
                    // installs.
                    Bitmap b1 = ((BitmapDrawable) holder.img_list_img1.getDrawable()).getBitmap();
                    if (b1 != null) {
                        // Opens a zoomable viewer: a TouchImageView limited to 4x zoom, closed by
                        // its button.
                        final Dialog dialog = new Dialog(ListOfComplaintsMore.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_show);
                        Button btnCloseDialog = (Button) dialog.findViewById(R.id.btn_close);
                        TouchImageView img = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                        img.setImageBitmap(b1);
                        img.setMaxZoom(4f);
                        btnCloseDialog.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
            });

            holder.img_list_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Works the same as the first image handler, plus a debug log when showFlags
                    // is 1.
                    Bitmap b2 = ((BitmapDrawable) holder.img_list_img2.getDrawable()).getBitmap();
                    if (Utility.showFlags == 1)
                        Log.i("bitmap2 on click", "test==" + b2);
                    if (b2 != null) {
                        final Dialog dialog = new Dialog(ListOfComplaintsMore.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_show);
                        Button btnCloseDialog = (Button) dialog.findViewById(R.id.btn_close);
                        TouchImageView img = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                        img.setImageBitmap(b2);
                        img.setMaxZoom(4f);
                        btnCloseDialog.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
            });

            holder.img_list_img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same viewer for the third image.
                    Bitmap b3 = ((BitmapDrawable) holder.img_list_img3.getDrawable()).getBitmap();
                    if (b3 != null) {
                        final Dialog dialog = new Dialog(ListOfComplaintsMore.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_show);
                        Button btnCloseDialog = (Button) dialog.findViewById(R.id.btn_close);
                        TouchImageView img = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                        img.setImageBitmap(b3);
                        img.setMaxZoom(4f);
                        btnCloseDialog.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
            });

            holder.img_list_img4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same viewer for the fourth image.
                    Bitmap b4 = ((BitmapDrawable) holder.img_list_img4.getDrawable()).getBitmap();
                    if (b4 != null) {
                        final Dialog dialog = new Dialog(ListOfComplaintsMore.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_show);
                        Button btnCloseDialog = (Button) dialog.findViewById(R.id.btn_close);
                        TouchImageView img = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                        img.setImageBitmap(b4);
                        img.setMaxZoom(4f);
                        btnCloseDialog.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
            });

            holder.img_list_img5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same viewer for the fifth image.
                    Bitmap b5 = ((BitmapDrawable) holder.img_list_img5.getDrawable()).getBitmap();
                    if (b5 != null) {
                        final Dialog dialog = new Dialog(ListOfComplaintsMore.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.image_show);
                        Button btnCloseDialog = (Button) dialog.findViewById(R.id.btn_close);
                        TouchImageView img = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                        img.setImageBitmap(b5);
                        img.setMaxZoom(4f);
                        btnCloseDialog.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }
                }
            });
            return view;
        }

        /**
         * Caches the row's views so recycled rows skip findViewById; the fields match the ids
         * looked up in getView.
         */
        public class ViewHolder {
            TextView txt_list_complaintID, txt_list_category, txt_list_ofcName, txt_list_ofcrName, txt_list_mobile, txt_list_emailid, txt_list_subject, txt_list_description;
            ImageView img_list_img1, img_list_img2, img_list_img3, img_list_img4, img_list_img5;
            TextView txt_list_complaintDate, txt_list_sroID;
        }
    }

    /**
     * Home goes back to the screen named by shp_isFrom and finishes this one, and Quit hands
     * sign-out to Utility. Any other item returns false so the system can handle it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (shp_isFrom.equalsIgnoreCase("pending")) {
                    startActivity(new Intent(getApplicationContext(), PendingComplaints.class));
                    finish();
                } else if (shp_isFrom.equalsIgnoreCase("completed")) {
                    startActivity(new Intent(getApplicationContext(), CompletedComplaints.class));
                    finish();
                } else {
                    startActivity(new Intent(getApplicationContext(), ListOfComplaintsDSB.class));
                    finish();
                }

                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(ListOfComplaintsMore.this, ListOfComplaintsMore.class);
                return true;
        }
        return false;
    }

    /**
     * Inflates the shared menu that provides the Quit item handled above.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handle back button's click listener
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed to onBackPressed and consumed, so the default key handling never
            // runs.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.onBackPressed finishes this activity first. The target screen is then chosen by
     * shp_isFrom, matching the home button, and finish is called again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (shp_isFrom.equalsIgnoreCase("pending")) {
            startActivity(new Intent(getApplicationContext(), PendingComplaints.class));
            finish();
        } else if (shp_isFrom.equalsIgnoreCase("completed")) {
            startActivity(new Intent(getApplicationContext(), CompletedComplaints.class));
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), ListOfComplaintsDSB.class));
            finish();
        }
    }
}
