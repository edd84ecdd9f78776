/*
 * Drives a cascade of server lookups from spinner choices. onCreate loads the districts, a
 * district choice loads its SROs plus either its localities or its mandals, and a mandal choice
 * loads its villages. onItemSelected keeps each spinner's position and code in fields, which
 * showFormViews, validate and the submit handler read later. Every list starts with a placeholder
 * at index 0, so spinner positions index the lists directly. On submit, validate must pass before
 * the chosen search's inputs are stored and the result screen is opened. isHYD, which tests
 * distCode, switches the form between locality and mandal-village selection.
 */
package org.ts.nic.card.online_services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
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
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

/**
 * Search form for registered document details. spin_reg_det_of picks the search: 1 by document
 * number (district, SRO, document no., year), 2 by survey / plot number, 3 by apartment / flat
 * (district, mandal and village, or for Hyderabad the locality). reg_Selection is that position
 * minus one (0, 1, 2). The inputs are written to the "RDD-Details" preferences under the keys
 * RegDocDetails_OP reads, and RegDocDetails_OP is opened.
 * Districts, SROs, mandals, villages and localities come from the server; the names of mandals,
 * villages and localities serve as their codes.
 */
public class RegDocDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private TextView toolbar_title;
    private Toolbar mToolbar;
    private Spinner spin_reg_det_of, spin_district, spin_sro, spin_mandal, spin_village, spin_locality;
    private LinearLayout linear_document_no, linear_mandal_village, linear_locality, linear_plots, linear_apartments;
    private EditText ed_document_no, ed_reg_year, ed_survey_no1, ed_survey_no2, ed_plot_no, ed_survey_no_list,
            ed_apartment_name, ed_flat_no, ed_ward_no, ed_block_no, ed_door_no;
    private Button btn_submit;

    /**
     * The id and name lists are index-aligned with each other and with their spinner, and are
     * rebuilt by the district and SRO tasks.
     */
    private List<String> list_reg_det_of, list_dist_id, list_dist_name, list_sro_id, list_sro_name;
    /**
     * Name lists for the place spinners, read by spinner position; the names double as codes.
     */
    private List<String> list_mand_name = new ArrayList<>(), list_vill_name = new ArrayList<>(), list_locality_name = new ArrayList<>();
    /**
     * The last selected position of each spinner; 0 means the placeholder, which validate treats
     * as missing.
     */
    private int spin_reg_det_of_pstn = 0, spin_dist_pstn = 0, spin_sro_pstn = 0, spin_mand_pstn = 0, spin_vill_pstn = 0, spin_locality_pstn = 0;
    /**
     * Codes of the current choices. Each stays empty until a real entry is picked and is reset by
     * clearPlaces or the SRO task when the district changes.
     */
    private String distCode = "", sroCode = "", mandCode = "", villCode = "", localityCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_reg_doc_details);

        // Views and listeners must be bound before the district load or the click listener can use
        // them.
        initFormViews();

        // Without a connection the district spinner gets no entries, so spin_dist_pstn stays 0 and
        // validate stops at District.
        if (Utility.isConnectingToInternet(this)) {
            new AsyncTask_District().execute();
        } else {
            Utility.getAlertNetNotConneccted(this, "Internet Connection");
        }

        btn_submit.setOnClickListener(view -> {
            if (!validate()) {
                return;
            }
            // Example: Survey / Plot No. is spinner position 2, which gives reg_Selection 1, so
            // the place codes and the four survey and plot fields are stored.
            int reg_Selection = spin_reg_det_of_pstn - 1;
            // commit() writes synchronously, so RegDocDetails_OP reads these values when it starts.
            SharedPreferences.Editor editor = getSharedPreferences("RDD-Details", MODE_PRIVATE).edit();
            // Clearing first drops the keys of an earlier search, so a document number from search
            // 1 is not left behind when search 2 is submitted.
            editor.clear();
            editor.putInt("reg_Selection", reg_Selection);
            editor.putString("spin_reg_det_of_pstn", String.valueOf(spin_reg_det_of_pstn));
            editor.putString("isHYD", isHYD() ? "Yes" : "No");
            editor.putString("distCode", distCode);
            if (reg_Selection == 0) {
                editor.putString("sroCode", sroCode);
                editor.putString("document_no", ed_document_no.getText().toString().trim());
                editor.putString("reg_year", ed_reg_year.getText().toString().trim());
            } else {
                // All three place codes are stored. clearPlaces has emptied the ones this district
                // does not use, so for Hyderabad mandCode and villCode are empty, and otherwise
                // localityCode is.
                editor.putString("localityCode", localityCode);
                editor.putString("mandCode", mandCode);
                editor.putString("villCode", villCode);
                if (reg_Selection == 1) {
                    editor.putString("survey_no1", ed_survey_no1.getText().toString().trim());
                    editor.putString("survey_no2", ed_survey_no2.getText().toString().trim());
                    editor.putString("plot_no", ed_plot_no.getText().toString().trim());
                    editor.putString("survey_no_list", ed_survey_no_list.getText().toString().trim());
                } else {
                    editor.putString("apartment_name", ed_apartment_name.getText().toString().trim());
                    editor.putString("flat_no", ed_flat_no.getText().toString().trim());
                    editor.putString("ward_no", ed_ward_no.getText().toString().trim());
                    editor.putString("block_no", ed_block_no.getText().toString().trim());
                    editor.putString("door_no", ed_door_no.getText().toString().trim());
                }
            }
            editor.commit();

            // The result screen takes its input only from the preferences written above; no extras
            // are put on the intent.
            startActivity(new Intent(RegDocDetails.this, RegDocDetails_OP.class));
            finish();
        });
    }

    /**
     * True only for the district code treated as Hyderabad, compared ignoring case. It picks
     * locality over mandal and village in showFormViews, clearPlaces and validate, and sets the
     * isHYD preference.
     */
    private boolean isHYD() {
        return distCode.equalsIgnoreCase("16_1");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Position 0 is the "Select" placeholder in every list.
        if (parent == spin_reg_det_of) {
            // Position 0 hides every input group.
            spin_reg_det_of_pstn = pos;
            showFormViews();
        } else if (parent == spin_district) {
            spin_dist_pstn = pos;
            // Choosing the placeholder only records position 0, which validate rejects.
            if (pos > 0) {
                // distCode must be set before clearPlaces and showFormViews, because both branch
                // on isHYD.
                distCode = list_dist_id.get(pos);
                clearPlaces();
                showFormViews();
                if (Utility.isConnectingToInternet(RegDocDetails.this)) {
                    // The SRO list is loaded for every district, though validate requires an SRO
                    // only for search 1.
                    new AsyncTask_SROList().execute();
                } else {
                    Utility.getAlertNetNotConneccted(this, "Internet Connection");
                }
            }
        } else if (parent == spin_sro) {
            spin_sro_pstn = pos;
            if (pos > 0) {
                sroCode = list_sro_id.get(pos);
            }
        } else if (parent == spin_mandal) {
            spin_mand_pstn = pos;
            if (pos > 0) {
                // The mandal name is its code and goes into the village URL; Uri.encode escapes
                // it, so a space becomes %20.
                mandCode = list_mand_name.get(pos);
                // The old village belongs to the previous mandal, so its position and code are
                // cleared before the new list loads.
                spin_vill_pstn = 0;
                villCode = "";
                new AsyncTask_Places(RegDocDetails.this, Utility.url_VillageList + Uri.encode(distCode) + "/" + Uri.encode(mandCode), spin_village, list_vill_name).execute();
            }
        } else if (parent == spin_village) {
            spin_vill_pstn = pos;
            if (pos > 0) {
                villCode = list_vill_name.get(pos);
            }
        } else if (parent == spin_locality) {
            spin_locality_pstn = pos;
            if (pos > 0) {
                localityCode = list_locality_name.get(pos);
            }
        }
    }

    /**
     * Nothing is reset here, so positions and codes keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows the input group of the chosen search, and for searches 2 and 3 either the locality
     * (Hyderabad) or the mandal and village row.
     */
    private void showFormViews() {
        // Every group is hidden first so that switching the search type never leaves an earlier
        // group showing.
        linear_document_no.setVisibility(View.GONE);
        linear_plots.setVisibility(View.GONE);
        linear_apartments.setVisibility(View.GONE);
        linear_mandal_village.setVisibility(View.GONE);
        linear_locality.setVisibility(View.GONE);
        if (spin_reg_det_of_pstn == 1) {
            linear_document_no.setVisibility(View.VISIBLE);
        } else if (spin_reg_det_of_pstn == 2 || spin_reg_det_of_pstn == 3) {
            if (spin_reg_det_of_pstn == 2) {
                linear_plots.setVisibility(View.VISIBLE);
            } else {
                linear_apartments.setVisibility(View.VISIBLE);
            }
            // The place row waits for a district because isHYD needs distCode to choose between
            // locality and mandal-village.
            if (spin_dist_pstn > 0) {
                if (isHYD()) {
                    linear_locality.setVisibility(View.VISIBLE);
                } else {
                    linear_mandal_village.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Clears the place of the previous district and loads the new one's mandals, or for Hyderabad
     * its localities.
     */
    private void clearPlaces() {
        // The positions and codes of the previous district's places are cleared, so none of them
        // can pass validation or be submitted for the new district.
        spin_mand_pstn = 0;
        spin_vill_pstn = 0;
        spin_locality_pstn = 0;
        mandCode = "";
        villCode = "";
        localityCode = "";
        // The village spinner is emptied because its entries belong to a mandal of the old
        // district; villages load again only after a new mandal is picked.
        spin_village.setAdapter(null);
        if (isHYD()) {
            // The locality URL carries no district part, unlike the mandal URL, which appends the
            // encoded district code.
            new AsyncTask_Places(RegDocDetails.this, Utility.url_LocalityList, spin_locality, list_locality_name).execute();
        } else {
            new AsyncTask_Places(RegDocDetails.this, Utility.url_MandalList + Uri.encode(distCode), spin_mandal, list_mand_name).execute();
        }
    }

    /**
     * Returns false after alerting or focusing the first missing selection or field, in screen
     * order.
     */
    private boolean validate() {
        // Checks run in screen order and stop at the first failure, which gets either an alert or
        // a focused field error.
        if (spin_reg_det_of_pstn == 0) {
            Utility.getAlertMsgSelect(RegDocDetails.this, "Registration Details Of");
            return false;
        }
        if (spin_dist_pstn == 0) {
            Utility.getAlertMsgSelect(RegDocDetails.this, "District");
            return false;
        }
        // Search 1 returns here, so mandal, village and locality are never required for it.
        if (spin_reg_det_of_pstn == 1) {
            if (spin_sro_pstn == 0) {
                Utility.getAlertMsgSelect(RegDocDetails.this, "Sub Registrar Office");
                return false;
            } else if (ed_document_no.length() == 0) {
                ed_document_no.requestFocus();
                ed_document_no.setError("Enter Document No.");
                return false;
            } else if (ed_reg_year.length() != 4) {
                ed_reg_year.requestFocus();
                ed_reg_year.setError("Enter Registration Year");
                return false;
            }
            return true;
        }
        // A Hyderabad district needs only a locality; any other district needs both a mandal and a
        // village.
        if (isHYD()) {
            if (spin_locality_pstn == 0) {
                Utility.getAlertMsgSelect(RegDocDetails.this, "Locality");
                return false;
            }
        } else if (spin_mand_pstn == 0) {
            Utility.getAlertMsgSelect(RegDocDetails.this, "Mandal");
            return false;
        } else if (spin_vill_pstn == 0) {
            Utility.getAlertMsgSelect(RegDocDetails.this, "Village");
            return false;
        }
        // Only the first survey number, the apartment name and the flat number are required; the
        // second survey, plot, survey list, ward, block and door fields may be empty.
        if (spin_reg_det_of_pstn == 2 && ed_survey_no1.length() == 0) {
            ed_survey_no1.requestFocus();
            ed_survey_no1.setError("Enter Survey No.");
            return false;
        } else if (spin_reg_det_of_pstn == 3 && ed_apartment_name.length() == 0) {
            ed_apartment_name.requestFocus();
            ed_apartment_name.setError("Enter Apartment Name");
            return false;
        } else if (spin_reg_det_of_pstn == 3 && ed_flat_no.length() == 0) {
            ed_flat_no.requestFocus();
            ed_flat_no.setError("Enter Flat No.");
            return false;
        }
        return true;
    }

    private void initFormViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_reg_doc_details));

        spin_reg_det_of = (Spinner) findViewById(R.id.spin_reg_det_of);
        spin_district = (Spinner) findViewById(R.id.spin_district);
        spin_sro = (Spinner) findViewById(R.id.spin_sro);
        spin_mandal = (Spinner) findViewById(R.id.spin_mandal);
        spin_village = (Spinner) findViewById(R.id.spin_village);
        spin_locality = (Spinner) findViewById(R.id.spin_locality);
        // One listener serves all six spinners, and onItemSelected tells them apart by parent.
        spin_reg_det_of.setOnItemSelectedListener(this);
        spin_district.setOnItemSelectedListener(this);
        spin_sro.setOnItemSelectedListener(this);
        spin_mandal.setOnItemSelectedListener(this);
        spin_village.setOnItemSelectedListener(this);
        spin_locality.setOnItemSelectedListener(this);

        linear_document_no = (LinearLayout) findViewById(R.id.linear_document_no);
        linear_mandal_village = (LinearLayout) findViewById(R.id.linear_mandal_village);
        linear_locality = (LinearLayout) findViewById(R.id.linear_locality);
        linear_plots = (LinearLayout) findViewById(R.id.linear_plots);
        linear_apartments = (LinearLayout) findViewById(R.id.linear_apartments);

        ed_document_no = (EditText) findViewById(R.id.ed_document_no);
        ed_reg_year = (EditText) findViewById(R.id.ed_reg_year);
        ed_survey_no1 = (EditText) findViewById(R.id.ed_survey_no1);
        ed_survey_no2 = (EditText) findViewById(R.id.ed_survey_no2);
        ed_plot_no = (EditText) findViewById(R.id.ed_plot_no);
        ed_survey_no_list = (EditText) findViewById(R.id.ed_survey_no_list);
        ed_apartment_name = (EditText) findViewById(R.id.ed_apartment_name);
        ed_flat_no = (EditText) findViewById(R.id.ed_flat_no);
        ed_ward_no = (EditText) findViewById(R.id.ed_ward_no);
        ed_block_no = (EditText) findViewById(R.id.ed_block_no);
        ed_door_no = (EditText) findViewById(R.id.ed_door_no);

        btn_submit = (Button) findViewById(R.id.btn_submit);

        // The position of each entry is spin_reg_det_of_pstn; reg_Selection is that minus one.
        list_reg_det_of = new ArrayList<>();
        list_reg_det_of.add("Select");
        list_reg_det_of.add("Document No.");
        list_reg_det_of.add("Survey / Plot No.");
        list_reg_det_of.add("Apartment / Flat");
        spin_reg_det_of.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_reg_det_of));
    }

    /**
     * Loads the district list (Utility.url_DistrictList) into spin_district.
     */
    private class AsyncTask_District extends AsyncTask_WebService {

        AsyncTask_District() {
            super(RegDocDetails.this, Utility.url_DistrictList, "", "");
        }

        @Override
        void onResult(JSONArray array) {
            try {
                // Both lists are rebuilt with placeholder id "0" and name "Select" at index 0, so
                // a spinner position indexes both directly.
                list_dist_id = new ArrayList<>();
                list_dist_name = new ArrayList<>();
                list_dist_id.add("0");
                list_dist_name.add("Select");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    list_dist_id.add(obj.getString("distCode"));
                    list_dist_name.add(obj.getString("distName"));
                }
                spin_district.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_dist_name));
            } catch (JSONException e) {
                // On a JSON error only a message is shown and the district spinner is left as it
                // was.
                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(""), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the SRO list of the chosen district (Utility.url_SROListNew + district code) into
     * spin_sro.
     */
    private class AsyncTask_SROList extends AsyncTask_WebService {

        AsyncTask_SROList() {
            super(RegDocDetails.this, Utility.url_SROListNew, distCode, "");
        }

        @Override
        void onResult(JSONArray array) {
            try {
                list_sro_id = new ArrayList<>();
                list_sro_name = new ArrayList<>();
                list_sro_id.add("0");
                list_sro_name.add("Select");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    list_sro_id.add(obj.getString("sroCode"));
                    list_sro_name.add(obj.getString("sroName"));
                }
                // The new district's SROs replace the old list, so the earlier SRO choice is
                // cleared before the adapter is set.
                spin_sro_pstn = 0;
                sroCode = "";
                spin_sro.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_sro_name));
            } catch (JSONException e) {
                // The adapter still gets the partly filled list, which holds at least the
                // placeholder added before the loop.
                spin_sro.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_sro_name));
                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(""), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Quit opens the sign-out alert, Up returns to the dashboard and closes this form, and
        // other items return false.
        switch (item.getItemId()) {
            case R.id.Quit:
                Utility.callSignOutCustomAlert(RegDocDetails.this, RegDocDetails.class);
                return true;
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
                finish();
                return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onBackPressed so that it reaches the dashboard, as Up does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is started and this form
        // finished.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        finish();
    }
}
