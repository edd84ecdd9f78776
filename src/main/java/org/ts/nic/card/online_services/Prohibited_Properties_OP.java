/*
 * Runs one search for prohibited properties and lists the rows that come back. onCreate reads the
 * search criteria saved in the "PP-Details" preferences. If a connection is available, it starts
 * AsyncTask_RDDOP, which posts them as JSON and keeps either the response body or the failure text
 * in transNO. onPostExecute then sorts failures into alerts or toasts. A JSON array is split into
 * six parallel lists, and Myadpter reads those lists by row position. Up and Back both leave for
 * Prohibited_Properties rather than the previous screen.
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

public class Prohibited_Properties_OP extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView toolbar_title;

    private ListView listView_pp_op;
    private Myadpter myAdapter;
    /**
     * Index i of each of these six lists belongs to response row i. onPostExecute creates them
     * together, and getView reads them by the same position, so they must stay equal in length.
     */
    private List<String> list_sno;
    private List<String> list_description;
    private List<String> list_dates;
    private List<String> list_nature;
    private List<String> list_name;
    private List<String> list_vol;

    /**
     * Each field starts as an empty string, so JSONObject.put always gets a non-null value and
     * writes its key. A null value would remove the key instead.
     */
    private String isHYD = "",distCode="",sroCode="",document_no="",reg_year="",spin_reg_det_of_pstn="",mandCode="",
            villCode="",survey_no1="",survey_no2="",plot_no="",survey_no_list="",apartment_name="",flat_no="",
            ward_no="",block_no="",door_no="",localityCode="";
    private TextView txt_distname,txt_mandname,txt_villname,txt_typeofProhibited1,txt_typeofProhibited2;
    /**
     * Picks the request body in doInBackground: 0 searches by document number and year, 1 by
     * survey and plot details, 2 by apartment or flat details. A missing preference gives 0.
     */
    private int reg_Selection = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_prohibited_prop_op);

        initFormViews();

        // The search criteria come from the "PP-Details" preferences that Prohibited_Properties
        // writes. A missing key reads as 0 or "".
        SharedPreferences sharedPreferences = getSharedPreferences("PP-Details", MODE_PRIVATE);

        reg_Selection = sharedPreferences.getInt("reg_Selection",0);
        isHYD = sharedPreferences.getString("isHYD", "");
        distCode = sharedPreferences.getString("distCode", "");
        sroCode = sharedPreferences.getString("sroCode", "");
        document_no = sharedPreferences.getString("document_no", "");
        reg_year = sharedPreferences.getString("reg_year", "");
        spin_reg_det_of_pstn = sharedPreferences.getString("spin_reg_det_of_pstn", "");
        mandCode = sharedPreferences.getString("mandCode", "");
        villCode = sharedPreferences.getString("villCode", "");
        survey_no1 = sharedPreferences.getString("survey_no1", "");
        ward_no = sharedPreferences.getString("ward_no", "");
        block_no = sharedPreferences.getString("block_no", "");

        // The request runs only when Utility reports a connection. Otherwise an alert is shown and
        // the list is never given an adapter.
        if (Utility.isConnectingToInternet(Prohibited_Properties_OP.this)) {
            new AsyncTask_RDDOP().execute();
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }
    }
    /**
     * Looks views up by id, so it must run after setContentView. The custom display option lets
     * toolbar_title show the screen name, and the enabled home button feeds the android.R.id.home
     * case below.
     */
    private void initFormViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_prohibited_prop));

        listView_pp_op = (ListView)findViewById(R.id.listView_pp_op);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up always goes to Prohibited_Properties, whatever screen opened this one.
                startActivity(new Intent(getApplicationContext(), Prohibited_Properties.class));
                finish();
                return true;

            case R.id.Quit:
                // Hands this activity and its class to Utility's sign-out dialog. The screen
                // itself stays open here.
                Utility.callSignOutCustomAlert(Prohibited_Properties_OP.this, Prohibited_Properties_OP.class);
                return true;

            default:
                return false;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the shared menu is what supplies the Quit item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Back is routed to onBackPressed; other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * super.onBackPressed finishes this screen. The explicit start then returns to
     * Prohibited_Properties instead of whatever is below on the back stack.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Prohibited_Properties.class));
        finish();
    }

    /**
     * Runs the search off the main thread and hands its outcome to onPostExecute through transNO.
     * The String that doInBackground returns is not used.
     */
    private class AsyncTask_RDDOP extends AsyncTask<String,String,String> {
        private ProgressDialog progressDialog;
        private String transNO="";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog=new ProgressDialog(Prohibited_Properties_OP.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The spinner cannot be cancelled by the user while the request runs. onPostExecute
            // dismisses it if it is still showing.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                String username = "demo_user";
                String password = "YOUR_PASSWORD";
                String authString = username + ":" + password;
                // The credentials travel in the custom "autho" header, using the Basic scheme over
                // the Base64 of user:password.
                String authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_CLOSE);

                System.out.println("url ::"+Utility.url_ProhibitedProperties+getSharedPreferences("UserDetails",MODE_PRIVATE)
                        .getString("mobile","")+"/358240051111110");
                // The endpoint is Utility's base URL, then the mobile number saved under
                // "UserDetails", then a fixed numeric path segment. A missing mobile number leaves
                // that part of the path empty.
                URL url = new URL(Utility.url_ProhibitedProperties+getSharedPreferences("UserDetails",MODE_PRIVATE)
                        .getString("mobile","")+"/358240051111110");
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                conn.setRequestProperty("autho", "Basic " + authStringEnc);

                JSONObject jsonObject = new JSONObject();
                // The keys sent depend on reg_Selection, and any other value posts an empty
                // object. Example: reg_Selection 2 with isHYD "No" sends eight keys from distCode
                // to door_no. With "Yes", localityCode is added first, making nine.
                if (reg_Selection == 0) {
                    jsonObject.put("distCode", distCode);
                    jsonObject.put("sroCode", sroCode);
                    jsonObject.put("document_no", document_no);
                    jsonObject.put("reg_year", reg_year);
                } else if (reg_Selection == 1) {
                    jsonObject.put("distCode", distCode);
                    jsonObject.put("mandCode", mandCode);
                    jsonObject.put("villCode", villCode);
                    jsonObject.put("survey_no1", survey_no1);
                    jsonObject.put("survey_no2", survey_no2);
                    jsonObject.put("plot_no", plot_no);
                    jsonObject.put("survey_no_list", survey_no_list);
                } else if (reg_Selection == 2) {
                    if (isHYD.equals("Yes")) {
                        jsonObject.put("localityCode", localityCode);
                    }
                    jsonObject.put("distCode", distCode);
                    jsonObject.put("mandCode", mandCode);
                    jsonObject.put("villCode", villCode);
                    jsonObject.put("apartment_name", apartment_name);
                    jsonObject.put("flat_no", flat_no);
                    jsonObject.put("ward_no", ward_no);
                    jsonObject.put("block_no", block_no);
                    jsonObject.put("door_no", door_no);
                }
                String input=jsonObject.toString();
                System.out.println("input  :"+input);
                // Output must be enabled before getOutputStream is called. Writing and closing the
                // stream sends the POST body.
                conn.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.flush();
                wr.writeBytes(input);
                wr.close();

                // Reading the status code completes the exchange. A connection or timeout failure
                // surfaces here or earlier as an exception, and its text ends up in transNO.
                responseCode = conn.getResponseCode();
                // Only 201 Created counts as success. Any other status, 200 included, throws into
                // the catch below, which stores the exception text in transNO.
                if (responseCode !=HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:" + responseCode);
                }else {
                    System.out.println("responseCode Status:" + responseCode);
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String output;
                    StringBuffer strBuffer = new StringBuffer();

                    // readLine drops line breaks, so a multi-line body is joined into one string
                    // before it is parsed.
                    while ((output = br.readLine()) != null) {
                        strBuffer.append(output);
                    }
                    transNO = strBuffer.toString();

                    // Debug output is printed only while showFlags is 1.
                    if (Utility.showFlags == 1) {
                        System.out.println("responseCode==1:" + transNO);
                    }

                    br.close();
                    conn.disconnect();
                }
                progressDialog.dismiss();
            } catch (Exception e) {
                transNO = e.toString();
                progressDialog.dismiss();
            } finally {
                // Runs on every path, including success, where the connection was already
                // disconnected above, and after an exception.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String unused) {
            if(progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // transNO holds the exception text when the request fails or returns any code other
            // than 201. Then part1 is the exception class name; if no branch below matches, the
            // JSONException from parsing it shows a message.
            String part1 = transNO.split(":")[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }
            // Example: transNO "java.net.UnknownHostException: Unable to resolve host" gives part1
            // "java.net.UnknownHostException", so the technical-issue alert is shown.
            if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                Utility.getAlertMsgEnter_TechnicalIssue(Prohibited_Properties_OP.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                Utility.getAlertMsgEnter_NetworkIssue(Prohibited_Properties_OP.this, "Your network strength is weak, Please check it..");
            } else {
                try {
                    // Example: a body starting with an HTML doctype that has a "-//" public
                    // identifier yields part3 <!DOCTYPE HTML PUBLIC ", which the check below turns
                    // into a retry toast.
                    String part3 = part1.split("-//")[0];
                    if (Utility.showFlags == 1) {
                        Log.i("part3==", "" + part3);
                    }

                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        Toast.makeText(getApplicationContext(), "Something went wrong..try again", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // A successful body like [{"reference_no":...}] reaches this point
                            // because its part1 is [{"reference_no", which matches none of the
                            // exception names above.
                            JSONArray jsonArray = new JSONArray(transNO);
                            // The lists and the adapter are built only for a non-empty array. An
                            // empty array just shows "No records" and leaves the list without an
                            // adapter.
                            if (jsonArray.length() > 0) {
                                list_sno = new ArrayList<>();
                                list_description = new ArrayList<>();
                                list_dates = new ArrayList<>();
                                list_nature = new ArrayList<>();
                                list_name = new ArrayList<>();
                                list_vol = new ArrayList<>();
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonobject = jsonArray.getJSONObject(i);
                                        if (Utility.showFlags == 1) {
                                            Log.i("jsonobject2==1==", "" + jsonobject);
                                        }
                                        // A row missing any of these keys throws JSONException.
                                        // The whole list is then dropped and a message is shown.
                                        list_description.add(jsonobject.getString("reference_no"));
                                        // The row keys map to the columns as follows: reference_no
                                        // to desc, total to dates, remitter_name to nature,
                                        // remiter_mobileno to name, challan_no to vol. Example:
                                        // row 0 with total "500" shows serial "1" and "Rs. 500".
                                        list_dates.add("Rs. " + jsonobject.getString("total"));
                                        list_nature.add(jsonobject.getString("remitter_name"));
                                        list_name.add(jsonobject.getString("remiter_mobileno"));
                                        list_vol.add(jsonobject.getString("challan_no"));
                                        list_sno.add(String.valueOf(i + 1));
                                    }
                                }
                                // The adapter is created only after all six lists are filled, so
                                // getCount never sees a null list.
                                myAdapter = new Myadpter(Prohibited_Properties_OP.this);
                                listView_pp_op.setAdapter(myAdapter);
                                myAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getApplicationContext(),"No records",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // a response that is not a JSON array shows a message
                            Toast.makeText(getApplicationContext(), "Something went wrong..try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Catches any other failure in this branch and shows a message that differs
                    // from the JSON-parse message.
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Holds no rows of its own. Every count and cell comes straight from the activity's list
     * fields at the moment it is asked.
     */
    public class Myadpter extends BaseAdapter {
        LayoutInflater inflater;
        Context mContext;
        public Myadpter(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(mContext);
        }
        /**
         * Caches the six TextViews of one row layout, so a recycled row skips findViewById.
         */
        public class ViewHolder {
            TextView txt_list_sno,txt_list_desc, txt_list_dates, txt_list_nature, txt_list_name, txt_list_vol;
        }

        @Override
        public int getCount() {
            // The count comes from list_description alone, which relies on all six lists having
            // the same length.
            return list_description.size();
        }


        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not row data. getItemId likewise uses the position as
            // the id.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row is inflated and its holder stored in the view's tag. A recycled row reads
            // the holder back from that tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.os_list_rdd_op, null);

                holder.txt_list_sno = (TextView)convertView.findViewById(R.id.txt_list_sno);
                holder.txt_list_desc = (TextView) convertView.findViewById(R.id.txt_list_desc);
                holder.txt_list_dates = (TextView) convertView.findViewById(R.id.txt_list_dates);
                holder.txt_list_nature = (TextView) convertView.findViewById(R.id.txt_list_nature);
                holder.txt_list_name = (TextView) convertView.findViewById(R.id.txt_list_name);
                holder.txt_list_vol = (TextView) convertView.findViewById(R.id.txt_list_vol);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // All six fields are set on every call, so a recycled row never keeps text from the
            // row it showed before.
            holder.txt_list_sno.setText(list_sno.get(position));
            holder.txt_list_desc.setText(list_description.get(position));
            holder.txt_list_dates.setText(list_dates.get(position));
            holder.txt_list_nature.setText(list_nature.get(position));
            holder.txt_list_name.setText(list_name.get(position));
            holder.txt_list_vol.setText(list_vol.get(position));

            return convertView;
        }

    }
}
