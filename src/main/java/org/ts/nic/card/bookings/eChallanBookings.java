/*
 * Shows the signed-in user's eChallan bookings. On creation it reads the mobile number from the
 * local login table, posts to the bookings service with that number in the URL, and lists the
 * records that come back. A background task makes the HTTP call and keeps either the raw body or
 * the exception text in one field. Its completion step sorts that field into an error alert, a
 * toast, the no-bookings text or a filled list. The list is built as nine parallel string lists,
 * one per JSON key, then zipped into BookingsBean objects that the inner adapter renders and
 * filters as the search box changes.
 */
package org.ts.nic.card.bookings;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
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
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.model.BookingsBean;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.ScrollTextView;
import org.ts.nic.card.utilities.Utility;

public class eChallanBookings extends AppCompatActivity {
    Toolbar mToolbar;
    /**
     * Used only in onCreate to read the login rows, and closed once they are read.
     */
    private Cursor cur;
    Myadpter myAdapter;
    /**
     * Holds every booking built from the response. The adapter receives this same list object and
     * clears and refills it when filtering, so after a search it holds only the matching bookings.
     */
    List<BookingsBean> arraylist_server;
    ListView list_view_echallan_bookings;
    PopupWindow mypopupWindow;
    TextView toolbar_title, txt_menu, txt_no_bookings;
    private DataBase db;
    /**
     * Both start empty and become the two path segments appended to the bookings URL.
     */
    String imeino = "", mobile = "";
    EditText ed_application_num;
    /**
     * Parallel lists: index i of all nine lists describes the same booking. Each JSON object adds
     * exactly one element to each list, which keeps their lengths equal.
     */
    List<String> list_ref_no;
    List<String> list_rem_name;
    List<String> list_mobile;
    List<String> list_amount;
    List<String> list_challan_type;
    List<String> list_challan_no;
    List<String> list_online_status;
    List<String> list_challan_date;
    List<String> list_word_rupees;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fragment_echallan_booking);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        txt_no_bookings = findViewById(R.id.txt_no_bookings);
        ed_application_num = findViewById(R.id.ed_application_num);
        ScrollTextView scrollTextView=findViewById(R.id.scrolltext);
        scrollTextView.setText("Designed and Developed by Example Devs. "
                + "Current Version "+ Utility.getAppVersion(this));
        scrollTextView.startScroll();
        // The database must be open before getLoginDetails is called further down.
        db = new DataBase(getApplicationContext());
        db.openDB();
        arraylist_server=new ArrayList<>();
        list_view_echallan_bookings = (ListView) findViewById(R.id.list_view_echallan_bookings);
        txt_menu = findViewById(R.id.txt_menu);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.bookings));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Builds mypopupWindow before the menu click listener can show it and before onDestroy
        // checks it.
        setPopUpWindow();

        txt_menu.setOnClickListener(view -> {

            // Shows the menu under the tapped view, shifted 153 pixels to the left. Width and
            // height are set again after it is shown.
            mypopupWindow.showAsDropDown(view, -153, 0);
            mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        });

        ed_application_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // The text is lowercased here and again inside filter, so matching does not depend
                // on case.
                String text = ed_application_num.getText().toString()
                        .toLowerCase(Locale.getDefault());
                if (Utility.showFlags == 1) {
                    Log.i("searching...", "" + text);
                }
                // the adapter exists only once bookings have been loaded
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && myAdapter != null){
                    myAdapter.filter(text);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });


        // The loop keeps column 1 of every row in turn, so with several rows the last row's value
        // wins. With no rows, mobile stays "".
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) {
            Log.i("cursorcount",""+cur.getCount());
        }
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    // Column 1 is looked up by its name and then back to an index, which yields
                    // index 1 unless an earlier column has the same name.
                    mobile = cur.getString(cur
                            .getColumnIndex(cur.getColumnName(1))).trim();

                } while (cur.moveToNext());
            }
        }
        cur.close();

        // From API 26 up, imeino takes the mobile number. Below that it stays "". For a mobile
        // value M, the URL ends "M/M" on API 26 and "M/" on API 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imeino = mobile;
         }
        if (Utility.showFlags == 1) {
            Log.i("imeino==2====", "" + imeino);
        }
        // Without a connection only the alert is shown, no request is made and the list stays
        // empty.
        if (Utility.isConnectingToInternet(this)) {
            AsyncTask_call_Bookings asyncTask_call_bookings=new AsyncTask_call_Bookings();
            asyncTask_call_bookings.execute();
        }else {
            Utility.getAlertNetNotConneccted(this,"Internet Connection");
        }
    }
    /**
     * transNO and responseCode are written in doInBackground and read in onPostExecute. AsyncTask
     * runs onPostExecute after doInBackground finishes, so the values are complete when they are
     * read.
     */
    private class AsyncTask_call_Bookings extends AsyncTask<String, String, String>{
        private String transNO ="";
        private int responseCode= 0;
        private ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled, so it stays up until the request ends on either the
            // success or the failure path.
            progressDialog = new ProgressDialog(eChallanBookings.this);
            progressDialog.setMessage("Loading Bookings..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            HttpURLConnection con = null;
            try {

                // The user and password are joined with a colon, encoded as Base64 and sent as a
                // Basic credential under the request header named "autho".
                String authString = "API_USER_PLACEHOLDER" + ":" + "API_PASSWORD_PLACEHOLDER";
                byte[] authEncBytes = authString.getBytes();
                String authStringEnc = Base64.encodeToString(authEncBytes, Base64.NO_CLOSE);
                System.out.println("url ::" +  Utility.url_eChallan_Bookings+mobile+ "/" + imeino );
                // The URL is built by plain concatenation; mobile and imeino are appended without
                // any encoding.
                URL urlObj = new URL( Utility.url_eChallan_Bookings+mobile+"/" + imeino );
                con = (HttpURLConnection) urlObj
                        .openConnection();
                con.setDoInput(true);
                // A POST with an empty body: the output stream is opened, flushed and closed with
                // nothing written to it.
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                con.setRequestProperty("autho", "Basic " + authStringEnc);

                // Send post request
                con.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(con.getOutputStream());

                wr.flush();
                wr.close();

                // getResponseCode sends the request and waits for the status line.
                responseCode = con.getResponseCode();
                // Only 201 counts as success. Any other code throws into the catch below, which
                // stores the exception text in transNO.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new FileNotFoundException("Failed : HTTP error code:"
                            + responseCode);

                }
                System.out.println("responseCode Status:" + responseCode);
                // readLine drops line breaks, so a multi-line body is joined into one line.
                BufferedReader in = new BufferedReader(new InputStreamReader(
                        con.getInputStream()));
                String output;
                StringBuffer response = new StringBuffer();
                while ((output = in.readLine()) != null) {
                    response.append(output);
                }
                // On success, transNO holds the whole response body that onPostExecute will parse.
                transNO = response.toString();
                System.out.println("responseCode==1:" + transNO);
                in.close();
                con.disconnect();
                progressDialog.dismiss();
            } catch (Exception e) {
                transNO = e.toString();
                progressDialog.dismiss();
            } finally {
                // Runs on both the success and the failure path, so the connection is released
                // even when an exception skips the earlier disconnect.
                if (con != null) con.disconnect();
            }
            // The result travels through transNO, so the returned value and finalResult are not
            // used.
            return null;
        }

        @Override
        protected void onPostExecute(String finalResult) {
            // The dialog may already have been dismissed in doInBackground, hence the isShowing
            // check before dismissing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // transNO holds the response body, or the exception text when the request failed or
            // the code was not 201. An empty body splits to a single "" element, so part1 is "" and
            // control falls through to the JSON parse, whose JSONException shows the no-bookings
            // text.
            String[] errorParts = transNO.split(":");
            // part1 is the text before the first colon. For a JSON body such as
            // [{"reference_no":...}] it is [{"reference_no" and matches none of the exception
            // names below.
            String part1 = errorParts[0];
            if (Utility.showFlags == 1) Log.i("part1==", "" + part1);

            // These names match only when transNO begins with them. For example, a value of
            // "java.net.ConnectException: timeout" gives part1 "java.net.ConnectException".
            if (part1
                    .equalsIgnoreCase("java.io.FileNotFoundException")
                    || part1
                    .equalsIgnoreCase("java.net.UnknownHostException")
                    || part1
                    .equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                // Covers an unexpected status code, which doInBackground reports as a
                // FileNotFoundException, as well as host lookup and TLS handshake failures.
                Utility.getAlertMsgEnter_TechnicalIssue(eChallanBookings.this,"Technical Issue..Please try after some time");
            } else if (part1
                    .equalsIgnoreCase("java.net.ConnectException")
                    || part1
                    .equalsIgnoreCase("java.net.SocketTimeoutException")
                    || part1
                    .equalsIgnoreCase("java.net.SocketException")) {
                // Connection, timeout and socket failures get the weak-network alert instead.
                Utility.getAlertMsgEnter_NetworkIssue(eChallanBookings.this,
                        "Your network strength is weak, Please check it..");
            } else {

                try {
                    // An HTML page starting with <!DOCTYPE HTML PUBLIC "-//... has no colon before
                    // that point. Splitting part1 on "-//" then leaves exactly <!DOCTYPE HTML
                    // PUBLIC ", which matches. A shorter form such as <!DOCTYPE html> does not
                    // match, fails the JSON parse and shows the no-bookings text.
                    String[] doctypeParts = part1
                            .split("-//");
                    String part = doctypeParts[0];

                    if (part.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        Toast.makeText(eChallanBookings.this,"Something went wrong..try again",Toast.LENGTH_SHORT).show();
                    } else {


                        try {
                            // the response is a JSON array of bookings
                            JSONArray jsonArray = new JSONArray(transNO);
                            // An empty array hides the list and shows the no-bookings text
                            // instead.
                            if (jsonArray.length()>0){
                                // The lists are created fresh here, so each parse starts from
                                // empty lists.
                                list_ref_no=new ArrayList<>();
                                list_rem_name=new ArrayList<>();
                                list_mobile=new ArrayList<>();
                                list_amount=new ArrayList<>();
                                list_challan_type=new ArrayList<>();
                                list_challan_no=new ArrayList<>();
                                list_online_status=new ArrayList<>();
                                list_challan_date=new ArrayList<>();
                                list_word_rupees=new ArrayList<>();
                                // This repeats the length check just above and is always true at
                                // this point.
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // getJSONObject and getString throw JSONException for a
                                        // non-object entry or a missing key. Beans are added only
                                        // after this loop finishes, so a bad entry shows the
                                        // no-bookings text and adds none of the bookings.
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if (Utility.showFlags == 1) {
                                            Log.i("jsonobject2==1==",""+jsonObject);
                                        }
                                        list_ref_no.add(jsonObject.getString("reference_no"));
                                        // The amount is stored as display text; a total of "150"
                                        // becomes "Rs. 150".
                                        list_amount.add("Rs. "+jsonObject.getString("total"));
                                        list_rem_name.add(jsonObject.getString("remitter_name"));
                                        list_mobile.add(jsonObject.getString("remiter_mobileno"));
                                        list_challan_no.add(jsonObject.getString("challan_no"));
                                        list_online_status.add(jsonObject.getString("online_status"));
                                        // Only the first whitespace-separated token of
                                        // challan_date is kept, which drops any time part after a
                                        // space. A value that starts with whitespace gives an
                                        // empty first token. The token then goes through
                                        // Utility.reverse_dateConversion.
                                        list_challan_date.add(Utility.reverse_dateConversion(jsonObject.getString("challan_date").split("\\s+")[0]));
                                        list_word_rupees.add(jsonObject.getString("word_rupees"));
                                        // Codes are compared ignoring case, so "nr" also becomes
                                        // "Non Registration". Any code not listed is kept exactly
                                        // as received.
                                        if (jsonObject.getString("challan_type").equalsIgnoreCase("DOC")){
                                            list_challan_type.add("Document Registration");
                                        }else if (jsonObject.getString("challan_type").equalsIgnoreCase("NR")){
                                            list_challan_type.add("Non Registration");
                                        }else if (jsonObject.getString("challan_type").equalsIgnoreCase("FR")){
                                            list_challan_type.add("Franking Service");
                                        }else if (jsonObject.getString("challan_type").equalsIgnoreCase("CSD")){
                                            list_challan_type.add("Consolidated eChallan");
                                        }else if (jsonObject.getString("challan_type").equalsIgnoreCase("SV")){
                                            list_challan_type.add("Stamp Vendor");
                                        }else if (jsonObject.getString("challan_type").equalsIgnoreCase("FM")){
                                            list_challan_type.add("Franking Machine");
                                        }else if (jsonObject.getString("challan_type").equalsIgnoreCase("SRO")){
                                            list_challan_type.add("SRO eChallan");
                                        }
                                        else {
                                            list_challan_type.add(jsonObject.getString("challan_type"));
                                        }

                                    }
                                }

                                // Zips the parallel lists by index into one bean per booking. This
                                // relies on all nine lists having the same length.
                                for (int i=0;i<list_challan_no.size();i++){
                                    String list_ref_no_string=list_ref_no.get(i);
                                    String list_amount_string=list_amount.get(i);
                                    String list_rem_name_string=list_rem_name.get(i);
                                    String list_mobile_string=list_mobile.get(i);
                                    String list_challan_no_string=list_challan_no.get(i);
                                    String list_challan_date_string=list_challan_date.get(i);
                                    String list_online_status_string=list_online_status.get(i);
                                    String list_word_rupees_string=list_word_rupees.get(i);
                                    String list_challan_type_string=list_challan_type.get(i);
                                    // The constructor takes ref no, amount, remitter name, mobile,
                                    // challan no, date, online status, amount in words and challan
                                    // type, in that order. Swapping any two strings here moves
                                    // them into the wrong views.
                                    BookingsBean bookingsBean=new BookingsBean(list_ref_no_string,list_amount_string,list_rem_name_string,
                                            list_mobile_string, list_challan_no_string,
                                            list_challan_date_string,
                                            list_online_status_string, list_word_rupees_string,
                                            list_challan_type_string);
                                    // Appends to arraylist_server without clearing it. The task is
                                    // started once per onCreate, so the list starts empty.
                                    arraylist_server.add(bookingsBean);
                                }
                                // The adapter is created only here, which is why the search
                                // listener checks it for null before filtering.
                                myAdapter = new Myadpter(eChallanBookings.this, arraylist_server);
                                list_view_echallan_bookings.setAdapter(myAdapter);
                            }else {
                                list_view_echallan_bookings.setVisibility(View.GONE);
                                txt_no_bookings.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON array (empty, HTML without the matching
                            // doctype, or an object) ends here and is shown as no bookings, not as
                            // an error.
                            list_view_echallan_bookings.setVisibility(View.GONE);
                            txt_no_bookings.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Catches failures that are not JSONException, such as a runtime exception
                    // from the date conversion or from building a bean.
                    Toast.makeText(eChallanBookings.this,"Something went wrong please try again--2",Toast.LENGTH_SHORT).show();
                }
            }
        }

        }

    /**
     * Inflates the custom menu, wires every item, and then creates the popup that holds it. Each
     * navigation item opens its screen and finishes this activity.
     */
    private void setPopUpWindow() {

        LayoutInflater mLayoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because the view becomes the popup's content, not part of the
        // activity layout.
        @SuppressLint("InflateParams") final View customView = mLayoutInflater.inflate(R.layout.custom_menu, null);
        final LinearLayoutCompat close_layout = customView.findViewById(R.id.linear_Close);
        final LinearLayoutCompat linear_home = customView.findViewById(R.id.linear_home);
        final TextView txt_logout = customView.findViewById(R.id.txt_logout);
        final TextView txt_menu_hmr = customView.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = customView.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = customView.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = customView.findViewById(R.id.txt_menu_dashboard);
        close_layout.setOnClickListener(v -> mypopupWindow.dismiss());
        // Goes to MainActivity without the frag_series extra, unlike the back and Up paths.
        linear_home.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        // Recolors the item, then leaves the sign-out prompt and the move to Login to
        // Utility.callSignOutCustomAlert.
        txt_logout.setOnClickListener(view -> {
            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            Utility.callSignOutCustomAlert(eChallanBookings.this, Login.class);
        });
        // Each navigation item highlights itself before starting its target screen, then finishes
        // this activity so it is not left on the back stack.
        txt_menu_hmr.setOnClickListener(view -> {
            txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
        });
        txt_menu_dashboard.setOnClickListener(view -> {
            txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        });
        txt_menu_estamps.setOnClickListener(view -> {
            txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
            finish();
        });
        txt_menu_estampsDetails.setOnClickListener(view -> {
            txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
            finish();
        });

        //Instantiate popup window
        mypopupWindow = new PopupWindow(
                customView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is handled here; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Goes to MainActivity with frag_series set to "2", the same destination as the Up button,
        // and finishes this screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("frag_series", "2"));
        finish();
    }
    @Override
    protected void onDestroy() {
        // mypopupWindow is created in onCreate, so it exists here. Dismissing a popup that is
        // still showing avoids leaking its window when the activity is destroyed.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the toolbar Up arrow that onCreate enabled; it leads to the same
        // place as back.
        if (id == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("frag_series", "2"));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * dist_pojo is the live list the ListView shows, and it is the same object as the activity's
     * arraylist_server. arraylist_dist is a full copy taken once in the constructor. filter
     * rebuilds dist_pojo from that copy, so bookings removed by one search come back with the next
     * one.
     */
    public class Myadpter extends BaseAdapter {
        LayoutInflater inflater;
        private Context context;
        private ArrayList<BookingsBean> arraylist_dist;
        private List<BookingsBean> dist_pojo;

        public Myadpter(Context context,
                        List<BookingsBean> dist_pojo) {
            this.context = context;
            this.dist_pojo = dist_pojo;
            inflater = LayoutInflater.from(context);
            this.arraylist_dist = new ArrayList<>();
            this.arraylist_dist.addAll(dist_pojo);
        }

        @Override
        public int getCount() {
            // The count follows the current filtered list, not the full copy.
            return dist_pojo.size();
        }

        @Override
        public BookingsBean getItem(int position) {
            return dist_pojo.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position in the filtered list, so a booking's id changes after a
            // search.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // A recycled row already carries its ViewHolder as its tag, so the views are looked up
            // only when a new row is inflated.
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.new_list_echallan_bookings, null);
                holder.txt_ref_no = (TextView) view.findViewById(R.id.txt_ref_no);
                holder.txt_challan_no = (TextView) view.findViewById(R.id.txt_challan_no);
                holder.txt_amount = (TextView) view.findViewById(R.id.txt_amount);
                holder.txt_date = (TextView) view.findViewById(R.id.txt_date);
                holder.txt_remitter_name = (TextView) view.findViewById(R.id.txt_remitter_name);
                holder.txt_mobile_no = (TextView) view.findViewById(R.id.txt_mobile_no);
                holder.txt_online_status = (TextView) view.findViewById(R.id.txt_online_status);
                holder.txt_challan_type = (TextView) view.findViewById(R.id.txt_challan_type);
                holder.linear_online_status=view.findViewById(R.id.linear_online_status);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Status is matched ignoring case against five known values. Any other status,
            // including an empty one, gets the default color.
            if (dist_pojo.get(position).getGage().equalsIgnoreCase("PENDING")){
                holder.linear_online_status.setBackgroundColor(getColor(R.color.dash_board_text));
            }else if (dist_pojo.get(position).getGage().equalsIgnoreCase("REFUND")){
                holder.linear_online_status.setBackgroundColor(getColor(R.color.blue));
            }else if (dist_pojo.get(position).getGage().equalsIgnoreCase("FAILED")){
                holder.linear_online_status.setBackgroundColor(getColor(R.color.red1));
            }else if (dist_pojo.get(position).getGage().equalsIgnoreCase("ABORT")){
                holder.linear_online_status.setBackgroundColor(getColor(R.color.grey_90));
            }else if (dist_pojo.get(position).getGage().equalsIgnoreCase("SUCCESS")){
                holder.linear_online_status.setBackgroundColor(getColor(R.color.Success3));
            }else {
                holder.linear_online_status.setBackgroundColor(getColor(R.color.btn_fh_estamps_ed));
            }
            // Each row field comes from a bean getter. getMplace fills the challan number view and
            // is also the field that filter matches on.
            holder.txt_ref_no.setText(dist_pojo.get(position).getRefno());
            holder.txt_challan_type.setText(dist_pojo.get(position).getBage());
            holder.txt_challan_no.setText(dist_pojo.get(position).getMplace());
            holder.txt_date.setText(dist_pojo.get(position).getGname());
            holder.txt_amount.setText(dist_pojo.get(position).getSroofc());
            holder.txt_remitter_name.setText(dist_pojo.get(position).getDist());
            holder.txt_mobile_no.setText(dist_pojo.get(position).getMdate());
            holder.txt_online_status.setText(dist_pojo.get(position).getGage());
            return view;
        }

        /**
         * Matches a case-insensitive substring of getMplace. For example, with full copy [AB12,
         * CD34], "ab" keeps only AB12, and "" restores both.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            // This clears the list the adapter shares with the activity, so arraylist_server
            // shrinks along with the displayed rows.
            dist_pojo.clear();

            if (charText.length() == 0) {

                dist_pojo.addAll(arraylist_dist);

            } else {
                for (BookingsBean wp : arraylist_dist) {
                    if (wp.getMplace().toLowerCase(Locale.getDefault())
                            .contains(charText)) {

                        dist_pojo.add(wp);
                    }
                }
            }
            // Tells the ListView to redraw using the rebuilt dist_pojo.
            notifyDataSetChanged();
        }

        /**
         * Caches the row's views in the row tag so getView can rebind a recycled row without
         * looking them up again.
         */
        public class ViewHolder {
            TextView txt_ref_no, txt_challan_no, txt_amount, txt_date, txt_remitter_name,
                    txt_mobile_no, txt_online_status, txt_challan_type;
            LinearLayout linear_online_status;
        }
    }
}
