/*
 * Shows a list of records fetched from a remote service for a selection stored earlier in the
 * "MVS-Details" shared preferences, together with the mobile number read from the local login
 * table. onCreate reads the selection, relabels headers and hides columns by the isAgri and isHYD
 * values, then starts AsyncTask_MVSDetails when a connection exists. The task POSTs the selection
 * as JSON and keeps the raw reply or the exception text in transNO. onPostExecute sorts errors by
 * exception class, or parses the reply into parallel lists that Myadpter renders row by row. The
 * task, the adapter and onCreate share the activity's string fields and lists, so the lists must
 * be filled before the adapter is attached.
 */
package org.ts.nic.card.online_services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

/**
 * The spinner listener methods are empty, and the survey row holding the spinner is hidden in
 * initFormViews, so selections have no effect.
 */
public class MVS_GetDetails extends AppCompatActivity implements  AdapterView.OnItemSelectedListener  {

    //VARIABLE DECLARATION WITH DATATYPES
    DataBase db;
    Cursor cur;

    private Toolbar mToolbar;
    private TextView toolbar_title,txt_district,txt_mandal,txt_village,txt_header1,txt_header2,txt_mandal_header, txt_head1, txt_head2, txt_head3, txt_head4,txt_head6, txt_head7, txt_head8;
    private Spinner spin_survey;

    private LinearLayout linear_district,linear_mandal,linear_city_town,linear_survey,linear_list,linear_composite;

    private ListView listView_mvsDetails;

    /**
     * Every field starts as "" and preference reads default to "", so the equalsIgnoreCase checks
     * here and in the adapter never meet null.
     */
    private String isHYD="", isAgri="",dcode = "", dname = "", mcode = "", mname = "", vcode = "", vname = "",locality_code="", locality_name="",mobile="";

    /**
     * Parallel lists: index i of each holds a value from element i of the response array. They are
     * created together in onPostExecute, and getCount uses list_sno, so all must stay the same
     * length.
     */
    private List<String> list_sno,list_ward_block,list_locality,list_land,list_ground,list_first,list_other,list_classification,list_effective,list_doorno;
    private Myadpter myAdapter;

    //ACITIVITY LIFECYCLE FUNCTIONS STARTS HERE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_mvs_unitrates);

        // Must run first, because the code below sets text and visibility on the views this call
        // looks up.
        initFormViews();

