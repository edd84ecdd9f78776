package org.ts.nic.card.online_services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.utilities.Utility;

/**
 * The Know-your-SRO form. KnowYourJuridictionSRO supplies the district list and the Hyderabad
 * locality / ward-block switch; this screen adds the mandal and village lists, a Submit that finds
 * the Sub Registrar Office for the chosen place, writes it to the "SRO-Details" preferences and
 * opens KnowYourSRO_OP. The mandal and village lists and the office serving the place (its name,
 * address and phone) come from the server.
 * Up and Back go to OS_Dashboard when started with hmr_dashboard "os_dashboard", else to
 * MainActivity.
 */
public class KnowYourSRO extends KnowYourJuridictionSRO {

    private Button btn_submit;
    private TextInputLayout txtLay_village, txtLay_locality, txtLay_ward_no, txtLay_block_no;
    private String hmr_dashboard = "";
    /**
     * The place sent to the server: distCode with mandCode and villCode, or localityCode, or
     * ward_no and block_no.
     */
    private JSONObject place = new JSONObject();

    private ArrayList<String> list_mand_name = new ArrayList<>(), list_vill_name = new ArrayList<>();
    private String selectedMandal = "", selectedVillage = "";

    /**
     * KnowYourJuridictionSRO sets its form layout; this screen shows that form in
     * frame_know_sro_form, above the Submit button.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.os_activity_know_your_sro);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.frame_know_sro_form), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getStringExtra("hmr_dashboard") != null) {
            hmr_dashboard = getIntent().getStringExtra("hmr_dashboard");
        }

        btn_submit = findViewById(R.id.btn_submit);
        txtLay_village = findViewById(R.id.txtLay_village);
        txtLay_locality = findViewById(R.id.txtLay_locality);
        txtLay_ward_no = findViewById(R.id.txtLay_ward_no);
        txtLay_block_no = findViewById(R.id.txtLay_block_no);

        // The district pick of KnowYourJuridictionSRO still runs first; the mandal list of the
        // district is filled after it.
        AdapterView.OnItemClickListener districtPick = spin_district.getOnItemClickListener();
        spin_district.setOnItemClickListener((parent, view, position, id) -> {
            districtPick.onItemClick(parent, view, position, id);
            if (position > 0) {
                selectedMandal = "";
                selectedVillage = "";
                spin_mandal.setText("");
                spin_village.setText("");
                if (!isHYD()) {
                    new AsyncTask_Places(KnowYourSRO.this, Utility.url_MandalList + Uri.encode(selectedDistrictCode), spin_mandal, list_mand_name).execute();
                }
            }
        });

        // Position 0 is the "Select" placeholder in the mandal and village lists.
        spin_mandal.setOnItemClickListener((parent, view, position, id) -> {
            if (position > 0) {
                selectedMandal = list_mand_name.get(position);
                selectedVillage = "";
                spin_village.setText("");
                txtLay_village.setVisibility(View.VISIBLE);
                new AsyncTask_Places(KnowYourSRO.this, Utility.url_VillageList + Uri.encode(selectedDistrictCode) + "/" + Uri.encode(selectedMandal), spin_village, list_vill_name).execute();
            }
        });

        spin_village.setOnItemClickListener((parent, view, position, id) -> {
            if (position > 0) {
                selectedVillage = list_vill_name.get(position);
            }
        });

        btn_submit.setOnClickListener(v -> {
            if (!validate()) {
                return;
            }
            if (Utility.isConnectingToInternet(getApplicationContext())) {
                new AsyncTask_SROLookup().execute();
            } else {
                Utility.getAlertNetNotConneccted(KnowYourSRO.this, "Internet Connection");
            }
        });
    }

    private boolean isHYD() {
        return selectedDistrictCode.equalsIgnoreCase("16_1");
    }

    /**
     * Checks the inputs in form order and puts the place they name into place: for Hyderabad the
     * locality or the ward and block, elsewhere the mandal and village.
     */
    private boolean validate() {
        place = new JSONObject();
        if (selectedDistrictCode.length() == 0) {
            Utility.getAlertMsgSelect(KnowYourSRO.this, "District");
            return false;
        }
        if (isHYD()) {
            if (by_locality_or_ward_block.equals("locality")) {
                String locality = txtLay_locality.getEditText().getText().toString().trim();
                if (locality.length() == 0) {
                    Utility.getAlertMsgEnter(KnowYourSRO.this, "Locality");
                    return false;
                }
                putPlace("localityCode", locality);
            } else if (by_locality_or_ward_block.equals("ward_block")) {
                String ward_no = txtLay_ward_no.getEditText().getText().toString().trim();
                String block_no = txtLay_block_no.getEditText().getText().toString().trim();
                if (ward_no.length() == 0) {
                    Utility.getAlertMsgEnter(KnowYourSRO.this, "Ward No.");
                    return false;
                } else if (block_no.length() == 0) {
                    Utility.getAlertMsgEnter(KnowYourSRO.this, "Block No.");
                    return false;
                }
                putPlace("ward_no", ward_no);
                putPlace("block_no", block_no);
            } else {
                Utility.getAlertMsgSelect(KnowYourSRO.this, "Locality or Ward-Block");
                return false;
            }
        } else {
            if (selectedMandal.length() == 0) {
                Utility.getAlertMsgSelect(KnowYourSRO.this, "Mandal");
                return false;
            } else if (selectedVillage.length() == 0) {
                Utility.getAlertMsgSelect(KnowYourSRO.this, "Village");
                return false;
            }
            putPlace("mandCode", selectedMandal);
            putPlace("villCode", selectedVillage);
        }
        putPlace("distCode", selectedDistrictCode);
        return true;
    }

    private void putPlace(String key, String value) {
        try {
            place.put(key, value);
        } catch (JSONException e) {
            // a String value is always accepted
        }
    }

    /**
     * Asks the server which Sub Registrar Office serves the place (Utility.url_SROJurisdiction),
     * stores its details in "SRO-Details" and opens KnowYourSRO_OP.
     */
    private class AsyncTask_SROLookup extends AsyncTask_WebService {

        AsyncTask_SROLookup() {
            super(KnowYourSRO.this, Utility.url_SROJurisdiction, "", place.toString());
        }

        @Override
        void onResult(JSONArray result) throws JSONException {
            // The office serving the place, under the keys KnowYourSRO_OP
            // reads: sname, scode, doorno, street, vname, mname, dname,
            // phone, locality_name, wardno, blockno.
            JSONObject sro = result.getJSONObject(0);
            SharedPreferences.Editor editor = getSharedPreferences("SRO-Details", MODE_PRIVATE).edit();
            editor.putString("isHYD", isHYD() ? "Yes" : "No");
            for (Iterator<String> keys = sro.keys(); keys.hasNext(); ) {
                String key = keys.next();
                editor.putString(key, sro.getString(key));
            }
            editor.commit();

            startActivity(new Intent(getApplicationContext(), KnowYourSRO_OP.class));
            finish();
        }
    }

    private void goToParent() {
        if (hmr_dashboard.equalsIgnoreCase("os_dashboard")) {
            startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goToParent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does not call KnowYourJuridictionSRO's onBackPressed, which would open this screen again.
     */
    @Override
    public void onBackPressed() {
        goToParent();
    }
}
