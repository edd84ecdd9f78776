/*
 * Shows the completed helpdesk complaints in a list that can be searched by complaint id. onCreate
 * reads the logged-in user's details from the local login table and connects the search box to the
 * adapter's filter. When the device is online, it starts an AsyncTask that POSTs to a complaints
 * URL. The task stores either the response body or the exception text in transNO. onPostExecute
 * tells these apart by the text before the first colon, parses the JSON into twenty-two parallel
 * string lists, and on status "200" calls loadingList, which zips the lists into ComplaintsBean
 * objects for ComplaintsAdapter. Back, home and a row's "More" link each start another activity
 * and finish this one.
 */
package org.ts.nic.card.helpdesk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.model.BookingsBean;
import org.ts.nic.card.model.ComplaintsBean;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.ScrollTextView;
import org.ts.nic.card.utilities.Utility;

/**
 * State is filled in stages: login fields in onCreate, parallel lists in onPostExecute, then beans
 * and adapter in loadingList. Code that runs before the task finishes finds the lists and the
 * adapter still null.
 */
public class CompletedComplaints extends AppCompatActivity {
TextView toolbar_title,txt_no_bookings;
Toolbar mToolbar;
    List<BookingsBean> arraylist_server;
    private DataBase db;
    private Cursor cur;
    /**
     * These default to empty strings and are overwritten by each row of the login cursor, so the
     * last row's values win.
     */
    private String userType = "", username = "",ofc_code ="";
    EditText ed_application_num;
    /**
     * These are parallel per-complaint lists. Index i in every list belongs to the same server
     * record, and loadingList relies on that alignment when it builds each ComplaintsBean.
     */
    private List<String> list_complaintId;
    private List<String> list_sno;
    private List<String> list_seq_no;
    private List<String> list_category;
    private List<String> list_cat_others;
    private List<String> list_ofcName;
    private List<String> list_mobileno;
    private List<String> list_emailid;
    private List<String> list_subject;
    private List<String> list_complaintDate;
    private List<String> list_more;
    private List<String> list_sub_category;
    private List<String> list_description;
    private List<String> list_filedata1;
    private List<String> list_filedata2;
    private List<String> list_filedata3;
    private List<String> list_filedata4;
    private List<String> list_filedata5;
    private List<String> list_ofcrName;
    private List<String> list_entryUser;
    private List<String> list_ofcCode;
    private List<String> list_ofcType;
    ListView list_view_pending;
    private ComplaintsAdapter complaintsAdapter;
	/**
	 * This is the same list object the adapter receives as dist_pojo, so filtering clears and
	 * refills it in place.
	 */
	private List<ComplaintsBean> complaintsBeanList;
    /**
     * Passed to the task to choose the completed-complaints URL, and saved in shared preferences
     * when a row's More link is tapped.
     */
    private String type_of_complaints = "completed";
    /**
     * imeino is copied from mobile only on Android O and later and is otherwise left empty. Here
     * it is only logged.
     */
    String imeino="", mobile="";