        db = new DataBase(getApplicationContext());
        db.openDB();
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) {
            Log.i("cursorcount", "" + cur.getCount());
        }
        // Each row overwrites mobile, so with several login rows the last row's second column
        // wins. An empty cursor leaves mobile as "", and the request URL then has no number in it.
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    // The column is picked by position 1, not by a fixed name, so a change in the
                    // table's column order changes what is read.
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                }
                while (cur.moveToNext());
            }
        }
        cur.close();

        // This activity only reads these keys; an absent key yields "".
        SharedPreferences pref = getSharedPreferences("MVS-Details", MODE_PRIVATE);

        isHYD=pref.getString("isHYD", "");
        isAgri=pref.getString("isAgri", "");
        dcode = pref.getString("dcode", "");
        dname = pref.getString("dname", "");
        mcode = pref.getString("mcode", "");
        mname = pref.getString("mname", "");
        vcode = pref.getString("vcode","");
        vname = pref.getString("vname","");
        locality_code =pref.getString("locality_code","");
        locality_name =pref.getString("locality_name","");

        if(Utility.showFlags==1) {
            Log.i("dcode====", dcode);
        }

        // Only "Non" and "Agri" change the layout; any other value keeps the layout's default
        // labels and columns.
        if (isAgri.equalsIgnoreCase("Non")){
            txt_header1.setText("Unit Rates-Locality Wise");
            txt_header2.setText("Door No. Wise Details");
            txt_mandal_header.setText("Locality");

            linear_city_town.setVisibility(View.GONE);
            txt_head3.setText("Door No");
            txt_head6.setVisibility(View.GONE);
            txt_head8.setVisibility(View.GONE);
        }else if (isAgri.equalsIgnoreCase("Agri")){
            txt_header1.setText("Unit Rates-Village Wise");
            txt_header2.setText("Survey No. wise Details");
            txt_head2.setText("Survey No.");
            txt_head3.setText("Sub No.");

            linear_composite.setVisibility(View.GONE);


            txt_head6.setVisibility(View.GONE);
            txt_head8.setVisibility(View.GONE);
        }

        //DISPLAY DATA
        if(isHYD.equalsIgnoreCase("No") && isAgri.equalsIgnoreCase("Non")){
            txt_district.setText(dname);
            txt_mandal.setText(mname);
        }else if (isHYD.equalsIgnoreCase("Yes") && isAgri.equalsIgnoreCase("Non")){
            txt_district.setText(dname);
            txt_mandal.setText(locality_name);
        }else if (isHYD.equalsIgnoreCase("No") && isAgri.equalsIgnoreCase("Agri")){
            txt_district.setText(dname);
            txt_mandal.setText(mname);
            txt_village.setText(vname);
        }

        //calling on create functions
        if (Utility.isConnectingToInternet(MVS_GetDetails.this)) {
            new AsyncTask_MVSDetails().execute();
        } else {
            Utility.getAlertNetNotConneccted(MVS_GetDetails.this, "Internet Connection");
        }

    }
    //ACITIVITY LIFECYCLE FUNCTIONS ENDS HERE


    //EVENT FUNCTIONS STARTS HERE
    private void initFormViews() {

        // Set a toolbar to replace the action bar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // setSupportActionBar must come before getSupportActionBar, or the calls below would have
        // no action bar to act on.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        //TOOLBAR CODING TO SET TITLE
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_mvs));

        linear_district = (LinearLayout) findViewById(R.id.linear_district);
        linear_mandal = (LinearLayout) findViewById(R.id.linear_mandal);
        linear_city_town=(LinearLayout) findViewById(R.id.linear_city_town);
        linear_survey=(LinearLayout) findViewById(R.id.linear_survey);
        linear_list=(LinearLayout) findViewById(R.id.linear_list);
        linear_composite=(LinearLayout) findViewById(R.id.linear_composite);


        txt_district=(TextView)findViewById(R.id.txt_district);
        txt_mandal=(TextView)findViewById(R.id.txt_mandal);
        txt_village=(TextView)findViewById(R.id.txt_village);

        spin_survey=(Spinner)findViewById(R.id.spin_survey);
        spin_survey.setOnItemSelectedListener(this);

        listView_mvsDetails=(ListView)findViewById(R.id.listView_mvsDetails);

        txt_header1=(TextView)findViewById(R.id.txt_header1);
        txt_header2=(TextView)findViewById(R.id.txt_header2);
        txt_mandal_header=(TextView)findViewById(R.id.txt_mandal_header);
        txt_head1=(TextView)findViewById(R.id.txt_head1);
        txt_head2=(TextView)findViewById(R.id.txt_head2);
        txt_head3=(TextView)findViewById(R.id.txt_head3);
        txt_head4=(TextView)findViewById(R.id.txt_head4);
        txt_head6=(TextView)findViewById(R.id.txt_head6);
        txt_head7=(TextView)findViewById(R.id.txt_head7);
        txt_head8=(TextView)findViewById(R.id.txt_head8);

        // Hidden from the start, and nothing in this activity shows it again.
        linear_survey.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back to MVS_UnitRates and finishes this screen; Quit hands over to the shared
        // sign-out alert; other ids return false so default handling applies.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Intent i=new Intent(getApplicationContext(),MVS_UnitRates.class);
                startActivity(i);
                finish();
                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(MVS_GetDetails.this, MVS_GetDetails.class);
                return true;

        }

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the Quit item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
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
     * super.onBackPressed already finishes the activity; the explicit start of MVS_UnitRates makes
     * back always land on that screen rather than on whatever was below in the stack.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Intent i=new Intent (getApplicationContext(),MVS_UnitRates.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //BACKGROUND THREAD CALL
    private class AsyncTask_MVSDetails extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Holds either the full response body or the text of the exception that stopped the
         * request.
         */
        private String transNO = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            // The non-cancelable dialog blocks the screen until the request ends, on either the
            // success path or the failure path.
            progressDialog = new ProgressDialog(MVS_GetDetails.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {


            String input_str,authString;
            HttpURLConnection conn = null;
            BufferedReader br = null;

            try{

                String username="YOUR_USERNAME", password="YOUR_PASSWORD";
                // Builds a Basic credential as Base64 of "user:password". It is sent under the
                // custom header name "autho", not the standard Authorization header.
                authString = "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_CLOSE);

                System.out.println("url" + " ::" + Utility.url_eChallan_Bookings + mobile + "/358240051111110");
                // The URL is the shared base from Utility, then the mobile number, then a fixed
                // trailing segment.
                URL url = new URL(Utility.url_eChallan_Bookings+mobile+"/358240051111110");
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", authString);

                JSONObject jsonObject = new JSONObject();

                //transaction details
                jsonObject.put("isAgri", isAgri);
                jsonObject.put("isHYD", isHYD);
                jsonObject.put("dcode", dcode);
                jsonObject.put("mcode", mcode);
                jsonObject.put("vcode", vcode);
                jsonObject.put("locality_code",locality_code );

                input_str = jsonObject.toString();

                System.out.println("input" + "  :" + input_str);

                // Output must be enabled before getOutputStream is called; closing the stream
                // completes the body before getResponseCode sends the request and reads the
                // status.
                conn.setDoOutput(true);
                DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
                printout.flush();
                printout.writeBytes(input_str);
                printout.close();

                responseCode = conn.getResponseCode();
                // Only 201 counts as success, so a 200 also takes the exception path. That
                // exception is caught below, and transNO takes its text.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:"
                            + responseCode);
                }

                System.out.println("responseCode" + " Status:" + responseCode);

                // Lines are joined without separators, so the body loses its line breaks; this
                // does not affect JSON parsing.
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String output;

                StringBuffer sb = new StringBuffer();
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }
                transNO = sb.toString();
                if (Utility.showFlags==1) {

                    System.out.println("responseCode" + "==1:" + transNO);
                }


                br.close();
                conn.disconnect();

                progressDialog.dismiss();

            }catch (Exception e){
                // e.toString() gives the exception class name, then ": " and the message if there
                // is one. onPostExecute relies on this when it splits on ':'; for example
                // "java.net.SocketTimeoutException: timeout" gives the first part
                // "java.net.SocketTimeoutException".
                transNO = e.toString();
                progressDialog.dismiss();
            }finally {
                // Runs on both paths, so the reader and connection are released even when an
                // exception skipped the close calls above.
                Utility.closeQuietly(br);
                if (conn != null) {
                    conn.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog may already be gone if the background code dismissed it; the check avoids
            // dismissing twice.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // When the request fails or returns a code other than 201, transNO holds the exception
            // text. Names not matched below fall to the else branch, where parsing throws a
            // JSONException and a message is shown.
            String[] part1 = transNO.split(":");
            if(Utility.showFlags==1) {
                Log.i("part1==", "" + part1[0]);
            }

            // Missing resource, unresolved host and TLS handshake failures are grouped as a
            // server-side technical issue.
            if(part1[0].equalsIgnoreCase("java.io.FileNotFoundException") || part1[0].equalsIgnoreCase("java.net.UnknownHostException") || part1[0].equalsIgnoreCase("javax.net.ssl.SSLHandshakeException") ){

                Utility.getAlertMsgEnter_TechnicalIssue(MVS_GetDetails.this,"Technical Issue..Please try after some time");

            }else if(part1[0].equalsIgnoreCase("java.net.ConnectException") || part1[0].equalsIgnoreCase("java.net.SocketTimeoutException")||part1[0].equalsIgnoreCase("java.net.SocketException")) {

                Utility.getAlertMsgEnter_NetworkIssue(MVS_GetDetails.this, "Your network strength is weak, Please check it..");

            }else{


                try {

                    // Detects an HTML error page: a body beginning <!DOCTYPE HTML PUBLIC "-//W3C…
                    // keeps only the part before "-//" after the ':' split, which equals the
                    // literal compared below.
                    String[] part2 = part1[0].split("-//");
                    if(Utility.showFlags==1) {
                        Log.i("part3==", "" + part2[0]);
                    }

                    if(part2[0].equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")){
                        Toast.makeText(getApplicationContext(), "Something went wrong..try again", Toast.LENGTH_SHORT).show();
                    }else {

                        try {
                            // Any body that is not a JSON array, such as exception text or a JSON
                            // object, throws here and shows the toast in the catch below.
                            JSONArray jsonArray = new JSONArray(transNO);
                            if (jsonArray.length() > 0) {

                                // New lists replace any from an earlier load, so rows never pile
                                // up across reloads.
                                list_sno = new ArrayList<String>();
                                list_ward_block = new ArrayList<String>();
                                list_locality = new ArrayList<String>();
                                list_land =new ArrayList<String>();
                                list_ground =new ArrayList<String>();
                                list_first =new ArrayList<String>();
                                list_other = new ArrayList<String>();
                                list_classification = new ArrayList<String>();
                                list_effective = new ArrayList<String>();
                                list_doorno = new ArrayList<String>();

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonobject = jsonArray.getJSONObject(i);

                                        if (Utility.showFlags == 1) {
                                            Log.i("jsonobject2==1==", "" + jsonobject);
                                        }

                                        //constructing data for the booking list
                                        list_ward_block.add(jsonobject.getString("reference_no"));
                                        // The amount is shown with a "Rs. " prefix, e.g. a total
                                        // of 500 becomes "Rs. 500".
                                        list_locality.add("Rs. "+jsonobject.getString("total"));
                                        list_land.add(jsonobject.getString("remitter_name"));
                                        list_ground.add(jsonobject.getString("remiter_mobileno"));
                                        list_first.add(jsonobject.getString("challan_no"));
                                        list_other.add(jsonobject.getString("online_status"));
                                        // Only the text before the first whitespace is kept, so a
                                        // date followed by a time keeps just the date, which is
                                        // then reformatted by Utility.reverse_dateConversion.
                                        list_classification.add(Utility.reverse_dateConversion(jsonobject.getString("challan_date").split("\\s+")[0]));
                                        list_effective.add(jsonobject.getString("word_rupees"));
                                        list_doorno.add(jsonobject.getString("word_rupees"));

                                        // Serial numbers count from 1, matching the row order of
                                        // the response array.
                                        list_sno.add(String.valueOf(i+1));

                                    }

                                }

                                // The adapter reads the activity lists directly at draw time, so
                                // it is created only after all of them are filled.
                                myAdapter = new Myadpter(MVS_GetDetails.this);
                                listView_mvsDetails.setAdapter(myAdapter);
                                myAdapter.notifyDataSetChanged();

                            } else {
                                // With an empty array no adapter is set; on a first load the list
                                // stays blank.
                                Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Something went wrong..try again", Toast.LENGTH_SHORT).show();
                        }

                    }

                } catch (Exception e) {
                    // Catches anything outside the inner JSON handling, such as a runtime error
                    // while reading the split results.
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }


            }
        }
    }


    /**
     * Reads the outer activity's lists and flags without copying them, so it must not be created
     * before onPostExecute fills the lists.
     */
    public class Myadpter extends BaseAdapter {
        LayoutInflater inflater;
        Context mContext;

        public Myadpter(Context c) {
            mContext = c;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Row count follows list_sno; the other lists are indexed by the same position and
            // must be at least as long.
            return list_sno.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not row data; nothing in this activity reads items
            // through getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // View-holder pattern: a row is inflated and its views looked up once, then the holder
            // is cached in the tag and reused when the ListView recycles the row.
            ViewHolder holder = null;
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.os_list_mvs_unit_rates, null);
                holder.txt_list_head1 = (TextView) convertView.findViewById(R.id.txt_list_head1);
                holder.txt_list_head2 = (TextView) convertView.findViewById(R.id.txt_list_head2);
                holder.txt_list_head3 = (TextView) convertView.findViewById(R.id.txt_list_head3);
                holder.txt_list_head4 = (TextView) convertView.findViewById(R.id.txt_list_head4);
                holder.txt_list_head5 = (TextView) convertView.findViewById(R.id.txt_list_head5);
                holder.txt_list_head6 = (TextView) convertView.findViewById(R.id.txt_list_head6);
                holder.txt_list_head7 = (TextView) convertView.findViewById(R.id.txt_list_head7);
                holder.txt_list_head8 = (TextView) convertView.findViewById(R.id.txt_list_head8);
                holder.txt_list_head9= (TextView) convertView.findViewById(R.id.txt_list_head9);
                holder.txt_list_head10= (TextView) convertView.findViewById(R.id.txt_list_head10);
                holder.linear_txt_list_head10 = (LinearLayout) convertView.findViewById(R.id.linear_txt_list_head10);



                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // isAgri and isHYD do not change after onCreate, so every row gets the same hidden
            // columns as the headers hidden in onCreate. Recycled rows never need to be shown
            // again.
            if (isAgri.equalsIgnoreCase("Non")){
                holder.txt_list_head8.setVisibility(View.GONE);
                holder.linear_txt_list_head10.setVisibility(View.GONE);
            }else if(isHYD.equalsIgnoreCase("No") && isAgri.equalsIgnoreCase("Agri")){

                holder.txt_list_head5.setVisibility(View.GONE);
                holder.txt_list_head6.setVisibility(View.GONE);
                holder.txt_list_head7.setVisibility(View.GONE);
                holder.txt_list_head8.setVisibility(View.GONE);
                holder.linear_txt_list_head10.setVisibility(View.GONE);
            }


            // Columns in order: serial, reference number, amount, remitter name, remitter mobile,
            // challan number, online status, reformatted challan date, amount in words.
            holder.txt_list_head1.setText(list_sno.get(position));
            holder.txt_list_head2.setText(list_ward_block.get(position));
            holder.txt_list_head3.setText(list_locality.get(position));
            holder.txt_list_head4.setText(list_land.get(position));
            holder.txt_list_head5.setText(list_ground.get(position));
            holder.txt_list_head6.setText(list_first.get(position));
            holder.txt_list_head7.setText(list_other.get(position));
            holder.txt_list_head8.setText(list_classification.get(position));
            holder.txt_list_head9.setText(list_effective.get(position));




            return convertView;
        }


        /**
         * Caches one row's views so getView skips findViewById on recycled rows.
         */
        public class ViewHolder {
            TextView txt_list_head1, txt_list_head2, txt_list_head3,txt_list_head4,txt_list_head5,txt_list_head6,txt_list_head7,txt_list_head8,txt_list_head9,txt_list_head10;
            LinearLayout linear_txt_list_head10;
        }
    }
    //EVENT FUNCTIONS ENDS HERE

}
