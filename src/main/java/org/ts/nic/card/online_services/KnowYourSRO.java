package org.ts.nic.card.online_services;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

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
 * opens KnowYourSRO_OP. Which office serves a place comes from the asset sro_jurisdiction.csv; the
 * office's name, address and phone from the server's SRO list of the district.
 * Up and Back go to OS_Dashboard when started with hmr_dashboard "os_dashboard", else to
 * MainActivity.
 */
public class KnowYourSRO extends KnowYourJuridictionSRO {

    private Button btn_submit;
    private TextInputLayout txtLay_village, txtLay_locality, txtLay_ward_no, txtLay_block_no;
    private String hmr_dashboard = "";

    /**
     * Rows of sro_jurisdiction.csv for the chosen district: mandal, village, locality, ward no,
     * block no, SRO code.
     */
    private ArrayList<String[]> list_jurisdiction = new ArrayList<>();
    private ArrayList<String> list_mand_name, list_vill_name;
    private String selectedMandal = "", selectedVillage = "";
    private String[] selectedRow;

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
                loadMandals();
            }
        });

        // Position 0 is the "Select" placeholder in the mandal and village lists.
        spin_mandal.setOnItemClickListener((parent, view, position, id) -> {
            if (position > 0) {
                selectedMandal = list_mand_name.get(position);
                selectedVillage = "";
                spin_village.setText("");
                txtLay_village.setVisibility(View.VISIBLE);
                loadVillages();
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
     * Reads the jurisdiction rows of the chosen district and fills the mandal list with each
     * mandal once.
     */
    private void loadMandals() {
        list_jurisdiction = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("sro_jurisdiction.csv")));
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                String[] cols = line.split(",", -1);
                if (cols.length >= 7 && cols[0].equalsIgnoreCase(selectedDistrictCode)) {
                    list_jurisdiction.add(new String[]{cols[1], cols[2], cols[3], cols[4], cols[5], cols[6]});
                }
            }
            reader.close();
        } catch (Exception e) {
            if (Utility.showFlags == 1) {
                Log.i("sro_jurisdiction", e.toString());
            }
        }

        list_mand_name = new ArrayList<>();
        list_mand_name.add("Select");
        for (String[] row : list_jurisdiction) {
            if (row[0].length() > 0 && !list_mand_name.contains(row[0])) {
                list_mand_name.add(row[0]);
            }
        }
        if (list_jurisdiction.size() == 0) {
            Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
        }
        spin_mandal.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_mand_name));
    }

    private void loadVillages() {
        list_vill_name = new ArrayList<>();
        list_vill_name.add("Select");
        for (String[] row : list_jurisdiction) {
            if (row[0].equals(selectedMandal)) {
                list_vill_name.add(row[1]);
            }
        }
        spin_village.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_vill_name));
    }

    /**
     * Checks the inputs in form order and picks the jurisdiction row they name. For Hyderabad the
     * row is found by locality (ignoring case) or by ward and block; elsewhere by mandal and
     * village.
     */
    private boolean validate() {
        selectedRow = null;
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
                for (String[] row : list_jurisdiction) {
                    if (row[2].equalsIgnoreCase(locality)) {
                        selectedRow = row;
                        break;
                    }
                }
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
                for (String[] row : list_jurisdiction) {
                    if (row[3].equals(ward_no) && row[4].equals(block_no)) {
                        selectedRow = row;
                        break;
                    }
                }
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
            for (String[] row : list_jurisdiction) {
                if (row[0].equals(selectedMandal) && row[1].equals(selectedVillage)) {
                    selectedRow = row;
                    break;
                }
            }
        }
        if (selectedRow == null) {
            Utility.getAlert_Info(KnowYourSRO.this, "No Sub Registrar Office found for the given details");
            return false;
        }
        return true;
    }

    /**
     * Asks the server for the SRO list of the district (Utility.url_SROListNew + district code),
     * takes the office whose sroCode is the one of the chosen place, stores it in "SRO-Details" and
     * opens KnowYourSRO_OP.
     */
    private class AsyncTask_SROLookup extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(KnowYourSRO.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String result = Utility.webServiceDoinBackground(Utility.url_SROListNew, selectedDistrictCode, "");
                responseCode = Integer.parseInt(result.split(">>>>")[0]);
                transNO = result.split(">>>>")[1];

                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == 404 || responseCode == 500) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == 404 || responseCode == 500) {
                Utility.getAlertMsg_Technical(KnowYourSRO.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(KnowYourSRO.this);
                } else {
                    try {
                        String exception_message = transNO.split(":")[0];

                        if (exception_message.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(KnowYourSRO.this);
                        } else if (exception_message.equalsIgnoreCase("java.net.ConnectException") || exception_message.equalsIgnoreCase("java.net.SocketTimeoutException") || exception_message.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(KnowYourSRO.this);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(transNO);
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        JSONArray array = new JSONArray(resultFromServer);
                                        JSONObject sro = null;
                                        for (int i = 0; i < array.length(); i++) {
                                            if (array.getJSONObject(i).getString("sroCode").equals(selectedRow[5])) {
                                                sro = array.getJSONObject(i);
                                                break;
                                            }
                                        }
                                        if (sro == null) {
                                            Utility.getAlert_Info(KnowYourSRO.this, "No Sub Registrar Office found for the given details");
                                            return;
                                        }

                                        // The office's address and phone keys may be absent; they
                                        // are then shown empty.
                                        SharedPreferences.Editor editor = getSharedPreferences("SRO-Details", MODE_PRIVATE).edit();
                                        editor.putString("isHYD", isHYD() ? "Yes" : "No");
                                        editor.putString("locality_name", selectedRow[2]);
                                        editor.putString("wardno", selectedRow[3]);
                                        editor.putString("blockno", selectedRow[4]);
                                        // Hyderabad places name no village or mandal; the
                                        // office's own are shown then.
                                        editor.putString("vname", selectedRow[1].length() > 0 ? selectedRow[1] : sro.optString("village", ""));
                                        editor.putString("mname", selectedRow[0].length() > 0 ? selectedRow[0] : sro.optString("mandal", ""));
                                        editor.putString("dname", selectedDistrict);
                                        editor.putString("sname", sro.getString("sroName"));
                                        editor.putString("scode", sro.getString("sroCode"));
                                        editor.putString("doorno", sro.optString("doorNo", ""));
                                        editor.putString("street", sro.optString("street", ""));
                                        editor.putString("phone", sro.optString("phone", ""));
                                        editor.commit();

                                        startActivity(new Intent(getApplicationContext(), KnowYourSRO_OP.class));
                                        finish();
                                    } else {
                                        Utility.get_AlertWithoutClass(KnowYourSRO.this, resultFromServer, true);
                                    }
                                }
                            } catch (JSONException e) {
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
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