    //new helpdesk
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The database must be opened before the login cursor is read, and the
        // login fields must be set before the task starts, because doInBackground builds its URL
        // from them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_helpdesk_pending_complaints);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        txt_no_bookings=(TextView)findViewById(R.id.txt_no_bookings);
        ed_application_num = (EditText) findViewById(R.id.ed_application_num);
        ScrollTextView scroll_text_view = (ScrollTextView) findViewById(R.id.scrolltext);
        String versionName = Utility.getAppVersion(this);
        scroll_text_view.setText("Designed and Developed by Sample Labs, Northland. Current Version "
                + versionName);
        scroll_text_view.startScroll();
        db = new DataBase(getApplicationContext());
        db.openDB();
        arraylist_server=new ArrayList<BookingsBean>();
        //setting values
        list_view_pending = (ListView) findViewById(R.id.list_view_pending_complaints);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.helpdesk_completed));

        // Columns are read by position: column 1 gives both username and mobile, column 6 the user
        // type, and column 8 the office code. For unique column names, the
        // getColumnIndex(getColumnName(n)) round trip resolves back to n.
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1){
            Log.i("cursorcount-dept", "" + cur.getCount());
        }
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    username = cur.getString(cur.getColumnIndex(cur
                            .getColumnName(1))).trim();
                    userType = cur.getString(cur.getColumnIndex(cur
                            .getColumnName(6))).trim();
                    ofc_code = cur.getString(cur.getColumnIndex(cur
                            .getColumnName(8))).trim();
                    mobile = cur.getString(cur.getColumnIndex(cur
                            .getColumnName(1))).trim();
                    // This replaces the type read from column 6 on every row, so doInBackground
                    // takes the NIC/HQ branch whatever the table holds.
                    userType = "NIC";
                } while (cur.moveToNext());
            }
        }
        // The fields hold copied strings, so closing the cursor here does not affect them.
        cur.close();


        ed_application_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box itself rather than s; both hold the same text. Lowercasing here
                // and again in filter makes the id match case-insensitive.
                String text = ed_application_num.getText().toString().toLowerCase(Locale.getDefault());

                if (Utility.showFlags == 1)
                    Log.i("searching...", "" + text);

                // Search is applied only on Android M and later; on older versions typing changes
                // nothing. The null check covers typing before the task has built the adapter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (complaintsAdapter != null) {
                        complaintsAdapter.filter(text);
                    }
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imeino=mobile;
        }
        if (Utility.showFlags == 1)
            Log.i("imeino==2====", "" + imeino);


        // With no connection the task never starts, so no adapter is created and the list stays
        // empty.
        if (Utility.isConnectingToInternet(this)) {
            new AsyncTask_PendingComplaints(type_of_complaints).execute();
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }

    /**
     * Keeps two lists. dist_pojo holds the visible rows and is the caller's own list object.
     * arraylist_dist is a copy taken at construction, which filter restores from.
     */
    public class ComplaintsAdapter extends BaseAdapter {
        private Context context;
        private List<ComplaintsBean> dist_pojo;
        private ArrayList<ComplaintsBean> arraylist_dist;
        LayoutInflater inflater;

        public ComplaintsAdapter(Context context,
                                 List<ComplaintsBean> complaints) {
            this.context = context;
            this.dist_pojo = complaints;
            inflater = LayoutInflater.from(context);
            // This copy is taken once and filtering never changes it, so clearing the search
            // brings back the full set as it was when the adapter was built.
            this.arraylist_dist = new ArrayList<ComplaintsBean>();
            this.arraylist_dist.addAll(complaints);
        }

        public class ViewHolder {
            TextView txt_list_complaintID, txt_list_emailid,
                    txt_list_more, txt_list_mobile, txt_list_sno, txt_list_ofcName, txt_list_category,
                    txt_list_ofcrName, txt_list_complaintDate, txt_list_subject;
           ImageView img_view;
        }

        @Override
        public int getCount() {
            return dist_pojo.size();
        }

        @Override
        public ComplaintsBean getItem(int position) {
            return dist_pojo.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * When a recycled view is passed in, its ViewHolder is reused from the tag, so
         * findViewById runs only for newly inflated rows.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.helpdesk_list_view_pending_complaints,null);
                // getting values in holders
                holder.txt_list_complaintID = (TextView) view
                        .findViewById(R.id.txt_list_complaintID);

                holder.txt_list_category = (TextView) view
                        .findViewById(R.id.txt_list_category);
                holder.txt_list_ofcName = (TextView) view
                        .findViewById(R.id.txt_list_ofcName);

                holder.txt_list_ofcrName = (TextView) view
                        .findViewById(R.id.txt_list_ofcrName);
                holder.txt_list_complaintDate = (TextView) view
                        .findViewById(R.id.txt_list_complaintDate);
                holder.txt_list_subject = (TextView) view
                        .findViewById(R.id.txt_list_subject);
                holder.txt_list_more = (TextView) view
                        .findViewById(R.id.txt_list_more);
                holder.img_view = (ImageView) view
                        .findViewById(R.id.img_view);


                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // storing values

            holder.txt_list_complaintID.setText(dist_pojo.get(position)
                    .getComplaintId());

            // A category that is the text "null" or empty falls back to category_others. For
            // example, category "null" with cat_others "Printer" shows Printer in that row.
            if (dist_pojo.get(position).getCategory().equalsIgnoreCase("null")
                    || dist_pojo.get(position).getCategory().equalsIgnoreCase("")) {
                holder.txt_list_category.setText(dist_pojo.get(position)
                        .getCat_others());
            } else {
                holder.txt_list_category.setText(dist_pojo.get(position).getCategory());
            }


            holder.txt_list_ofcName.setText(dist_pojo.get(position).getOfcName());
            holder.txt_list_ofcrName.setText(dist_pojo.get(position).getOfcrName());
            holder.txt_list_complaintDate.setText(dist_pojo.get(position).getComplaintDate());
            holder.txt_list_subject.setText(dist_pojo.get(position).getSubject());
            // A new listener is set on every bind and replaces the one from the row's previous
            // position, so the captured position always matches the data shown.
            holder.txt_list_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holder.txt_list_more.setTextColor(getResources().getColor(R.color.red));
                    // ListOfComplaintsMore gets its input through this preferences file rather
                    // than intent extras. commit writes synchronously, so the values are stored
                    // before the next activity starts.
                    SharedPreferences userPref = getSharedPreferences("Helpdesk_ViewComplaint", MODE_PRIVATE);
                    SharedPreferences.Editor userPrefEditor = userPref.edit();

                    userPrefEditor.putString("type_of_complaints", type_of_complaints);
                    userPrefEditor.putString("complaintID", dist_pojo.get(position).getComplaintId());
                    userPrefEditor.putString("isFrom", "completed");
                    userPrefEditor.commit();
                    startActivity(new Intent(getApplicationContext(), ListOfComplaintsMore.class));
                    // Closes this screen, so returning from the details view does not come back to
                    // this list.
                    finish();
                }
            });


            return view;
        }

        //filter method...
        public void filter(String charText) {
            // Worked example: with ids AB12 and CD34, typing "b1" keeps only AB12, and clearing
            // the box refills dist_pojo with both entries from the snapshot.
            charText = charText.toLowerCase(Locale.getDefault());
           // The visible list is rebuilt from the snapshot on each call, so it must be emptied
           // first. Matching looks at the complaint id only.
           dist_pojo.clear();

            if (charText.length() == 0) {
                dist_pojo.addAll(arraylist_dist);
            } else {
                for (ComplaintsBean wp : arraylist_dist) {
                    if (wp.getComplaintId().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        dist_pojo.add(wp);
                    }
                }
            }
            // getCount reads dist_pojo's size, so the ListView redraws with the filtered count.
            notifyDataSetChanged();
        }
    }

    /**
     * Builds one bean per index from the parallel lists. It relies on every list having at least
     * as many entries as list_complaintId. Any exception, including a null list, ends in the "No
     * records" toast.
     */
    private void loadingList() {
        try {


        // An empty result shows an info alert that leads to ListOfComplaintsDSB instead of an
        // empty list.
        if (list_complaintId.size() > 0) {
            complaintsBeanList = new ArrayList<ComplaintsBean>();

            for (int i=0;i<list_complaintId.size();i++)
            {
                ComplaintsBean complaintsBean = new ComplaintsBean(list_sno.get(i),list_complaintId.get(i),list_category.get(i),
                        list_ofcName.get(i),list_ofcrName.get(i),list_mobileno.get(i),list_emailid.get(i),list_complaintDate.get(i),
                        list_subject.get(i),list_more.get(i),list_seq_no.get(i),list_cat_others.get(i),list_ofcCode.get(i),list_sub_category.get(i),
                        list_description.get(i),list_ofcType.get(i),list_entryUser.get(i),list_filedata1.get(i),list_filedata2.get(i),list_filedata3.get(i),
                        list_filedata4.get(i),list_filedata5.get(i));

                complaintsBeanList.add(complaintsBean);
            }

                // Drops any earlier adapter. The new one wraps this load's list, so its search
                // snapshot matches the current data.
                list_view_pending.setAdapter(null);

                complaintsAdapter = new ComplaintsAdapter(CompletedComplaints.this, complaintsBeanList);
                list_view_pending.setAdapter(complaintsAdapter);


        } else {
            Utility.get_New_Alert_Info(getApplicationContext(), "No records",
                    false, ListOfComplaintsDSB.class);
        }

        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"No records",Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Home returns to ListOfComplaintsDSB and closes this screen. Quit hands off to the sign-out
     * alert and does not finish this activity here. Any other item returns false, so default
     * handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case android.R.id.home:
                Intent home = new Intent(getApplicationContext(), ListOfComplaintsDSB.class);
                startActivity(home);
                finish();

                return true;

            case R.id.Quit:
                Utility.callSignOutCustomAlert(CompletedComplaints.this, CompletedComplaints.class);

                return true;

        }

        return false;
    }

    //on creating menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Back is routed to onBackPressed; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs the default back handling, then starts ListOfComplaintsDSB so back lands there.
     * finish() makes sure this activity closes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), ListOfComplaintsDSB.class);
        startActivity(i);
        finish();
    }

    //class for async_task
    private class AsyncTask_PendingComplaints extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private int responseCode = 0;
        /**
         * transNO carries the task's whole outcome to onPostExecute: the response body on success,
         * or e.toString() on failure. The other fields are set only while parsing in
         * onPostExecute.
         */
        private String transNO = "", statusCode = "", statusMessage = "",
                resultFromServer = "";

        /**
         * Stays null when the complaint type is neither "pending" nor "completed".
         */
        URL url = null;

		/*for web api */
        private String type_of_complaints;

        /**
         * Shadows the activity field of the same name; the activity passes its own value, which is
         * "completed".
         */
        protected AsyncTask_PendingComplaints(String type_of_Complaints) {
            this.type_of_complaints = type_of_Complaints;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the user waits for a dismiss. Dismiss is called on
            // success, on exception, and again in onPostExecute if the dialog is still showing.
            progressDialog = new ProgressDialog(CompletedComplaints.this);
            progressDialog.setMessage("Fetching Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            try {
                // The credentials are joined as user:password and Base64-encoded into the Basic
                // value sent in the "autho" header.
                String authString = "<USERNAME>" + ":" + "<PASSWORD>";
                String authStringEnc = Base64.encodeToString(authString.getBytes(),
                        Base64.NO_CLOSE);

                    // Users other than NIC or HQ get office-scoped URLs built from username, user
                    // type and office code. ARC sends the literal text "null" as the office
                    // segment, and NIC or HQ use the unscoped URLs. If the type is neither
                    // "pending" nor "completed", url stays null, openConnection throws, and the
                    // catch stores the exception text in transNO.
                    if (!userType.equalsIgnoreCase("NIC") && !userType.equalsIgnoreCase("HQ")) {//SRO
                        if (userType.equalsIgnoreCase("ARC")) {//ARC
                            if (type_of_complaints.equalsIgnoreCase("pending"))
                                url = new URL(Utility.url_SROWisePendingCompliants + username + "/" + userType + "/" + "null");
                            else if (type_of_complaints.equalsIgnoreCase("completed"))
                                url = new URL(Utility.url_SROWiseCompletedComplaints + username + "/" + userType + "/" + "null");

                        }else if (type_of_complaints.equalsIgnoreCase("pending"))
                            url = new URL(Utility.url_SROWisePendingCompliants + username + "/" + userType+"/"+ofc_code);
                        else if (type_of_complaints.equalsIgnoreCase("completed"))
                            url = new URL(Utility.url_SROWiseCompletedComplaints + username + "/" + userType+"/"+ofc_code);
                    } else {//NIC HQ
                        if (type_of_complaints.equalsIgnoreCase("pending"))
                            url = new URL(Utility.url_PendingCompliants);
                        else if (type_of_complaints.equalsIgnoreCase("completed"))
                            url = new URL(Utility.url_CompletedComplaints);

                    }
                    System.out.println("url=== ::" + url);
                    urlConnection = (HttpURLConnection) url
                            .openConnection();
                    urlConnection.setDoInput(true);

                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type",
                            "application/json");
                    urlConnection.setRequestProperty("Accept-Language",
                            "en-US,en;q=0.5");

                    urlConnection.setRequestProperty("autho", "Basic "
                            + authStringEnc);

                    urlConnection.setDoOutput(true);
                    // The POST carries no body: the stream is opened and closed with nothing
                    // written. The request therefore depends only on the URL path and the headers.
                    DataOutputStream request = new DataOutputStream(urlConnection.getOutputStream());
                    request.flush();
                    request.close();
                    // The code is not checked here. For statuses of 400 and above, getInputStream
                    // throws, the catch runs and transNO holds the exception text.
                    responseCode = urlConnection.getResponseCode();
                    System.out.println("responseCode Status:" + responseCode);

                    // Lines are joined without separators; that is enough for JSON, which needs no
                    // line breaks.
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            urlConnection.getInputStream()));
                    try {
                    StringBuffer sb = new StringBuffer();
                    String output;
                    while ((output = br.readLine()) != null) {
                        sb.append(output);
                    }

                    transNO = sb.toString();
                    System.out.println("responseCode==1:" + transNO);

                    } finally {
                        br.close();
                    }
                progressDialog.dismiss();
            } catch (Exception e) {
                // e.toString() gives the exception's class name, followed by ": " and the message
                // when there is one. onPostExecute routes on that class name.
                transNO = e.toString();
                progressDialog.dismiss();
            } finally {
                // Runs on both the success and the failure path, so the connection is always
                // released.
                if (urlConnection != null)
                    urlConnection.disconnect();
            }

            // The return value is ignored; onPostExecute reads transNO instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Guards against the dialog already having been dismissed in doInBackground.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // Worked example: "java.net.SocketTimeoutException: timeout" yields the class name
                // and shows the network alert. A JSON body such as {"statusCode":"200",...} yields
                // {"statusCode", which matches no check, so parsing follows.
                String part1 = transNO.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", "" + part1);
                // Exception texts that match none of these checks fall through to the JSON parse.
                // That parse throws, and the JSONException branch handles it.
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(CompletedComplaints.this, "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException")
                        || part1.equalsIgnoreCase("java.net.SocketTimeoutException")
                        || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(CompletedComplaints.this, "Your network strength is weak, Please check it..");
                } else {

                        try {
                            // Fresh lists are created for each result, so a second run does not
                            // add to the rows of an earlier one.
                            list_sno = new ArrayList<>();
                            list_complaintId = new ArrayList<>();
                            list_seq_no = new ArrayList<>();
                            list_category = new ArrayList<>();
                            list_cat_others = new ArrayList<>();
                            list_ofcName = new ArrayList<>();
                            list_ofcCode = new ArrayList<>();
                            list_ofcrName = new ArrayList<>();
                            list_mobileno = new ArrayList<>();
                            list_emailid = new ArrayList<>();
                            list_subject = new ArrayList<>();
                            list_complaintDate = new ArrayList<>();
                            list_sub_category = new ArrayList<>();
                            list_description = new ArrayList<>();
                            list_ofcType = new ArrayList<>();
                            list_entryUser = new ArrayList<>();
                            list_filedata1 = new ArrayList<>();
                            list_filedata2 = new ArrayList<>();
                            list_filedata3 = new ArrayList<>();
                            list_filedata4 = new ArrayList<>();
                            list_filedata5 = new ArrayList<>();
                            list_more = new ArrayList<>();

                            // An empty object "{}" has length 0 and produces the "No record found"
                            // toast. getString throws JSONException when any key read here is
                            // missing.
                            JSONObject jsonObject = new JSONObject(transNO);
                            if (jsonObject.length() > 0) {
                                statusCode = jsonObject.getString("statusCode");
                                statusMessage = jsonObject.getString("statusMessage");

                                // getString returns the value's text, so the array is parsed again
                                // from that text. A non-array result throws at the next step.
                                resultFromServer = jsonObject.getString("result");
                                if (Utility.showLogs == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                    Log.i("resultFromServer==", "" + resultFromServer);
                                }

                                JSONArray jsonarray = new JSONArray(resultFromServer);

                                // Each element adds exactly one entry to each list, keeping them
                                // aligned by index. A key missing midway throws before loadingList
                                // is reached, so uneven lists are never zipped.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject object = jsonarray
                                            .getJSONObject(i);
                                    if (Utility.showFlags == 1)
                                        Log.i(" jsonarray.length()====", "" + jsonarray.length());

                                    list_complaintId.add(object
                                            .getString("token"));
                                    list_seq_no.add(object
                                            .getString("seq_no"));
                                    list_category.add(object
                                            .getString("category_name"));
                                    list_cat_others.add(object
                                            .getString("category_others"));
                                    list_ofcCode.add(object
                                            .getString("ofc_code"));
                                    if (Utility.showFlags == 1)
                                        Log.i("ofc code frm server=", "" + object
                                                .getString("ofc_code"));
                                    list_ofcName.add(object
                                            .getString("ofc_name"));
                                    list_ofcrName.add(object
                                            .getString("officer_name"));
                                    list_mobileno.add(object
                                            .getString("mobile"));
                                    list_emailid.add(object
                                            .getString("email"));
                                    list_complaintDate.add(object
                                            .getString("entry_date"));
                                    list_subject.add(object
                                            .getString("subject"));
                                    // A fixed label stored for every row instead of a server
                                    // value.
                                    list_more.add("More");

                                    list_sub_category.add(object
                                            .getString("sub_category"));
                                    list_description.add(object
                                            .getString("discription"));
                                    list_ofcType.add(object
                                            .getString("ofc_type"));
                                    list_entryUser.add(object
                                            .getString("entry_user"));
                                    list_filedata1.add(object
                                            .getString("filedata1"));
                                    list_filedata2.add(object
                                            .getString("filedata2"));
                                    list_filedata3.add(object
                                            .getString("filedata3"));
                                    list_filedata4.add(object
                                            .getString("filedata4"));
                                    list_filedata5.add(object
                                            .getString("filedata5"));
                                    // A 1-based serial number: element 0 gets "1".
                                    list_sno.add(String
                                            .valueOf(i + 1));

                                }

                                // Records are parsed whatever statusCode says, but they are shown
                                // only when it is "200". Any other code with a valid array leaves
                                // the screen unchanged and shows no message.
                                if (statusCode
                                        .equalsIgnoreCase("200")) {

                                    loadingList();

                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            //toast calling......
                            if (Utility.showLogs == 1) {
                                Log.i("resultFromServer==", "" + resultFromServer);
                            }
                            // Clears the list, then maps the status code read before the failure
                            // to a message. Example:
                            // {"statusCode":"201","statusMessage":"x","result":"denied"} sets
                            // statusCode, fails at new JSONArray("denied") and shows
                            // Authentication Fail. If the failure came earlier, statusCode is
                            // still empty and only the result-text check can match.
                            list_view_pending.setAdapter(null);
                            if (statusCode
                                    .equalsIgnoreCase("100")) {
                                Toast.makeText(getApplicationContext(),
                                        "Login Fail", Toast.LENGTH_LONG).show();
                            } else if (statusCode
                                    .equalsIgnoreCase("101")) {
                                Toast.makeText(getApplicationContext(),
                                        "Input fields related issue",
                                        Toast.LENGTH_LONG).show();
                            } else if (statusCode
                                    .equalsIgnoreCase("500")) {
                                Toast.makeText(getApplicationContext(),
                                        "Network Failure",
                                        Toast.LENGTH_LONG).show();
                            } else if (statusCode
                                    .equalsIgnoreCase("501")) {
                                Toast.makeText(getApplicationContext(),
                                        "Database related issue",
                                        Toast.LENGTH_LONG).show();
                            } else if (statusCode
                                    .equalsIgnoreCase("201")) {
                                Toast.makeText(getApplicationContext(),
                                        "Authentication Fail",
                                        Toast.LENGTH_LONG).show();


                            } else if (resultFromServer.equalsIgnoreCase("No Records  Found")) {
                                Toast.makeText(getApplicationContext(),
                                        "No Records Found",
                                        Toast.LENGTH_LONG).show();


                            }
                        }


                    }
            } catch (Exception e) {
                // Any other exception from the alerts or the parse ends here with a generic toast.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
