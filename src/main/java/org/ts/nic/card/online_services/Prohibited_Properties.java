/*
 * Collects a district, mandal, village and search criteria, plus a ward and block or a survey
 * number, and passes them to Prohibited_Properties_OP through the "PP-Details" shared preferences.
 * onCreate builds the form and starts the district fetch. Each pick in onItemSelected records its
 * position and code and starts the next background fetch, so choices cascade from district to
 * mandal to village. The three AsyncTask inner classes share the outer fields: they read distCode
 * and mandCode to build request URLs, and they fill the id and name lists and spinner adapters
 * that onItemSelected later indexes by position. Position 0 is always the "Select" placeholder,
 * which valid_PP rejects before submit.
 */
package org.ts.nic.card.online_services;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.utilities.WsUtility;

/**
 * The activity is the selection listener for all four spinners, so onItemSelected tells them apart
 * by comparing the parent view with each spinner field.
 */
public class Prohibited_Properties extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
    private TextView toolbar_title;
    private LinearLayout linear_ward_block, linear_town_survey_no, linear_revenue_survey_no, linear_survey_no, linear_spin_mandal;
    private EditText ed_ward, ed_block, ed_town_surveyno, ed_revenue_surveyno, ed_surveyno;
    private Spinner spin_district, spin_mandal, spin_village, spin_criteria;
    private Button btn_submit;
    private Toolbar mToolbar;
    /**
     * Each id list runs parallel to its name list. Index 0 holds the "0" / "Select" placeholder,
     * and index i of the id list is the code for the label at index i of the spinner, so one
     * spinner position indexes both lists.
     */
    private List<String> list_dist_id, list_dist_name, list_mand_id, list_mand_name, list_vill_id, list_vill_name, list_criteria_code, list_criteria_name;
    /**
     * A position stays 0 until a real entry is picked; valid_PP reads these positions, not the
     * codes, to decide whether something was chosen.
     */
    private int spin_dist_pstn = 0, spin_mand_pstn = 0, spin_vill_pstn = 0, spin_criteria_pstn = 0;
    /**
     * Codes and names keep the value from the latest pick with position above 0. A spinner
     * returning to 0 leaves the old code in place, which valid_PP catches through the position.
     */
    private String distCode = "", distName = "", mandCode = "", mandName = "", villCode = "", villName = "", criteriaCode = "", criteriaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_prohibited_properties);

        initFormViews();

        // With no connection only an alert appears and the district spinner never gets an adapter,
        // so the form cannot get past the district check.
        if (Utility.isConnectingToInternet(this)) {
            new Get_DistrictList().execute();
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }

        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // valid_PP shows its own alert or field error, so a failed check only needs to
                // return.
                if (!valid_PP())
                {
                    return;
                }

                // commit writes synchronously, so the values are stored before the next activity
                // is started below.
                SharedPreferences preferences = getSharedPreferences("PP-Details", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("distCode", distCode);
                editor.putString("distName", distName);
                editor.putString("mandCode", mandCode);
                editor.putString("mnadName", mandName);
                editor.putString("villCode", villCode);
                editor.putString("villName", villName);
                editor.putString("typeOfProp1", villCode);
                editor.putString("typeOfProp2", villName);
                // Prohibited_Properties_OP searches by survey number (reg_Selection 1) or by ward
                // and block (2, criteria 1 and 5); an empty value lists the whole village.
                editor.putInt("reg_Selection", spin_criteria_pstn == 1 || spin_criteria_pstn == 5 ? 2 : 1);
                // Only the field that belongs to the chosen criteria is saved, and the others are
                // stored as "". For example, criteria 3 (Revenue Survey No.) stores ward_no "",
                // block_no "" and survey_no1 from ed_revenue_surveyno, while criteria 5 and 6
                // store "" in all three.
                editor.putString("ward_no", spin_criteria_pstn == 1 ? ed_ward.getText().toString().trim() : "");
                editor.putString("block_no", spin_criteria_pstn == 1 ? ed_block.getText().toString().trim() : "");
                editor.putString("survey_no1", spin_criteria_pstn == 2 ? ed_town_surveyno.getText().toString().trim()
                        : spin_criteria_pstn == 3 ? ed_revenue_surveyno.getText().toString().trim()
                        : spin_criteria_pstn == 4 ? ed_surveyno.getText().toString().trim() : "");
                editor.commit();

                startActivity(new Intent(Prohibited_Properties.this, Prohibited_Properties_OP.class));
                // finish removes the form from the back stack, so going back from the results does
                // not return here.
                finish();
            }
        });


    }

    /**
     * A call with position 0, the "Select" entry, only records the position, because every branch
     * guards its work with pos > 0.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (parent == spin_district) {
            spin_dist_pstn = pos;

            if (spin_dist_pstn > 0) {
                // pos and spin_dist_pstn are equal here, so both parallel lists are read at the
                // same index.
                distCode = list_dist_id.get(pos).trim();
                distName = list_dist_name.get(spin_dist_pstn).trim();


                if (Utility.showFlags == 1)
                    Log.i("distCode==", distCode);

                // Resetting both positions and removing both adapters keeps a mandal or village
                // picked for the previous district from passing valid_PP.
                spin_mand_pstn = 0;
                spin_vill_pstn = 0;
                spin_mandal.setAdapter(null);
                spin_village.setAdapter(null);
                // For district "16_1" the mandal row is hidden and the villages of the whole
                // district are fetched. Any other district shows the row and starts the mandal
                // fetch. A mandal pick then starts the village fetch.
                if (distCode.equals("16_1")) {
                    linear_spin_mandal.setVisibility(View.GONE);
                    // With mandCode "" the village request path ends in the district code and a
                    // bare slash, for example url_VillageList + "16_1" + "/".
                    mandCode = "";
                    new Get_VillageList().execute();
                } else {
                    linear_spin_mandal.setVisibility(View.VISIBLE);
                    if (Utility.isConnectingToInternet(Prohibited_Properties.this)) {
                        new Get_MandalList().execute();
                    } else {
                        Utility.getAlertNetNotConneccted(this, "Internet Connection");
                    }
                }
            }
        }
        if (parent == spin_mandal) {
            spin_mand_pstn = pos;

            if (spin_mand_pstn > 0) {
                mandCode = list_mand_id.get(pos).trim();
                mandName = list_mand_name.get(spin_mand_pstn).trim();
                if (Utility.showFlags == 1)
                    Log.i("mandCode===", "" + mandCode);

                // The village spinner is cleared first, so no village of the old mandal stays
                // picked.
                spin_village.setAdapter(null);
                // The position reset matters because valid_PP checks spin_vill_pstn, and the old
                // village code in villCode stays set until a new village is picked.
                spin_vill_pstn = 0;
                if (Utility.isConnectingToInternet(Prohibited_Properties.this)) {
                    new Get_VillageList().execute();
                } else {
                    Utility.getAlertNetNotConneccted(this, "Internet Connection");
                }
            }
        }
        if (parent == spin_village) {
            spin_vill_pstn = pos;
            if (spin_vill_pstn > 0) {
                villCode = list_vill_id.get(pos).trim();
                villName = list_vill_name.get(spin_vill_pstn).trim();
                if (Utility.showFlags == 1)
                    Log.i("villCode===", "" + villCode);
            }
        }
        // Each real criteria first hides all four input rows with clearFormViews and then shows at
        // most one: 1 shows ward and block, 2 town survey, 3 revenue survey and 4 survey, while 5
        // and 6 show none. Position 0 leaves the rows as they were.
        if (parent == spin_criteria) {
            spin_criteria_pstn = pos;
            if (spin_criteria_pstn > 0) {
                Log.i("spin_criteria_pstn===", "" + spin_criteria_pstn);
                if (spin_criteria_pstn == 1) {
                    clearFormViews();
                    linear_ward_block.setVisibility(View.VISIBLE);
                } else if (spin_criteria_pstn == 2) {
                    clearFormViews();
                    linear_town_survey_no.setVisibility(View.VISIBLE);
                } else if (spin_criteria_pstn == 3) {
                    clearFormViews();
                    linear_revenue_survey_no.setVisibility(View.VISIBLE);
                } else if (spin_criteria_pstn == 4) {
                    clearFormViews();
                    linear_survey_no.setVisibility(View.VISIBLE);
                } else if (spin_criteria_pstn == 5 || spin_criteria_pstn == 6) {
                    clearFormViews();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Hiding a row does not clear its text, but submit reads only the field that matches the
     * chosen criteria, so leftover text in hidden fields is ignored.
     */
    private void clearFormViews() {
        linear_ward_block.setVisibility(View.GONE);
        linear_town_survey_no.setVisibility(View.GONE);
        linear_revenue_survey_no.setVisibility(View.GONE);
        linear_survey_no.setVisibility(View.GONE);
    }

    /**
     * The checks follow form order and stop at the first failure, so the user sees one message at
     * a time. The mandal check is skipped for "16_1", whose mandal row is hidden. EditText length
     * counts spaces, so a field holding only spaces passes here and is then stored trimmed, as "".
     */
    private boolean valid_PP() {
        if (spin_dist_pstn == 0) {
            Utility.getAlertMsgSelect(Prohibited_Properties.this, "District");
            return false;
        }
        if (spin_mand_pstn == 0 && !distCode.equals("16_1")) {
            Utility.getAlertMsgSelect(Prohibited_Properties.this, "Mandal");
            return false;
        }
        if (spin_vill_pstn == 0) {
            Utility.getAlertMsgSelect(Prohibited_Properties.this, "Village");
            return false;
        }
        // Criteria 5 and 6 need no typed value, so they fall through to true.
        if (spin_criteria_pstn == 0) {
            Utility.getAlertMsgSelect(Prohibited_Properties.this, "Criteria");
            return false;
        } else if (spin_criteria_pstn == 1 && ed_ward.length() == 0 ) {
            ed_ward.requestFocus();
            ed_ward.setError("Enter Ward No.");
            return false;
        } else if (spin_criteria_pstn == 1 && ed_block.length() == 0) {
            ed_block.requestFocus();
            ed_block.setError("Enter Block No.");
            return false;
        } else if (spin_criteria_pstn == 2 && ed_town_surveyno.length() == 0) {
            ed_town_surveyno.requestFocus();
            ed_town_surveyno.setError("Enter Town Survey No.");
            return false;
        } else if (spin_criteria_pstn == 3 && ed_revenue_surveyno.length() == 0) {
            ed_revenue_surveyno.requestFocus();
            ed_revenue_surveyno.setError("Enter Revenue Survey No.");
            return false;
        } else if (spin_criteria_pstn == 4 && ed_surveyno.length() == 0) {
            ed_surveyno.requestFocus();
            ed_surveyno.setError("Enter Survey No.");
            return false;
        }
        return true;
    }

    /**
     * This must run before the district fetch in onCreate and before any listener fires, because
     * the tasks and onItemSelected use every view field set here.
     */
    private void initFormViews() {

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The title is set to "" with DISPLAY_SHOW_CUSTOM, and the visible title comes from the
        // toolbar_title TextView set just below.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_prohibited_prop));

        spin_district = (Spinner) findViewById(R.id.spin_district);
        spin_district.setOnItemSelectedListener(this);

        spin_mandal = (Spinner) findViewById(R.id.spin_mandal);
        spin_mandal.setOnItemSelectedListener(this);

        spin_village = (Spinner) findViewById(R.id.spin_village);
        spin_village.setOnItemSelectedListener(this);

        spin_criteria = (Spinner) findViewById(R.id.spin_criteria);
        spin_criteria.setOnItemSelectedListener(this);

        ed_ward = (EditText) findViewById(R.id.ed_ward);
        ed_block = (EditText) findViewById(R.id.ed_block);
        ed_town_surveyno = (EditText) findViewById(R.id.ed_town_surveyno);
        ed_revenue_surveyno = (EditText) findViewById(R.id.ed_revenue_surveyno);
        ed_surveyno = (EditText) findViewById(R.id.ed_surveyno);

        linear_ward_block = (LinearLayout) findViewById(R.id.linear_ward_block);
        linear_town_survey_no = (LinearLayout) findViewById(R.id.linear_town_survey_no);
        linear_revenue_survey_no = (LinearLayout) findViewById(R.id.linear_revenue_survey_no);
        linear_survey_no = (LinearLayout) findViewById(R.id.linear_survey_no);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        linear_spin_mandal = (LinearLayout) findViewById(R.id.linear_spin_mandal);

        // The code list is built only here and is not read elsewhere in this class. Logic in
        // onItemSelected, valid_PP and submit uses the positions 1 to 6 of the name list, so
        // reordering these names changes what each position means in all three.
        list_criteria_code = new ArrayList<String>();
        list_criteria_code.add("0");
        list_criteria_code.add("101");
        list_criteria_code.add("102");
        list_criteria_code.add("103");
        list_criteria_code.add("104");
        list_criteria_code.add("105");
        list_criteria_code.add("106");

        list_criteria_name = new ArrayList<String>();
        list_criteria_name.add("Select");
        list_criteria_name.add("Ward-Block");
        list_criteria_name.add("Town Survey No.");
        list_criteria_name.add("Revenue Survey No.");
        list_criteria_name.add("Survey No.");
        list_criteria_name.add("Ward Wise Details");
        list_criteria_name.add("Survey No. Wise Details");

        ArrayAdapter<String> spin_criteria_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_criteria_name);
        spin_criteria.setAdapter(spin_criteria_adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Quit goes through Utility.callSignOutCustomAlert. The up arrow opens OS_Dashboard and
        // finishes, matching the back key. Any other item returns false, which leaves it to
        // default handling.
        switch (item.getItemId()) {
            case R.id.Quit:
                Utility.callSignOutCustomAlert(Prohibited_Properties.this, Prohibited_Properties.class);
                return true;
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), OS_Dashboard.class);
                startActivity(intent);
                finish();
                return true;
        }

        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so both paths end on the
        // dashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, OS_Dashboard is started explicitly and this activity
        // finishes.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), OS_Dashboard.class);
        startActivity(intent);
        finish();
    }


    /**
     * The response of this request is checked for error text but never parsed. When no error is
     * found, the district list is built from fixed entries in onPostExecute.
     */
    public class Get_DistrictList extends AsyncTask<String, String, String> {
        /**
         * The dialog is not cancelable, which blocks the form while a request is running.
         */
        private ProgressDialog progressDialog;
        private String response_districts;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Prohibited_Properties.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The response goes into a field and doInBackground returns null, so onPostExecute
                // reads the field. If the call throws, the field stays null.
                response_districts = WsUtility.executePostHttps(Utility.url_DistrictList, "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response after url", "" + response_districts);
            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1)
                    Log.i("ERRRORRYUUI", e.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String sresult) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // Errors are detected by text: the part before the first ":" is compared with
                // exception class names. For example, "java.net.SocketTimeoutException: timeout"
                // gives part1 "java.net.SocketTimeoutException" and the network alert. A null
                // response makes split throw, and the outer catch shows the toast.
                String part1 = response_districts.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", "" + part1);
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                    return;
                }
                try {
                    String part3 = part1.split("-//")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part3==", "" + part3);
                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    return;
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Three districts are fixed here, in spinner order: Nalgonda "1", Karimnagar "2" and
            // "16_1". Only "16_1" takes the no-mandal path in onItemSelected and valid_PP.
            try {
                list_dist_id = new ArrayList<String>();
                list_dist_name = new ArrayList<String>();
                list_dist_id.add("0");
                list_dist_name.add("Select");

                list_dist_id.add("1");
                list_dist_id.add("2");
                list_dist_id.add("16_1");
                list_dist_name.add("Nalgonda");
                list_dist_name.add("Karimnagar");
                list_dist_name.add("Hydearbad");

                ArrayAdapter<String> spin_district_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_dist_name);
                spin_district.setAdapter(spin_district_adapter);

            } catch (Exception e) {

            }
        }
    }

    /**
     * This runs only for districts other than "16_1", after a district pick, and fills the mandal
     * spinner from the response.
     */
    public class Get_MandalList extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_mandal;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Prohibited_Properties.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Uri.encode escapes the district code before it is appended to the mandal URL, so
                // reserved characters in a code cannot change the path.
                response_mandal = WsUtility.executePostHttps(Utility.url_MandalList + Uri.encode(distCode), "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response after url", "" + response_mandal);
            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1)
                    Log.i("ERRRORRYUUI", e.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String sresult) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // This uses the same colon-and-doctype classification as the district task. Any of
                // these early returns leaves the mandal spinner without an adapter, so valid_PP
                // stops at Mandal.
                String part1 = response_mandal.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", "" + part1);
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                    return;
                }
                try {
                    String part3 = part1.split("-//")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part3==", "" + part3);
                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    return;
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                list_mand_id = new ArrayList<String>();
                list_mand_name = new ArrayList<String>();
                list_mand_id.add("0");
                list_mand_name.add("Select");

                // The response must be a JSON array of objects that each have a "name" key. That
                // value is used as both the code and the label. A parse error or a missing key
                // jumps to the catch, which shows the entries built so far and a toast.
                JSONArray jsonarray = new JSONArray(response_mandal);
                if (Utility.showFlags == 1)
                    Log.i("jsonarray.length()", "" + jsonarray.length());

                // Mandals are added in array order after "Select". An empty array "[]" leaves only
                // "Select", so no mandal can be picked.
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobj = jsonarray.getJSONObject(i);

                    if (Utility.showFlags == 1)
                        Log.i("jsonarray.length()", "" + jsonarray.length());
                    if (jsonarray.length() > 0) {
                        list_mand_id.add(jsonobj.getString("name"));
                        list_mand_name.add(jsonobj.getString("name"));
                    }
                }
                ArrayAdapter<String> spin_mand_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_mand_name);
                spin_mandal.setAdapter(spin_mand_adapter);

            } catch (Exception e) {
                spin_mandal.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_mand_name));
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This runs from two places: a mandal pick, and a "16_1" district pick where mandCode is "".
     */
    public class Get_VillageList extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_vill;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Prohibited_Properties.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The path is district code, "/", mandal code, each encoded. For a mandal pick,
                // mandCode is the code just stored from list_mand_id.
                response_vill = WsUtility.executePostHttps(Utility.url_VillageList + Uri.encode(distCode) + "/" + Uri.encode(mandCode), "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response after url", "" + response_vill);
            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1)
                    Log.i("ERRRORRYUUI", e.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String sresult) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // This classification matches the other two tasks. An early return leaves the
                // village spinner empty after onItemSelected removed its adapter, so valid_PP
                // reports Village.
                String part1 = response_vill.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", "" + part1);
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                    return;
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                    return;
                }
                try {
                    String part3 = part1.split("-//")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part3==", "" + part3);
                    if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    return;
                }

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                list_vill_id = new ArrayList<String>();
                list_vill_name = new ArrayList<String>();
                list_vill_id.add("0");
                list_vill_name.add("Select");

                // This parses the same way as the mandal list. Each object's "name" becomes both
                // the village code and the label. On any JSON error the village spinner shows the
                // entries built so far.
                JSONArray jsonarray = new JSONArray(response_vill);
                if (Utility.showFlags == 1)
                    Log.i("jsonarray.length()", "" + jsonarray.length());

                // An empty array leaves only "Select" in the village spinner, so the form cannot
                // pass the village check for that mandal.
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobj = jsonarray.getJSONObject(i);

                    if (Utility.showFlags == 1)
                        Log.i("jsonarray.length()", "" + jsonarray.length());
                    if (jsonarray.length() > 0) {
                        list_vill_id.add(jsonobj.getString("name"));
                        list_vill_name.add(jsonobj.getString("name"));
                    }
                }
                ArrayAdapter<String> spin_vill_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_vill_name);
                spin_village.setAdapter(spin_vill_adapter);

            } catch (Exception e) {
                spin_village.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_vill_name));
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
