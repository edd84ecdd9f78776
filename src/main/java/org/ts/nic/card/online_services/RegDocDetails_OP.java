/*
 * Fetches records from a web service and shows them in a list. onCreate reads reg_Selection and
 * the matching search fields from the "RDD-Details" preferences, shows one of three header
 * layouts, and starts AsyncTask_RDDOP when the device is online. The task posts a JSON body whose
 * keys depend on reg_Selection and leaves either the response body or the exception text in
 * transNO. onPostExecute then sorts that text: known exception names lead to alerts, an HTML page
 * to a toast, and anything else is parsed as a JSON array into six parallel lists that Myadpter
 * displays. Up and back both start RegDocDetails again.
 */
package org.ts.nic.card.online_services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class RegDocDetails_OP extends AppCompatActivity {

    private TextView toolbar_title, txt_docNum_header,txt_sub1,txt_sub2,txt_sub3, txt_sub4, txt_sub5;
    private Toolbar mToolbar;
    private ListView listView_rdd_op;
    private LinearLayout linear_documentNum_OP, linear_layoutPlots_OP, linear_apartments_OP;
    private Myadpter myAdapter;
    /**
     * These six lists are index-aligned, one entry per record in each. They stay null until a
     * non-empty response parses, and they are rebuilt on each such parse.
     */
    private List<String> list_sno;
    private List<String> list_description;
    private List<String> list_dates;
    private List<String> list_nature;
    private List<String> list_name;
    private List<String> list_vol;

    /**
     * The fields start empty, and preference reads default to "", so a missing key becomes an
     * empty string in the request body.
     */
    private String isHYD = "", distCode = "", sroCode = "", document_no = "", reg_year = "", spin_reg_det_of_pstn = "";
    private String mandCode = "", villCode = "", survey_no1 = "", survey_no2 = "", plot_no = "", survey_no_list = "", localityCode = "", apartment_name = "", flat_no = "", ward_no = "",  block_no = "",  door_no = "";
    /**
     * 0 reads the document-number keys, 1 the survey and plot keys, and 2 the apartment keys. Any
     * other value shows no header layout and leads to an empty JSON object being posted.
     */
    private int reg_Selection = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_reg_doc_details_op);

        initFormViews();

        SharedPreferences settings = getSharedPreferences("RDD-Details", MODE_PRIVATE);
        reg_Selection = settings.getInt("reg_Selection", 0);

        if (reg_Selection == 0){
            linear_documentNum_OP.setVisibility(View.VISIBLE);
            isHYD = settings.getString("isHYD", "");
            distCode = settings.getString("distCode", "");
            sroCode = settings.getString("sroCode", "");
            document_no = settings.getString("document_no", "");
            reg_year = settings.getString("reg_year", "");
            spin_reg_det_of_pstn = settings.getString("spin_reg_det_of_pstn", "");
        }else if (reg_Selection == 1){
            linear_layoutPlots_OP.setVisibility(View.VISIBLE);
            isHYD = settings.getString("isHYD", "");
            if (isHYD.equals("Yes")){
                localityCode = settings.getString("localityCode", "");
            }
            distCode = settings.getString("distCode", "");
            mandCode = settings.getString("mandCode", "");
            villCode = settings.getString("villCode", "");
            survey_no1 = settings.getString("survey_no1", "");
            survey_no2 = settings.getString("survey_no2", "");
            plot_no = settings.getString("plot_no", "");
            survey_no_list = settings.getString("survey_no_list", "");
        }else if (reg_Selection == 2){
            linear_apartments_OP.setVisibility(View.VISIBLE);
            isHYD = settings.getString("isHYD", "");
            distCode = settings.getString("distCode", "");
            mandCode = settings.getString("mandCode", "");
            villCode = settings.getString("villCode", "");
            apartment_name = settings.getString("apartment_name", "");
            flat_no = settings.getString("flat_no", "");
            ward_no = settings.getString("ward_no", "");
            block_no = settings.getString("block_no", "");
            door_no = settings.getString("door_no", "");
            localityCode = settings.getString("localityCode", "");
        }

        // When offline, no request is made and only the alert is shown.
        if (Utility.isConnectingToInternet(RegDocDetails_OP.this)){
            new AsyncTask_RDDOP().execute();
        }else{
            Utility.getAlertNetNotConneccted(RegDocDetails_OP.this, "Internet Connection");
        }
    }

    /**
     * The task takes no parameters and returns null; its outcome reaches onPostExecute only
     * through the transNO field.
     */
    private class AsyncTask_RDDOP extends AsyncTask<String, String, String>{
        private ProgressDialog progressDialog;
        /**
         * Holds the exception text when the request fails. Names not matched in onPostExecute
         * fail to parse as a JSON array, and the JSONException catch shows a message.
         */
        private String transNO ="";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled. It is shown before the request starts, dismissed on
            // both exit paths of doInBackground, and checked again in onPostExecute.
            progressDialog = new ProgressDialog(RegDocDetails_OP.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader br = null;
            try {
                // The credential pair is joined with a colon and Base64 encoded into a Basic
                // authorization value, which is sent in the custom "autho" request header.
                String authString = "USERNAME" + ":" + "PASSWORD";
                byte[] authEncBytes = authString.getBytes();
                final String authStringEnc = Base64.encodeToString(authEncBytes,Base64.NO_CLOSE);
                // The address is the base URL, then the mobile number stored in the "UserDetails"
                // preferences, then a fixed last path segment.
                URL url = new URL(Utility.url_eChallan_Bookings + getSharedPreferences("UserDetails", MODE_PRIVATE).getString("mobile","")+"/358240051111110");
                System.out.println("url ::" + Utility.url_eChallan_Bookings + getSharedPreferences("UserDetails", MODE_PRIVATE).getString("mobile","")+"/358240051111110");
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                String basicAuth = "Basic " + authStringEnc;
                conn.setRequestProperty ("autho", basicAuth);
                JSONObject obj = new JSONObject();
                // The body keys follow reg_Selection. For example, selection 0 produces an object
                // holding only distCode, sroCode, document_no and reg_year.
                if (reg_Selection == 0){
                    obj.put("distCode", distCode);
                    obj.put("sroCode", sroCode);
                    obj.put("document_no", document_no);
                    obj.put("reg_year", reg_year);
                }else if (reg_Selection == 1){
                    obj.put("distCode", distCode);
                    obj.put("mandCode", mandCode);
                    obj.put("villCode", villCode);
                    obj.put("survey_no1", survey_no1);
                    obj.put("survey_no2", survey_no2);
                    obj.put("plot_no", plot_no);
                    obj.put("survey_no_list", survey_no_list);
                }else if (reg_Selection == 2){
                    // localityCode is read for every apartment search but goes into the body only
                    // when isHYD is exactly "Yes"; with any other value the key is omitted.
                    if (isHYD.equals("Yes")){
                        obj.put("localityCode", localityCode);
                    }
                    obj.put("distCode", distCode);
                    obj.put("mandCode", mandCode);
                    obj.put("villCode", villCode);
                    obj.put("apartment_name", apartment_name);
                    obj.put("flat_no", flat_no);
                    obj.put("ward_no", ward_no);
                    obj.put("block_no", block_no);
                    obj.put("door_no", door_no);
                }

                String input = obj.toString();
                System.out.println("input  :"+input);
                conn.setDoOutput(true);
                // The output stream must be written and closed before getResponseCode, because
                // reading the status sends the request with its body.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.flush();
                os.writeBytes(input);
                os.close();

                responseCode = conn.getResponseCode();
                // Only 201 Created counts as success. Any other code, including 200, throws into
                // the catch, which stores the exception text in transNO.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:"+ responseCode);
                }
                System.out.println("responseCode Status:"+ responseCode);
                // Lines are joined with no separators, so transNO ends up as one string holding
                // the whole response body.
                br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuffer strBuilder = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    strBuilder.append(line);
                }
                transNO = strBuilder.toString();
                if (Utility.showFlags == 1){
                    System.out.println("responseCode==1:" + transNO);
                }
                br.close();
                conn.disconnect();
                progressDialog.dismiss();
            } catch (Exception e) {
                // Exception.toString gives the class name, then ": " and the message. For example,
                // a failed host lookup gives text starting "java.net.UnknownHostException", which
                // onPostExecute recovers by splitting on the colon.
                transNO = e.toString();
                progressDialog.dismiss();
            } finally {
                // Runs on both paths, so the reader and the connection are released even when the
                // status check throws.
                Utility.closeQuietly(br);
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            // part1 is the text before the first colon. For a good body beginning
            // [{"reference_no":..., part1 is [{"reference_no", which matches no exception name and
            // no doctype, so the full text goes on to JSON parsing. An empty transNO gives part1
            // "", and parsing "" throws JSONException, which leads to a toast.
            String[] errorParts = transNO.split(":");
            String part1 = errorParts[0];
            if (Utility.showFlags == 1){
                Log.i("part1==",part1+"");
            }

            // The first three names are treated as a server-side problem and the next three as a
            // weak connection; each group shows its own alert dialog.
            if (part1.equalsIgnoreCase("java.io.FileNotFoundException")||part1.equalsIgnoreCase("java.net.UnknownHostException")||part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")){
                Utility.getAlertMsgEnter_TechnicalIssue(RegDocDetails_OP.this, "Technical Issue..Please try after some time");
            }else if (part1.equalsIgnoreCase("java.net.ConnectException")||part1.equalsIgnoreCase("java.net.SocketTimeoutException")||part1.equalsIgnoreCase("java.net.SocketException")){
                Utility.getAlertMsgEnter_NetworkIssue(RegDocDetails_OP.this, "Your network strength is weak, Please check it..");
            }else {
                try {
                    // A body beginning with an HTML 4 doctype declaration has, before "-//",
                    // exactly the prefix compared on the next lines, so such error pages get a
                    // toast instead of a parse attempt. For example, a non-201 status gives
                    // "java.lang.RuntimeException", which has no "-//", so it fails JSON parsing
                    // and also ends in a toast.
                    String[] doctypeParts = part1.split("-//");
                    String part3 = doctypeParts[0];
                    if (Utility.showFlags == 1){
                        Log.i("part3==",part3+"");
                    }
                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")){
                        Toast.makeText(getApplicationContext(),"Something went wrong..try again",Toast.LENGTH_SHORT).show();
                    }else {
                        try {
                            JSONArray jsonarray = new JSONArray(transNO);
                            // An empty array shows "No records" and leaves any earlier adapter and
                            // lists as they were.
                            if (jsonarray.length() > 0) {
                                list_sno = new ArrayList<String>();
                                list_description = new ArrayList<String>();
                                list_dates = new ArrayList<String>();
                                list_nature = new ArrayList<String>();
                                list_name = new ArrayList<String>();
                                list_vol = new ArrayList<String>();

                                if (jsonarray.length() > 0) {
                                    for (int j = 0; j < jsonarray.length(); j++) {
                                        JSONObject jsonobject = jsonarray.getJSONObject(j);
                                        if (Utility.showFlags == 1){
                                            Log.i("jsonobject2==1==", jsonobject+"");
                                        }

                                        // Each row maps reference_no, total (prefixed "Rs. "),
                                        // remitter_name, remiter_mobileno (the server's spelling)
                                        // and challan_no. A missing key throws JSONException
                                        // before the adapter is set, and a message is shown.
                                        list_description.add(jsonobject.getString("reference_no"));
                                        list_dates.add("Rs. "+jsonobject.getString("total"));
                                        list_nature.add(jsonobject.getString("remitter_name"));
                                        list_name.add(jsonobject.getString("remiter_mobileno"));
                                        list_vol.add(jsonobject.getString("challan_no"));
                                        // The serial number is 1-based: the record at j = 0 shows
                                        // as "1".
                                        list_sno.add(String.valueOf(j+1));
                                    }
                                }
                                // A new adapter is attached only after every record has been read,
                                // so the lists it reads are always the same length.
                                myAdapter = new Myadpter(RegDocDetails_OP.this);
                                listView_rdd_op.setAdapter(myAdapter);
                                myAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getApplicationContext(),"No records",Toast.LENGTH_SHORT).show();
                            }
                        }catch (JSONException e) {
                            Toast.makeText(getApplicationContext(),"Something went wrong..try again",Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch(Exception e){
                    Toast.makeText(getApplicationContext(),"Something went wrong please try again--2",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Must run after setContentView, because onCreate uses the three header layouts right after
     * this call to pick which one to show.
     */
    private void initFormViews(){
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle("");

        toolbar_title= (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_reg_doc_details));

        listView_rdd_op = (ListView) findViewById(R.id.listView_rdd_op);

        linear_documentNum_OP = (LinearLayout) findViewById(R.id.linear_documentNum_OP);
        linear_layoutPlots_OP = (LinearLayout) findViewById(R.id.linear_layoutPlots_OP);
        linear_apartments_OP = (LinearLayout) findViewById(R.id.linear_apartments_OP);

        txt_docNum_header = (TextView) findViewById(R.id.txt_docNum_header);
        txt_sub1 = (TextView) findViewById(R.id.txt_sub1);
        txt_sub2 = (TextView) findViewById(R.id.txt_sub2);
        txt_sub3 = (TextView) findViewById(R.id.txt_sub3);
        txt_sub4 = (TextView) findViewById(R.id.txt_sub4);
        txt_sub5 = (TextView) findViewById(R.id.txt_sub5);
    }

    /**
     * Adapts the six parallel lists to list rows. getCount takes its size from list_description,
     * and getView fills one row from the same index in every list.
     */
    public class Myadpter extends BaseAdapter
    {
        Context mContext;
        LayoutInflater inflater;

        public Myadpter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(mContext);

        }

        @Override
        public int getCount() {
            return list_description.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, as getItemId does; row data is read straight from the
            // lists in getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, final ViewGroup parent) {
            final ViewHolder holder;

            // A new row inflates the layout and caches its six TextViews in a ViewHolder stored as
            // the view's tag. A recycled row gets the holder back from the tag and skips the
            // lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.os_list_rdd_op, null);

                holder.txt_list_sno = (TextView) view.findViewById(R.id.txt_list_sno);
                holder.txt_list_desc = (TextView) view.findViewById(R.id.txt_list_desc);
                holder.txt_list_dates = (TextView) view.findViewById(R.id.txt_list_dates);
                holder.txt_list_nature = (TextView) view.findViewById(R.id.txt_list_nature);
                holder.txt_list_name = (TextView) view.findViewById(R.id.txt_list_name);
                holder.txt_list_vol = (TextView) view.findViewById(R.id.txt_list_vol);

                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }

            // Every field is set on every call, so a recycled row never keeps text from the record
            // it showed before.
            holder.txt_list_sno.setText(list_sno.get(position));
            holder.txt_list_desc.setText(list_description.get(position));
            holder.txt_list_dates.setText(list_dates.get(position));
            holder.txt_list_nature.setText(list_nature.get(position));
            holder.txt_list_name.setText(list_name.get(position));
            holder.txt_list_vol.setText(list_vol.get(position));

            return view;
        }

        public class ViewHolder{
            TextView txt_list_sno,txt_list_desc,txt_list_dates,txt_list_nature,txt_list_name,txt_list_vol;
        }

    }

    /**
     * Up starts RegDocDetails and finishes this screen, Quit opens the sign-out alert, and other
     * items return false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent detailintent = new Intent(getApplicationContext(), RegDocDetails.class);
                startActivity(detailintent);
                finish();
                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(RegDocDetails_OP.this, RegDocDetails_OP.class);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Back is routed to onBackPressed; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Take appropriate action for this key press
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, RegDocDetails is started explicitly, so the search
        // screen is opened again rather than taken from the back stack.
        super.onBackPressed();
        Intent detailintent = new Intent(getApplicationContext(), RegDocDetails.class);
        startActivity(detailintent);
        finish();
    }

}
