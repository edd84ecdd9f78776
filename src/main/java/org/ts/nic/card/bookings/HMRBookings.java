/*
 * Shows the logged-in user's marriage-registration bookings, fetched from a web service whose URL
 * ends with the mobile number stored in the local login table. onCreate sets up the toolbar, a
 * popup navigation menu and a search box, reads that mobile number and, when online, starts a
 * background task that performs a GET. The task's onPostExecute sorts the response: exception-name
 * prefixes raise alert dialogs, an HTML page is ignored, and anything else is parsed as JSON into
 * nine parallel lists that are joined into BookingsBean rows for the list adapter. Typing in the
 * search box filters those rows by reference number once the adapter exists. Each menu, up or back
 * choice starts another activity and finishes this one.
 */
package org.ts.nic.card.bookings;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.ts.nic.card.utilities.WsUtility;

public class HMRBookings extends AppCompatActivity {

    ListView list_view_bookings;
    Myadpter myAdapter;
    PopupWindow mypopupWindow;
    Toolbar mToolbar;
    EditText ed_application_num;
    TextView toolbar_title, txt_menu, txt_no_bookings;
    private DataBase db;
    private Cursor cur;
    /**
     * If the login table has no rows, both stay empty and the request URL ends in a bare "/".
     */
    String imeino = "", mobile = "";
    /**
     * Parallel lists: index j in every list describes the same booking. They are recreated only
     * when the server returns a non-empty array.
     */
    List<String> list_ref_no, list_sro_ofc, list_dist, list_m_date, list_marg_place, list_g_name, list_g_age, list_b_name, list_b_age;
    /**
     * Rows shown in the list. The adapter keeps this same list object as its visible list, so
     * filtering rewrites this list in place.
     */
    List<BookingsBean> arraylist_server;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fragment_hmr_bookings);

        mToolbar = findViewById(R.id.toolbar);
        txt_no_bookings = (TextView) findViewById(R.id.txt_no_bookings);
        ed_application_num = (EditText) findViewById(R.id.ed_application_num);

        ScrollTextView txt2 = (ScrollTextView) findViewById(R.id.scrolltext);
        String str = Utility.getAppVersion(HMRBookings.this);
        txt2.setText("Designed and Developed by NIC, Telangana. Current Version " + str);
        txt2.startScroll();

        db = new DataBase(getApplicationContext());
        db.openDB();

        arraylist_server = new ArrayList<>();

        list_view_bookings = (ListView) findViewById(R.id.list_view_bookings);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_title));
        txt_menu = (TextView) findViewById(R.id.txt_menu);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run before the menu click listener can fire and before onDestroy, because both read
        // mypopupWindow.
        setPopUpWindow();

        txt_menu.setOnClickListener(v -> {
            // The x offset of -153 pixels moves the popup to the left of the menu text it drops
            // down from.
            mypopupWindow.showAsDropDown(v, -153, 0);
            mypopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            mypopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        });

        ed_application_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased here and again inside filter, so matching ignores case either way.
                String text = ed_application_num.getText().toString().toLowerCase(Locale.getDefault());
                if (Utility.showFlags == 1)
                    Log.i("searching...", "" + text);

                // The adapter only exists once the bookings have been loaded
                if (myAdapter != null)
                    myAdapter.filter(text);
            }
        });

        cur = db.getLoginDetails();

        if (Utility.showFlags == 1)
            Log.i("cursorcount", "" + cur.getCount());

        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                // Each row overwrites mobile, so with several login rows the value from the last
                // row is the one used.
                do {
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim(); // 1 means mobile
                } while (cur.moveToNext());
            }
        }
        // The cursor can be closed before the request starts because mobile has already been
        // copied out as a String.
        cur.close();

        // The mobile number stands in for the device id, the last segment of the request URL.
        imeino = mobile;

        // When offline, only an alert is shown. No task runs and no adapter is ever set, so the
        // search box does nothing.
        if (Utility.isConnectingToInternet(getApplicationContext())) {
            new AsyncTask_call_Bookings().execute();
        } else {
            Utility.getAlertNetNotConneccted(getApplicationContext(), "Internet Connection");
        }

    }

    /**
     * Builds the popup menu once. Each navigation entry starts its target activity and then calls
     * finish, so this screen leaves the back stack. Logout hands control to
     * Utility.callSignOutCustomAlert with Login as the destination.
     */
    private void setPopUpWindow() {
        //Init popup view
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view belongs to the popup window, not to the
        // activity layout.
        @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.custom_menu, null);

        final LinearLayoutCompat linear_Close = customView.findViewById(R.id.linear_Close);
        final LinearLayoutCompat linear_home = customView.findViewById(R.id.linear_home);
        final TextView txt_logout = customView.findViewById(R.id.txt_logout);
        final TextView txt_menu_hmr = customView.findViewById(R.id.txt_menu_hmr);
        final TextView txt_menu_estamps = customView.findViewById(R.id.txt_menu_estamps);
        final TextView txt_menu_estampsDetails = customView.findViewById(R.id.txt_menu_estampsDetails);
        final TextView txt_menu_dashboard = customView.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mypopupWindow.dismiss();
            }
        });

        linear_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        txt_logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recolours the logout text before the sign-out dialog opens.
                txt_logout.setTextColor(getResources().getColor(R.color.textColor));
                Utility.callSignOutCustomAlert(HMRBookings.this, Login.class);
            }
        });

        txt_menu_hmr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), HinduMarriage.class);
                startActivity(intent);
                finish();
            }
        });

        txt_menu_dashboard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(intent);
                finish();
            }
        });

        txt_menu_estamps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class);
                startActivity(intent);
                finish();
            }
        });

        txt_menu_estampsDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
                txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
                Intent intent = new Intent(getApplicationContext(), eChallanStatus.class);
                startActivity(intent);
                finish();
            }
        });

        //Init popup
        mypopupWindow = new PopupWindow(
                customView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * Neither the params nor the return value carry data; the outcome is passed from
     * doInBackground to onPostExecute through the response_bookings field.
     */
    private class AsyncTask_call_Bookings extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        /**
         * Starts as "" so onPostExecute can still split it if the request throws. "" splits to
         * [""], which matches no exception name, and new JSONArray("") throws a JSONException, so
         * the no-bookings text is shown.
         */
        private String response_bookings = "";
        private JSONArray jsonarray;

        @Override
        protected void onPreExecute() {
            // Created on the UI thread and not cancelable, so the user waits until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(HMRBookings.this);
            progressDialog.setMessage("Loading Bookings..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imeino", imeino);
                String jsonString = jsonObject.toString();

                // A GET with an empty body, keyed by imeino in the path. onPostExecute treats a
                // returned string that begins with an exception class name followed by ':' as a
                // failure rather than as data.
                response_bookings = WsUtility.executePostHttps(Utility.url_MyBookings + "/" + imeino, "", "GET");

                if (Utility.showFlags == 1)
                    Log.i("response_bookings", "" + response_bookings);

            } catch (Exception e) {
                // On any exception the task returns early and response_bookings keeps its ""
                // value.
                progressDialog.dismiss();
                return null;
            }

            progressDialog.dismiss();

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismisses the dialog here as well if it is still showing.
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }

            // Takes the text before the first colon. "java.net.SocketTimeoutException: timeout"
            // gives "java.net.SocketTimeoutException", while a JSON body such as
            // [{"imeiBaseMDList":... gives [{"imeiBaseMDList", which matches no exception name and
            // falls through to parsing.
            String part1 = response_bookings.split(":")[0];

            if (Utility.showFlags == 1)
                Log.i("part1==", "" + part1);

            if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {

                // Missing resource, unknown host and TLS handshake failures are reported as a
                // server-side problem. Connect, timeout and socket failures in the next branch are
                // reported as a weak network instead.
                Utility.getAlertMsgEnter_TechnicalIssue(HMRBookings.this, "Technical Issue..Please try after some time");

            } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {

                Utility.getAlertMsgEnter_NetworkIssue(HMRBookings.this, "Your network strength is weak, Please check it..");

            } else {

                try {
                    // A page starting with <!DOCTYPE HTML PUBLIC "-//... splits to exactly this
                    // prefix. For such a response nothing is parsed and the screen is left as it
                    // is.
                    if (part1.split("-//")[0].equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        //Nothing..
                    } else {

                        try {
                            // The expected shape is an outer array whose first object holds
                            // "imeiBaseMDList", read with getString and then parsed again as a
                            // second array of bookings.
                            jsonarray = new JSONArray(response_bookings);

                            // An empty outer array hides the list and shows the no-bookings text.
                            if (jsonarray.length() > 0) {
                                if (Utility.showFlags == 1)
                                    Log.i("jsonarray.len=", "" + jsonarray.length());

                                list_ref_no = new ArrayList<>();
                                list_b_name = new ArrayList<>();
                                list_g_name = new ArrayList<>();
                                list_b_age = new ArrayList<>();
                                list_g_age = new ArrayList<>();
                                list_m_date = new ArrayList<>();
                                list_marg_place = new ArrayList<>();
                                list_sro_ofc = new ArrayList<>();
                                list_dist = new ArrayList<>();

                                // Only the first element of the outer array is read; any further
                                // elements are ignored.
                                JSONObject jsonObject1 = jsonarray.getJSONObject(0);
                                String imeiBaseMDList = jsonObject1.getString("imeiBaseMDList");

                                jsonarray = new JSONArray(imeiBaseMDList);

                                // If the inner list is empty, the lists stay empty, nothing is
                                // added to arraylist_server, and an empty adapter is still set.
                                // The list stays visible and the no-bookings text is not shown.
                                if (jsonarray.length() > 0) {

                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonObject = jsonarray.getJSONObject(i);

                                        if (Utility.showFlags == 1)
                                            Log.i("jsonobject2=", "" + jsonObject);

                                        // Read before the other fields, so a booking without
                                        // partyInfo fails the whole parse with a JSONException.
                                        String partyInfo = jsonObject.getString("partyInfo");

                                        list_ref_no.add(jsonObject.getString("refno"));
                                        list_sro_ofc.add(jsonObject.getString("sroOfficeNm"));
                                        list_dist.add(jsonObject.getString("distName"));

                                        String dateString = jsonObject.getString("marriageDate");
                                        // Keeps only the text before the first whitespace,
                                        // dropping any time part, before the date is converted for
                                        // display.
                                        dateString = Utility.reverse_dateConversion(dateString.split("\\s+")[0]);

                                        list_m_date.add(dateString);

                                        list_marg_place.add(jsonObject.getString("marriagePlace"));
                                        // partyInfo holds two entries split by ';', the first
                                        // filling the g lists and the second the b lists. Each
                                        // entry is "label:name-label:age". For example,
                                        // "a:X-b:30;c:Y-d:25" gives g_name "X", g_age "30", b_name
                                        // "Y" and b_age "25". A '-' or ':' inside a name shifts
                                        // the fields. A missing piece throws an index error, not a
                                        // JSONException, so it reaches the outer catch: no adapter
                                        // is set and the no-bookings text is shown instead.
                                        list_g_name.add(partyInfo.split(";")[0].split("-")[0].split(":")[1]);
                                        list_g_age.add(partyInfo.split(";")[0].split("-")[1].split(":")[1]);
                                        list_b_name.add(partyInfo.split(";")[1].split("-")[0].split(":")[1]);
                                        list_b_age.add(partyInfo.split(";")[1].split("-")[1].split(":")[1]);

                                    }
                                }

                                // Each completed iteration above adds exactly one entry to every
                                // list, so all nine lists have the same length and index j lines
                                // up across them.
                                for (int j = 0; j < list_b_age.size(); j++) {
                                    String ref_no = list_ref_no.get(j);
                                    String sro_ofc = list_sro_ofc.get(j);
                                    String dist_name = list_dist.get(j);
                                    String m_date = list_m_date.get(j);
                                    String marg_place = list_marg_place.get(j);
                                    String g_name = list_g_name.get(j);
                                    String g_age = list_g_age.get(j);
                                    String b_name = list_b_name.get(j);
                                    String b_age = list_b_age.get(j);

                                    BookingsBean data = new BookingsBean(ref_no, sro_ofc, dist_name, m_date, marg_place, g_name, g_age, b_name, b_age);
                                    // Appended without clearing first. The task runs once per
                                    // onCreate, when arraylist_server is new and empty.
                                    arraylist_server.add(data);
                                }

                                // The adapter is created only here; until then the search box's
                                // watcher skips filtering.
                                myAdapter = new Myadpter(HMRBookings.this, arraylist_server);
                                list_view_bookings.setAdapter(myAdapter);

                            } else {
                                list_view_bookings.setVisibility(View.GONE);
                                txt_no_bookings.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            // Reached when the JSON is malformed or a required key is missing.
                            list_view_bookings.setVisibility(View.GONE);
                            txt_no_bookings.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    // Catches other runtime errors, such as the index errors from a malformed
                    // partyInfo, and falls back to the same no-bookings view.
                    list_view_bookings.setVisibility(View.GONE);
                    txt_no_bookings.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    /**
     * Binds BookingsBean rows to list items and filters them by reference number. It holds the
     * visible list and a full copy.
     */
    public class Myadpter extends BaseAdapter {
        private Context context;
        LayoutInflater inflater;
        private List<BookingsBean> dist_pojo;
        private ArrayList<BookingsBean> arraylist_dist;

        /**
         * dist_pojo is kept by reference and is what getCount, getItem and getView read.
         * arraylist_dist is a copy of every row taken at construction, which filter rebuilds the
         * visible list from.
         */
        public Myadpter(Context context, List<BookingsBean> dist_pojo) {
            this.context = context;
            this.dist_pojo = dist_pojo;
            inflater = LayoutInflater.from(context);
            this.arraylist_dist = new ArrayList<BookingsBean>();
            this.arraylist_dist.addAll(dist_pojo);
        }

        @Override
        public int getCount() {
            return dist_pojo.size();
        }

        @Override
        public BookingsBean getItem(int i) {
            return dist_pojo.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {

            ViewHolder viewHolder = null;

            // A fresh row is inflated only when there is no recycled view. Its looked-up TextViews
            // are cached in a ViewHolder stored as the view's tag, so recycled rows skip
            // findViewById.
            if (view == null) {
                viewHolder = new ViewHolder();

                view = inflater.inflate(R.layout.new_list_my_bookings, null);
                viewHolder.txt_ref_no = (TextView) view.findViewById(R.id.txt_ref_no);
                viewHolder.txt_groom_name = (TextView) view.findViewById(R.id.txt_groom_name);
                viewHolder.txt_bride_name = (TextView) view.findViewById(R.id.txt_bride_name);
                viewHolder.txt_groom_age = (TextView) view.findViewById(R.id.txt_groom_age);
                viewHolder.txt_bride_age = (TextView) view.findViewById(R.id.txt_bride_age);
                viewHolder.txt_date_of_marg = (TextView) view.findViewById(R.id.txt_date_of_marg);
                viewHolder.txt_district = (TextView) view.findViewById(R.id.txt_district);
                viewHolder.txt_sub_reg_ofc = (TextView) view.findViewById(R.id.txt_sub_reg_ofc);
                viewHolder.txt_place_of_marg = (TextView) view.findViewById(R.id.txt_place_of_marg);

                view.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) view.getTag();

            viewHolder.txt_ref_no.setText(dist_pojo.get(position).getRefno());
            // Name and trimmed age are shown together: name "X" with age " 30" displays as "X (30
            // Years)".
            viewHolder.txt_groom_name.setText(dist_pojo.get(position).getGname() + " (" + dist_pojo.get(position).getGage().trim() + " Years)");
            viewHolder.txt_bride_name.setText(dist_pojo.get(position).getBname() + " (" + dist_pojo.get(position).getBage().trim() + " Years)");
            viewHolder.txt_date_of_marg.setText(dist_pojo.get(position).getMdate());
            viewHolder.txt_place_of_marg.setText(dist_pojo.get(position).getMplace());
            viewHolder.txt_district.setText(dist_pojo.get(position).getDist());
            viewHolder.txt_sub_reg_ofc.setText(dist_pojo.get(position).getSroofc());

            return view;
        }

        public class ViewHolder {
            TextView txt_ref_no, txt_groom_name, txt_bride_name, txt_groom_age, txt_bride_age, txt_date_of_marg, txt_district, txt_sub_reg_ofc, txt_place_of_marg;
        }

        // Filters the bookings by reference number
        public void filter(String charText) {
            // Clearing dist_pojo empties the activity's arraylist_server too, since it is the same
            // list object.
            charText = charText.toLowerCase(Locale.getDefault());
            dist_pojo.clear();
            // An empty query restores every row from the copy. Otherwise a row is kept when its
            // lowercased reference number contains the query, so "ab" matches "HAB12".
            if (charText.length() == 0) {
                dist_pojo.addAll(arraylist_dist);
            } else {
                for (BookingsBean wp : arraylist_dist) {
                    if (wp.getRefno().toLowerCase(Locale.getDefault()).contains(charText)) {
                        dist_pojo.add(wp);
                    }
                }
            }
            // Tells the ListView to redraw from the rebuilt dist_pojo.
            notifyDataSetChanged();
        }
    }

    private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Toast.makeText(HMRBookings.this, "Position==" + position, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Back is consumed and routed to onBackPressed; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity. MainActivity is then started with
        // "frag_series" set to "2", the same extra the toolbar up button sends.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("frag_series", "2");
        startActivity(intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        // Dismisses an open popup before the activity is destroyed, so it does not outlive the
        // activity's window. This relies on setPopUpWindow having run in onCreate.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up button is handled here; every other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.putExtra("frag_series", "2");
                startActivity(i);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
