/*
 * Shows the complaints list for the signed-in helpdesk user. onCreate reads the user's name, type
 * and office code from the local login table. When online, it then starts a background task that
 * posts to a complaints endpoint chosen from those values. onPostExecute parses the reply into
 * parallel per-field lists, which loadingList joins by index into ComplaintsBean rows for
 * ComplaintsAdapter. Typing in the search box narrows the rows by complaint ID, and tapping a
 * row's "More" saves its ID to shared preferences before opening the details screen.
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

public class PendingComplaints extends AppCompatActivity
{

    Toolbar            mToolbar;
    TextView           txt_no_bookings;
    EditText           ed_application_num;

    List<BookingsBean> arraylist_server ;

    /**
     * Opened in onCreate and used here only to read the login row.
     */
    private DataBase             db;
    /**
     * Holds the login query result. It is closed as soon as the user details are copied out.
     */
    private Cursor cur;

    ListView list_view_pending;
    TextView toolbar_title;
    private ComplaintsAdapter  complaintsAdapter;
    private List<ComplaintsBean> complaintsBeanList;
    /**
     * Fixed to "pending" here. It selects the pending endpoints in the task and is written to
     * shared preferences when a row's "More" is tapped.
     */
    private String type_of_complaints = "pending";

    /**
     * The list_* fields are parallel lists rebuilt on each reply: index k in each of them belongs
     * to the k-th element of the server's array, and loadingList reads them all at the same index.
     * They stay null until a reply reaches the parsing step.
     */
    private List<String> list_sno ;
    private List<String> list_cat_others ;
    private List<String> list_seq_no ;
    private List<String> list_complaintId ;
    private List<String> list_category ;
    private List<String> list_sub_category ;
    private List<String> list_ofcCode ;
    private List<String> list_ofcName ;
    private List<String> list_ofcrName ;
    private List<String> list_mobileno ;
    private List<String> list_emailid ;
    private List<String> list_subject ;
    private List<String> list_complaintDate ;
    private List<String> list_more ;
    private List<String> list_description;
    private List<String> list_ofcType;
    private List<String> list_entryUser;
    private List<String> list_filedata1;
    private List<String> list_filedata2;
    private List<String> list_filedata3;
    private List<String> list_filedata4;
    private List<String> list_filedata5;
    /**
     * Copied from the login row in onCreate. For user types other than "NIC" and "HQ", they are
     * spliced into the request URL.
     */
    private String userType="",username="", ofc_code="";
    /**
     * imeino takes the value of mobile only on API 26 and above; otherwise it keeps the empty
     * string.
     */
    String imeino="", mobile="";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_helpdesk_pending_complaints);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        txt_no_bookings = findViewById(R.id.txt_no_bookings);

        ed_application_num = findViewById(R.id.ed_application_num);
        ScrollTextView scrollTextView = findViewById(R.id.scrolltext);
        scrollTextView.setText("Designed and Developed by NIC, Telangana. Current Version " + Utility.getAppVersion(this));
        scrollTextView.startScroll();




        db = new DataBase(getApplicationContext());
        db.openDB();
        arraylist_server = new ArrayList<>();

        list_view_pending = findViewById(R.id.list_view_pending_complaints);

        toolbar_title = findViewById(R.id.toolbar_title);


        toolbar_title.setText(getResources().getString(R.string.helpdesk_pending));


        cur = db.getLoginDetails();
        if(Utility.showFlags==1)
            Log.i("cursorcount-dept", cur.getCount() + "");

        if (cur.getCount() > 0)
        {

            if (cur.moveToFirst())
            {
                do
                {
                    // Columns are read by position: column 1 into username and mobile, 6 into
                    // userType, 8 into ofc_code. If there are several rows, each pass overwrites
                    // these, so the last row's values are kept.
                    username = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    userType = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    ofc_code = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    mobile  = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                }
                while (cur.moveToNext());
            }
        }
        // Closed before the network call starts, so the cursor is not kept open while the screen
        // is shown.
        cur.close();

        // Filtering reruns after every edit, using the whole box text lowercased in the default
        // locale.
        ed_application_num.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = ed_application_num.getText().toString()
                        .toLowerCase(Locale.getDefault());
                if(Utility.showFlags==1)
                    Log.i("searching...", text + "");
                // The filter runs only on API 23 and above and only once an adapter exists, that
                // is after the first successful load. Text typed before then has no effect until
                // the next edit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    if(complaintsAdapter!=null)
                        complaintsAdapter.filter(text);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            imeino = mobile;
        }
        if(Utility.showFlags==1)
            Log.i("imeino==2====", imeino + "");


       // Without a connection, only an alert is shown and the list stays empty. The request is not
       // retried later.
       if(Utility.isConnectingToInternet(PendingComplaints.this))
       {
           // Passes the activity's type so the task builds the pending-complaints URL.
           new AsyncTask_PendingComplaints(type_of_complaints).execute();
       }
       else
           Utility.getAlertNetNotConneccted(PendingComplaints.this,"Internet Connection");



    }

    /**
     * Turns the parallel lists into ComplaintsBean rows and installs a fresh adapter. Each list
     * must have at least as many entries as list_complaintId; a shorter one throws
     * IndexOutOfBoundsException, which the catch turns into a "No records" toast. With zero
     * complaints, an info alert tied to ListOfComplaintsDSB is shown instead.
     */
    private void loadingList()
    {
        try
        {
            if (list_complaintId.size() > 0) {

                complaintsBeanList = new ArrayList<>();
                for (int k = 0; k < list_complaintId.size(); k++)
                {
                    // Argument order must match the ComplaintsBean constructor. For k = 0,
                    // list_sno supplies "1", the 1-based position set during parsing.
                    ComplaintsBean spinnerBean = new ComplaintsBean(list_sno.get(k),list_complaintId.get(k), list_category.get(k), list_ofcName.get(k),
                            list_ofcrName.get(k), list_mobileno.get(k), list_emailid.get(k), list_complaintDate.get(k), list_subject.get(k),list_more.get(k),
                            list_seq_no.get(k), list_cat_others.get(k),list_ofcCode.get(k),list_sub_category.get(k),list_description.get(k),list_ofcType.get(k),list_entryUser.get(k),
                                                                    list_filedata1.get(k),list_filedata2.get(k),list_filedata3.get(k),list_filedata4.get(k),list_filedata5.get(k));
                    complaintsBeanList.add(spinnerBean);
                }

                // Detaching the old adapter before setting the new one drops any rows from an
                // earlier load.
                list_view_pending.setAdapter(null);

                // complaintsBeanList is handed over by reference, so the adapter's filter later
                // edits this same list object.
                complaintsAdapter = new ComplaintsAdapter(this, complaintsBeanList);

                list_view_pending.setAdapter(complaintsAdapter);

            } else
            {
                Utility.get_New_Alert_Info(getApplicationContext(), "No records", false, ListOfComplaintsDSB.class);
            }

        } catch (Exception e) {

            Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_LONG).show();
        }





    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up opens the complaints menu explicitly, and finish removes this screen from the
                // back stack.
                Intent intent = new Intent(getApplicationContext(), ListOfComplaintsDSB.class);
                startActivity(intent);
                finish();
                return true;

            case R.id.Quit:

                // The sign-out confirmation is handled by Utility, which is given this activity
                // and its class.
                Utility.callSignOutCustomAlert(PendingComplaints.this,PendingComplaints.class);
                return true;

        }
        // Returning false leaves any other item to the default handling.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Returning true makes the inflated menu show.
        return true;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only Back is handled here. Every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, ListOfComplaintsDSB is started and this screen
        // finished. Back therefore leads to the same screen as Up.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), ListOfComplaintsDSB.class);
        startActivity(intent);
        finish();

    }


    /**
     * The adapter keeps two lists. dist_pojo is what is displayed and is changed in place by
     * filter. arraylist_dist is a copy of the full set taken at construction and is not changed
     * afterwards, so clearing the search can restore every row.
     */
    public class ComplaintsAdapter extends BaseAdapter {

        private List<ComplaintsBean> dist_pojo;

        private ArrayList<ComplaintsBean> arraylist_dist ;
        private Context context;
        LayoutInflater inflater;

        public ComplaintsAdapter(Context ctx, List<ComplaintsBean> dist_pojo)
        {
            context = ctx;
            this.dist_pojo = dist_pojo;
            inflater = LayoutInflater.from(context);
            this.arraylist_dist = new ArrayList<ComplaintsBean>();
            this.arraylist_dist.addAll(dist_pojo);


        }

        @Override
        public int getCount() {
            // The count follows the filtered list, not the full copy.
            return dist_pojo.size();
        }

        @Override
        public ComplaintsBean getItem(int position) {
            return dist_pojo.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the ID, so IDs shift whenever the filter changes the
            // rows.
            return position;
        }


        /**
         * Caches a row's child views in the row's tag, so findViewById runs only when a row is
         * first inflated.
         */
        public class ViewHolder {
            TextView txt_list_sno, txt_list_complaintID, txt_list_category, txt_list_ofcName, txt_list_ofcrName, txt_list_mobile, txt_list_emailid, txt_list_complaintDate, txt_list_more;
            TextView txt_list_subject;
            ImageView img_view;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.helpdesk_list_view_pending_complaints, null);


                holder.txt_list_complaintID = view.findViewById(R.id.txt_list_complaintID);
                holder.txt_list_category = view.findViewById(R.id.txt_list_category);
                holder.txt_list_ofcName = view.findViewById(R.id.txt_list_ofcName);
                holder.txt_list_ofcrName = view.findViewById(R.id.txt_list_ofcrName);
                holder.txt_list_complaintDate = view.findViewById(R.id.txt_list_complaintDate);
                holder.txt_list_subject = view.findViewById(R.id.txt_list_subject);
                holder.txt_list_more = view.findViewById(R.id.txt_list_more);
                holder.img_view = view.findViewById(R.id.img_view);

                view.setTag(holder);
            } else {

                // A recycled row reuses the holder stored in its tag instead of looking its views
                // up again.
                holder = (ViewHolder) view.getTag();
            }


            holder.txt_list_complaintID.setText(dist_pojo.get(position).getComplaintId());
            // Category falls back to the "others" text when the server sent the literal text
            // "null" or an empty value. For example, category "null" with cat_others "Printer"
            // shows "Printer".
            if (!dist_pojo.get(position).getCategory().equalsIgnoreCase("null") && !dist_pojo.get(position).getCategory().equalsIgnoreCase("")) {
                holder.txt_list_category.setText(dist_pojo.get(position).getCategory());
            }
            else
            {
                holder.txt_list_category.setText(dist_pojo.get(position).getCat_others());
            }
            holder.txt_list_ofcName.setText(dist_pojo.get(position).getOfcName());
            holder.txt_list_ofcrName.setText(dist_pojo.get(position).getOfcrName());
            holder.txt_list_complaintDate.setText(dist_pojo.get(position).getComplaintDate());
            holder.txt_list_subject.setText(dist_pojo.get(position).getSubject());

            // Final copy so the click lambda can reach this row's views.
            final ViewHolder holder1 = holder;
            // The listener is replaced each time a row is bound, so a recycled row acts on its
            // current position, not the one it was first built for.
            holder.txt_list_more.setOnClickListener(v ->
            {


                // Marks the tapped link red just before the screen is left.
                holder1.txt_list_more.setTextColor(getResources().getColor(R.color.red));

                // The details screen gets the complaint through these preferences, not intent
                // extras. commit writes synchronously, so the values are saved before the next
                // activity starts.
                SharedPreferences.Editor editor = getSharedPreferences("Helpdesk_ViewComplaint", MODE_PRIVATE).edit();
                editor.putString("type_of_complaints", type_of_complaints);
                editor.putString("complaintID", dist_pojo.get(position).getComplaintId());
                editor.putString("isFrom", "pending");
                editor.commit();

                startActivity(new Intent(getApplicationContext(), ListOfComplaintsMore.class));
                // finish removes this screen, so it is rebuilt, with a fresh request, the next
                // time it is opened.
                finish();


            });


            return view;

        }

        // Filters the list by complaint ID
        public void filter(String charText) {

            // Matching is a case-insensitive substring test on the complaint ID. With IDs "TK101"
            // and "TK205", text "1" keeps only "TK101", "tk" keeps both, and empty text restores
            // the full copy.
            charText = charText.toLowerCase(Locale.getDefault());
            // The list is cleared and refilled in place, so the activity's complaintsBeanList, the
            // same object, changes with it.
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
            // Redraws the ListView from the refilled list.
            notifyDataSetChanged();
        }
    }



    /**
     * Fetches the complaints off the main thread and hands the raw reply, or the exception text,
     * to onPostExecute through transNO. Both paths of doInBackground return null, so the result
     * argument carries nothing.
     */
    private class AsyncTask_PendingComplaints extends AsyncTask<String, String, String> {

        private int responseCode = 0;
        /**
         * Holds either the response body or, on failure, the exception's toString, whose text
         * before the first colon is its class name.
         */
        private String transNO = "";
        /**
         * These are filled from the reply and read again in the JSONException handler. A status
         * code parsed before a later failure therefore still chooses the toast.
         */
        private String statusCode = "";
        private String statusMessage = "";
        private String resultFromServer = "";
        private ProgressDialog progressDialog;
        /**
         * Stays null when type_of_complaints matches neither case. openConnection then throws, and
         * the failure text ends up in transNO.
         */
        URL url = null;
        /**
         * Shadows the activity field of the same name. The value passed to the constructor is the
         * one used here.
         */
        private String type_of_complaints;

        protected AsyncTask_PendingComplaints(String type_of_complaints)
        {
            this.type_of_complaints = type_of_complaints;
        }

        @Override
        protected void onPreExecute()
        {
            // The non-cancelable spinner blocks the screen until the request ends.
            progressDialog = new ProgressDialog(PendingComplaints.this);
            progressDialog.setMessage("Fetching Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args)
        {

            HttpURLConnection con = null;
            try {



                // The credentials are Base64-encoded and sent as "Basic …" in the custom "autho"
                // header, not the standard Authorization header.
                String auth = "API_USER" + ":" + "API_PASSWORD";
                String authStringEnc = Base64.encodeToString(auth.getBytes(),Base64.NO_CLOSE);

                // User types are matched ignoring case. "NIC" and "HQ" use the fixed endpoints,
                // "ARC" appends username/userType/null, and any other type appends
                // username/userType/ofc_code. For example, username "u1", type "SRO" and office
                // "05" give the SRO-wise base followed by "u1/SRO/05".
                if (userType.equalsIgnoreCase("NIC") || userType.equalsIgnoreCase("HQ"))
                {
                    if(type_of_complaints.equalsIgnoreCase("pending"))
                    {
                        url = new URL(Utility.url_PendingCompliants);
                    }
                    else if(type_of_complaints.equalsIgnoreCase("completed"))
                    {
                        url = new URL(Utility.url_CompletedComplaints);
                    }

                }

                else if (userType.equalsIgnoreCase("ARC"))
                {
                    if(type_of_complaints.equalsIgnoreCase("pending"))
                    {
                        url = new URL(Utility.url_SROWisePendingCompliants+username+"/"+userType+"/"+"null");

                    }
                    else if (type_of_complaints.equalsIgnoreCase("completed"))
                    {
                        url = new URL(Utility.url_SROWiseCompletedComplaints+username+"/"+userType+"/"+"null");
                    }


                }

                else
                {
                    if(type_of_complaints.equalsIgnoreCase("pending"))
                    {
                        url = new URL(Utility.url_SROWisePendingCompliants+username+"/"+userType+"/"+ofc_code);
                    }
                    else if (type_of_complaints.equalsIgnoreCase("completed"))
                    {
                        url = new URL(Utility.url_SROWiseCompletedComplaints+username+"/"+userType+"/"+ofc_code);
                    }


                }

                System.out.println("url=== ::" + url);

                con = (HttpURLConnection) url.openConnection();
                con.setDoInput(true);
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                con.setRequestProperty("autho", "Basic " + authStringEnc);
                con.setDoOutput(true);

                // The stream is opened, flushed and closed without any bytes written, so the POST
                // body is empty. Every parameter travels in the URL.
                DataOutputStream wr = new DataOutputStream(con.getOutputStream());


                wr.flush();
                //Close
                wr.close();


                // Reading the status code sends the request if it has not gone yet.
                responseCode = con.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);


                // getInputStream throws for error status codes. That lands in the catch, which
                // stores the exception text in transNO.
                BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String strCurrentLine;
                StringBuffer response = new StringBuffer();
                // Lines are joined without separators, which the JSON parse does not need.
                while ((strCurrentLine = br.readLine()) != null) {
                    response.append(strCurrentLine);

                }
                transNO = response.toString();
                System.out.println("responseCode==1:" + transNO);

                br.close();
                con.disconnect();
                progressDialog.dismiss();

                return null;
            } catch (Exception e) {
                // A timeout, for example, stores "java.net.SocketTimeoutException: …" here.
                // onPostExecute recognises it by that prefix.
                transNO = e.toString();
                progressDialog.dismiss();
            } finally {
                // Disconnects whether or not the read succeeded.
                if (con != null) {
                    con.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String args) {

            // The dialog may already be dismissed in doInBackground, so it is dismissed again only
            // if still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }


            try {
                // A response whose text before the first colon is one of these exception class
                // names is shown as a technical or network alert, not parsed. If the request
                // failed, transNO holds the exception text, so part1 is its class name.
                String[] split = transNO.split(":");
                // transNO starts as "", so split always returns at least one element. A JSON reply
                // such as {"statusCode":"200",…} gives {"statusCode" as part1, which matches no
                // name, so it goes on to parsing.
                String part1 = split[0];
                if(Utility.showFlags==1)
                Log.i("part1==",""+part1);

                // HttpURLConnection throws FileNotFoundException from getInputStream for error
                // statuses such as 404, so this is reported as a server-side problem.
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException"))
                {
                    Utility.getAlertMsgEnter_TechnicalIssue(PendingComplaints.this,"Technical Issue..Please try after some time");
                }
                else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException"))
                {
                    Utility.getAlertMsgEnter_NetworkIssue(PendingComplaints.this,"Your network strength is weak, Please check it..");
                }
                else
                {

                        try {
                            // Fresh lists are made for each reply, so a later load never appends
                            // to an earlier one.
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



                            // Text that is not JSON, such as another exception's message, throws
                            // JSONException here. It lands in the handler below with statusCode
                            // still empty, so the list is cleared and no toast appears.
                            JSONObject jsonObject = new JSONObject(transNO);
                            // An empty object {} gives the "No record found" toast.
                            if (jsonObject.length() > 0) {
                                statusCode = jsonObject.getString("statusCode");
                                statusMessage = jsonObject.getString("statusMessage");
                                // "result" is read as text and parsed again as an array. When the
                                // server puts a message there instead, that parse throws, and the
                                // handler maps statusCode to a toast.
                                resultFromServer = jsonObject.getString("result");


                                if (Utility.showLogs == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                    Log.i("resultFromServer==", "" + resultFromServer);
                                }


                                JSONArray jsonarray = new JSONArray(resultFromServer);

                                // If any key is missing, getString throws partway through the
                                // loop, so the lists can end up with different lengths. The
                                // handler then clears the list, and loadingList is not called.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject json_obj = jsonarray.getJSONObject(i);
                                    if (Utility.showFlags == 1)
                                        Log.i(" jsonarray.length()====", "" + jsonarray.length());

                                    list_complaintId.add(json_obj.getString("token"));
                                    list_seq_no.add(json_obj.getString("seq_no"));
                                    list_category.add(json_obj.getString("category_name"));
                                    list_cat_others.add(json_obj.getString("category_others"));
                                    list_ofcCode.add(json_obj.getString("ofc_code"));
                                    if (Utility.showFlags == 1)
                                        Log.i("ofc code frm server=", "" + json_obj.getString("ofc_code"));

                                    list_ofcName.add(json_obj.getString("ofc_name"));
                                    list_ofcrName.add(json_obj.getString("officer_name"));
                                    list_mobileno.add(json_obj.getString("mobile"));
                                    list_emailid.add(json_obj.getString("email"));
                                    list_complaintDate.add(json_obj.getString("entry_date"));
                                    list_subject.add(json_obj.getString("subject"));
                                    // Each row gets the fixed label "More".
                                    list_more.add("More");
                                    list_sub_category.add(json_obj.getString("sub_category"));
                                    list_description.add(json_obj.getString("discription"));
                                    list_ofcType.add(json_obj.getString("ofc_type"));
                                    list_entryUser.add(json_obj.getString("entry_user"));
                                    list_filedata1.add(json_obj.getString("filedata1"));
                                    list_filedata2.add(json_obj.getString("filedata2"));
                                    list_filedata3.add(json_obj.getString("filedata3"));
                                    list_filedata4.add(json_obj.getString("filedata4"));
                                    list_filedata5.add(json_obj.getString("filedata5"));
                                    // Serial numbers are 1-based: the element at i = 0 gets "1".
                                    list_sno.add(String.valueOf(i + 1));

                                }


                                // Rows are shown only for status "200". Any other status parsed
                                // without error leaves the list as it was.
                                if (statusCode.equalsIgnoreCase("200")) {
                                    loadingList();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {

                            if (Utility.showLogs == 1) {
                                Log.i("resultFromServer==", "" + resultFromServer);
                            }

                            // Clears the rows from an earlier load before the reason is shown.
                            list_view_pending.setAdapter(null);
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

                            }


                        }

                }

            }
            catch (Exception e)
            {

                // Any other runtime failure while handling the reply ends in this generic toast.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }


}
