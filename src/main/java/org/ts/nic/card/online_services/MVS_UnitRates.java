/*
 * Shows records fetched from a web service for the location saved in the "MVS-Details"
 * preferences, with headers and row columns shaped by the isHYD and isAgri flags. onCreate reads
 * those flags and codes, sets which layout sections are visible, and starts AsyncTask_MVSDetails
 * when a connection is available. That task posts the codes as JSON and keeps either the response
 * body or the exception text in transNO. On the UI thread it then shows an alert or toast, or
 * fills the list fields that Myadpter and the survey spinner read by index. Picking a row's tenth
 * column or a spinner entry opens MVS_GetDetails, while back and the home arrow return to
 * MarketValueSearch.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import org.ts.nic.card.utilities.Utility;

public class MVS_UnitRates extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Location flags and codes copied from the "MVS-Details" preferences in onCreate; each
     * defaults to "", which matches none of the flag branches below. They are also sent in the
     * request body and re-read by the adapter for every row.
     */
    private String isHYD = "",isAgri="",dcode="",dname="",mcode="",mname="",vcode="",vname="",locality_code="",locality_name="";
    /**
     * Last spinner position reported to onItemSelected, including the placeholder position 0.
     */
    private int spin_survey_pstn = 0;
    private Toolbar mToolbar;
    private TextView toolbar_title,txt_header1,txt_head1,txt_head2,txt_head3,txt_head4,txt_head6,txt_head7,txt_head8;
    private TextView txt_district,txt_mandal,txt_village;
    private LinearLayout linear_district, linear_mandal, linear_city_town, linear_survey,linear_list,linear_composite;
    /**
     * Filled together in onPostExecute with one entry per JSON object, so index i of each list
     * describes the same record. list_survey_code differs: it holds a "Select" entry at index 0,
     * so its indexes run one ahead of the others.
     */
    private List<String> list_sno,list_ward_block,list_locality,list_land,list_ground,list_first,list_other,list_classification,list_doorno,list_survey_code,list_effective;
    private Myadpter myAdapter;
    private ListView listView_mvsDetails;
    private Spinner spin_survey;
    /**
     * Trimmed list_survey_code value for the chosen spinner position; stays "" until a position
     * above 0 is picked.
     */
    private String survey_code="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_mvs_unitrates);
        // Views must be bound before the flag checks below change their visibility and text.
        initFormViews();

        SharedPreferences details=getSharedPreferences("MVS-Details",Context.MODE_PRIVATE);
        isHYD=details.getString("isHYD","");
        isAgri=details.getString("isAgri","");
        dcode=details.getString("dcode","");
        dname=details.getString("dname","");
        mcode=details.getString("mcode","");
        mname=details.getString("mname","");
        vcode=details.getString("vcode","");
        vname=details.getString("vname","");
        locality_code=details.getString("locality_code","");
        locality_name=details.getString("locality_name","");

        // Debug logging runs only when Utility.showFlags is 1.
        if(Utility.showFlags==1){
            Log.i("dcode====",""+dcode);
        }

        // Any other isAgri value leaves the header text from the layout.
        if(isAgri.equalsIgnoreCase("Non")){
            txt_header1.setText("Unit Rates-Locality Wise");
        } else if(isAgri.equalsIgnoreCase("Agri")){
            txt_header1.setText("Unit Rates-Village Wise");
        }

        // Only these three flag pairs change the layout; any other pair, including the empty
        // defaults, keeps the layout's own visibility, with the survey row hidden by
        // initFormViews. The compare ignores case, so isHYD "NO" with isAgri "agri" still takes
        // the third branch.
        if (isHYD.equalsIgnoreCase("No") && isAgri.equalsIgnoreCase("Non")) {
            linear_district.setVisibility(View.VISIBLE);
            linear_mandal.setVisibility(View.VISIBLE);
            linear_city_town.setVisibility(View.VISIBLE);
            txt_district.setText(dname);
            txt_mandal.setText(mname);
            txt_village.setText(vname);
        } else if (isHYD.equalsIgnoreCase("Yes") && isAgri.equalsIgnoreCase("Non")) {
            linear_mandal.setVisibility(View.GONE);
            linear_city_town.setVisibility(View.GONE);
            linear_survey.setVisibility(View.GONE);
            txt_district.setText(dname);
        } else if (isHYD.equalsIgnoreCase("No") && isAgri.equalsIgnoreCase("Agri")) {
            linear_district.setVisibility(View.VISIBLE);
            linear_mandal.setVisibility(View.VISIBLE);
            linear_city_town.setVisibility(View.VISIBLE);
            linear_survey.setVisibility(View.VISIBLE);
            txt_district.setText(dname);
            txt_mandal.setText(mname);
            txt_village.setText(vname);
            txt_head2.setText("Habitation");
            txt_head3.setText("Nature Of Use");
            linear_composite.setVisibility(View.GONE);
            txt_head6.setVisibility(View.GONE);
            txt_head8.setVisibility(View.GONE);

        }

        // The fetch starts only when Utility reports a connection; otherwise the list gets no
        // adapter and only the alert is shown.
        if(Utility.isConnectingToInternet(this)){
            new AsyncTask_MVSDetails().execute();
        } else{
            Utility.getAlertNetNotConneccted(this,"Internet Connection");
        }

    }

    /**
     * Binds the toolbar and every view the activity later touches. The action bar shows a custom
     * title view and a back arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
     */
    private void initFormViews(){
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back
        // button
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_mvs));

        linear_district=(LinearLayout)findViewById(R.id.linear_district);
        linear_mandal=(LinearLayout)findViewById(R.id.linear_mandal);
        linear_city_town=(LinearLayout)findViewById(R.id.linear_city_town);
        linear_survey=(LinearLayout)findViewById(R.id.linear_survey);
        linear_list=(LinearLayout)findViewById(R.id.linear_list);
        linear_composite=(LinearLayout)findViewById(R.id.linear_composite);

        txt_district=(TextView)findViewById(R.id.txt_district);
        txt_mandal=(TextView)findViewById(R.id.txt_mandal);
        txt_village=(TextView)findViewById(R.id.txt_village);

        spin_survey=(Spinner) findViewById(R.id.spin_survey);
        // The activity handles spinner events itself, so onItemSelected checks which view fired.
        spin_survey.setOnItemSelectedListener(this);

        listView_mvsDetails=(ListView)findViewById(R.id.listView_mvsDetails);

        txt_header1=(TextView)findViewById(R.id.txt_header1);
        txt_head1=(TextView)findViewById(R.id.txt_head1);
        txt_head2=(TextView)findViewById(R.id.txt_head2);
        txt_head3=(TextView)findViewById(R.id.txt_head3);
        txt_head4=(TextView)findViewById(R.id.txt_head4);
        txt_head6=(TextView)findViewById(R.id.txt_head6);
        txt_head7=(TextView)findViewById(R.id.txt_head7);
        txt_head8=(TextView)findViewById(R.id.txt_head8);

        // The survey row starts hidden and becomes visible only in the No/Agri branch of onCreate.
        linear_survey.setVisibility(View.GONE);
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {
        if (parent==spin_survey) {
            spin_survey_pstn=pos;
            // Position 0 is the "Select" placeholder. A Spinner reports a selection as soon as an
            // adapter is set, so skipping 0 keeps the screen from leaving on load. Picking
            // position 2 reads list_survey_code.get(2), which came from the second JSON object.
            if (pos>0) {
                survey_code=list_survey_code.get(pos).trim();
                if(Utility.showFlags==1){
                    Log.i("survey_code===",""+survey_code);
                }
                // The new screen replaces this one, since finish() removes this activity from the
                // back stack.
                Intent go_to_all_request_details_screen = new Intent(getApplicationContext(), MVS_GetDetails.class);
                startActivity(go_to_all_request_details_screen);
                finish();
            }
        }
    }

    /**
     * List adapter over the activity's list fields. It keeps no data of its own and reads the
     * lists by row position, so they must be filled before it is attached.
     */
    public class Myadpter extends BaseAdapter {
        Context mContext;
        LayoutInflater inflater;
        public class ViewHolder {
            TextView txt_list_head1,txt_list_head2,txt_list_head3,txt_list_head4,txt_list_head5,txt_list_head6,txt_list_head7,txt_list_head8,txt_list_head9,txt_list_head10;
            LinearLayout linear_txt_list_head10;

        }
        @Override
        public int getCount()
        {
            // The row count comes from list_sno, which gets one entry per JSON object; every other
            // list has the same count except list_survey_code.
            return list_sno.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the position itself rather than a record; data is reached by indexing the
            // lists.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }
        public Myadpter(Context c)
        {
            mContext = c;
            inflater = LayoutInflater.from(mContext);

        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final ViewHolder holder;
            // A fresh row is inflated and its views cached in a holder; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null)
            {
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
                holder.txt_list_head9 = (TextView) convertView.findViewById(R.id.txt_list_head9);
                holder.txt_list_head10 = (TextView) convertView.findViewById(R.id.txt_list_head10);
                holder.linear_txt_list_head10 = (LinearLayout) convertView.findViewById(R.id.linear_txt_list_head10);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            // Columns 1 to 9 come from the lists at the same index; txt_list_head10 gets no text
            // here and serves only as a click target.
            holder.txt_list_head1.setText(list_sno.get(position));
            holder.txt_list_head2.setText(list_ward_block.get(position));
            holder.txt_list_head3.setText(list_locality.get(position));
            holder.txt_list_head4.setText(list_land.get(position));
            holder.txt_list_head5.setText(list_ground.get(position));
            holder.txt_list_head6.setText(list_first.get(position));
            holder.txt_list_head7.setText(list_other.get(position));
            holder.txt_list_head8.setText(list_classification.get(position));
            holder.txt_list_head9.setText(list_effective.get(position));

            // There is no branch that restores visibility. Recycled rows still come out
            // consistent, because both flags are set once in onCreate, so every row takes the same
            // branch.
            if(isHYD.equalsIgnoreCase("No") && isAgri.equalsIgnoreCase("Agri")){
                holder.txt_list_head5.setVisibility(View.GONE);
                holder.txt_list_head6.setVisibility(View.GONE);
                holder.txt_list_head7.setVisibility(View.GONE);
                holder.txt_list_head8.setVisibility(View.GONE);
                holder.linear_txt_list_head10.setVisibility(View.GONE);
            }

            // A listener is set each time the row is bound and replaces the earlier one; every row
            // opens the same MVS_GetDetails screen whatever its position.
            holder.txt_list_head10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent go_to_all_request_details_screen = new Intent(getApplicationContext(),MVS_GetDetails.class);
                    startActivity(go_to_all_request_details_screen);
                    finish();
                }
            });
            return convertView;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Quit hands control to Utility's sign-out dialog and passes this class.
            case R.id.Quit:
                Utility.callSignOutCustomAlert(this, MVS_UnitRates.class);
                return true;

            // The toolbar arrow starts MarketValueSearch and closes this screen instead of relying
            // on the back stack.
            case android.R.id.home:
                Intent settings = new Intent(
                        getApplicationContext(),
                        MarketValueSearch.class);
                startActivity(settings);
                finish();
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu items
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
    @Override
    public void onBackPressed() {
        // Both the back key and the system back action end here, so leaving by back lands on
        // MarketValueSearch.
        super.onBackPressed();
        Intent home_screen=new Intent(getApplicationContext(), MarketValueSearch.class);
        startActivity(home_screen);
        finish();
    }
    /**
     * Runs the request off the UI thread. The result is carried in transNO rather than in the
     * return value, and onPostExecute reads it after the background step ends.
     */
    private class AsyncTask_MVSDetails extends AsyncTask<String, String, String> {

        /**
         * Shown in onPreExecute and dismissed in doInBackground, then dismissed again in
         * onPostExecute if it is still showing.
         */
        private ProgressDialog progDailog;

        /**
         * Holds either the full response body or, on any exception, e.toString(); onPostExecute
         * tells the two apart by the text before the first colon.
         */
        private String transNO="";
        private int responseCode=0;
        @Override
        protected void onPreExecute()
        {
            // setCancelable(false) keeps the back key and outside touches from closing the dialog
            // while the request runs.
            progDailog = new ProgressDialog(MVS_UnitRates.this);
            progDailog.setMessage("Loading...");
            progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDailog.setCancelable(false);
            progDailog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            HttpURLConnection urlConnection = null;
            BufferedReader br = null;
            try {

                // The Basic credential is the Base64 form of a fixed literal pair, sent in a
                // header named "autho".
                String authStringEnc = Base64.encodeToString(("USERNAME" + ":" + "PASSWORD").getBytes(), Base64.NO_CLOSE);
                System.out.println("url ::" +Utility.url_eChallan_Bookings+getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("mobile","")+"/358240051111110");
                // The URL is the Utility base, then the mobile number saved in "UserDetails", then
                // a fixed trailing segment; a missing mobile leaves that part of the path empty.
                URL url = new URL(Utility.url_eChallan_Bookings+getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("mobile","")+"/358240051111110");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                urlConnection.setRequestProperty("autho", "Basic " + authStringEnc);

                // The body carries the six flags and codes read in onCreate, each as a JSON
                // string.
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("isAgri", isAgri);
                jsonParam.put("isHYD", isHYD);
                jsonParam.put("dcode", dcode);
                jsonParam.put("mcode", mcode);
                jsonParam.put("vcode", vcode);
                jsonParam.put("locality_code", locality_code);

                String input = jsonParam.toString();
                System.out.println("input  :" + input);
                // setDoOutput must come before getOutputStream, which sends the body;
                // getResponseCode then waits for the server reply.
                urlConnection.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.writeBytes(input);
                os.flush();
                os.close();
                responseCode=urlConnection.getResponseCode();

                // Only HTTP 201 counts as success. Any other code throws, and the catch below
                // stores the exception text in transNO.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:" + responseCode);
                } else {
                    System.out.println("responseCode Status:" +responseCode);
                    br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    String output="";

                    StringBuffer sb = new StringBuffer();
                    // Lines are joined with no separator because readLine drops line ends; a JSON
                    // body parses the same either way.
                    while ((output = br.readLine()) != null) {
                        sb.append(output);
                    }
                    transNO=sb.toString();
                    if(Utility.showFlags==1){
                        System.out.println("responseCode==1:" +transNO);
                    }
                    br.close();

                }

                urlConnection.disconnect();

                progDailog.dismiss();

            } catch (Exception e) {
                // e.toString() gives the exception class name, followed by ": " and the message
                // when there is one. A failed DNS lookup, for example, yields text starting
                // "java.net.UnknownHostException:", which onPostExecute matches.
                transNO = e.toString();
                progDailog.dismiss();
            } finally {
                // Runs on success and failure alike; the reader and connection may already be
                // closed above, so these calls can repeat earlier ones.
                Utility.closeQuietly(br);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // The return value is unused; onPostExecute reads transNO instead.
            return null;
        }

        @Override
        protected void onPostExecute(String doInBackgroundResult) {
            if (progDailog != null && progDailog.isShowing()) {
                progDailog.dismiss();
            }

            // the text before the first colon tells whether the response is an error name
            String part1 = transNO.split(":")[0];
            if (Utility.showFlags == 1) {
                Log.i("part1==", "" + part1);
            }

            // A body starting [{"reference_no":... gives part1 [{"reference_no", which matches no
            // exception name and falls through to the parse branch; UnknownHostException text gets
            // the technical-issue alert.
            if (part1.equalsIgnoreCase("java.io.FileNotFoundException")
                    || part1.equalsIgnoreCase("java.net.UnknownHostException")
                    || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")
            ) {
                Utility.getAlertMsgEnter_TechnicalIssue(MVS_UnitRates.this, "Technical Issue..Please try after some time");
            } else if (part1.equalsIgnoreCase("java.net.ConnectException")
                    || part1.equalsIgnoreCase("java.net.SocketTimeoutException")
                    || part1.equalsIgnoreCase("java.net.SocketException")) {
                // Connection, timeout and socket errors get the network alert instead.
                Utility.getAlertMsgEnter_NetworkIssue(MVS_UnitRates.this, "Your network strength is weak, Please check it..");
            } else {
                try {
                    // An HTML error page starting <!DOCTYPE HTML PUBLIC "-//... splits to the text
                    // before "-//", which is exactly the string compared below. Such pages
                    // therefore get a short toast instead of a parse attempt.
                    String part3 = part1.split("-//")[0];
                    if (Utility.showFlags == 1) {
                        Log.i("part3==", "" + part3);
                    }
                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        Toast.makeText(getApplicationContext(), "Something went wrong..try again", Toast.LENGTH_SHORT).show();

                    } else {
                        try {
                            // Text left by a non-201 response or a failed request fails to parse
                            // here and ends in the catch below, which shows a message.
                            JSONArray jarray = new JSONArray(transNO);

                            // An empty array shows "No records" and attaches no adapter.
                            if (jarray.length() > 0) {
                                // Fresh lists replace any earlier ones, so the adapter never sees
                                // a mix of old and new rows.
                                list_sno=new ArrayList<String>();
                                list_ward_block=new ArrayList<String>();
                                list_locality=new ArrayList<String>();
                                list_land=new ArrayList<String>();
                                list_ground=new ArrayList<String>();
                                list_first=new ArrayList<String>();
                                list_other=new ArrayList<String>();
                                list_classification=new ArrayList<String>();
                                list_effective=new ArrayList<String>();
                                list_doorno=new ArrayList<String>();
                                list_survey_code=new ArrayList<String>();
                                // The placeholder keeps spinner position 0 free, so record i sits
                                // at position i+1.
                                list_survey_code.add("Select");
                                if (jarray.length() > 0) {
                                    for (int i = 0; i < jarray.length(); i++) {
                                        // getJSONObject and each getString throw JSONException
                                        // when an entry is not an object or a key is missing. The
                                        // inner catch then shows a toast and no adapter is
                                        // attached, though the lists keep the rows read so far.
                                        JSONObject jsonobject = jarray.getJSONObject(i);

                                        if (Utility.showFlags == 1) {
                                            Log.i("jsonobject2==1==", "" + jsonobject);
                                        }

                                        list_ward_block.add(jsonobject.getString("reference_no"));
                                        // Column 3 shows the total with "Rs. " in front, so a
                                        // total of 500 shows as "Rs. 500".
                                        list_locality.add("Rs. "+jsonobject.getString("total"));
                                        list_land.add(jsonobject.getString("remitter_name"));
                                        list_ground.add(jsonobject.getString("remiter_mobileno"));
                                        list_first.add(jsonobject.getString("challan_no"));
                                        list_other.add(jsonobject.getString("online_status"));
                                        // Only the first whitespace-separated token is converted,
                                        // so a date followed by a time passes just the date part
                                        // to Utility.reverse_dateConversion.
                                        list_classification.add(Utility.reverse_dateConversion(jsonobject.getString("challan_date").split("\\s+")[0]));
                                        list_effective.add(jsonobject.getString("word_rupees"));
                                        list_doorno.add(jsonobject.getString("word_rupees"));
                                        // Spinner entries use the same word_rupees text as column
                                        // 9, one per record after "Select".
                                        list_survey_code.add(jsonobject.getString("word_rupees"));
                                        // Serial numbers start at 1 for display.
                                        list_sno.add(String.valueOf(i+1));

                                    }
                                }

                                // The spinner gets entries only in the No/Agri case, the only case
                                // where onCreate shows the survey row.
                                if(isHYD.equalsIgnoreCase("No") && isAgri.equalsIgnoreCase("Agri")) {
                                    ArrayAdapter surveyAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_survey_code);
                                    spin_survey.setAdapter(surveyAdapter);
                                }

                                // A new adapter is attached after each successful parse and reads
                                // the list fields that were just replaced.
                                myAdapter = new Myadpter(MVS_UnitRates.this);
                                listView_mvsDetails.setAdapter(myAdapter);

                                myAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Something went wrong..try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // This covers failures outside JSON parsing; parse errors are caught by the
                    // inner block, which shows its own message.
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
    /**
     * Nothing needs doing when the selection clears; onItemSelected already ignores the
     * placeholder.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
