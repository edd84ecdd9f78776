package org.ts.nic.card.hmr_activities;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class Edit_HinduMarriageForm extends AppCompatActivity {

    ArrayList<String> list_address_id;
    ArrayList<String> list_address_name;
    private AutoCompleteTextView spin_address_proof_bride;
    private AutoCompleteTextView spin_address_proof_groom;
    private AutoCompleteTextView spin_address_proof_wit1;
    private AutoCompleteTextView spin_address_proof_wit2;
    private AutoCompleteTextView spin_address_proof_wit3;

    //===============AsynchTask For Address Proof==================================================//
    // Loads the address document list from the server and fills the address proof dropdowns
    // of the groom, the bride and the three witnesses.
    private class AsyncTask_AddressDocList extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;
        private String typeSpinner;

        public AsyncTask_AddressDocList(String typeSpinner) {
            this.typeSpinner = typeSpinner;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // The response has the form "<responseCode>><body>"
                String response = Utility.webServiceDoinBackground(Utility.url_AddressDocList, "0", "");
                // The response must contain '>' and start with a number; otherwise parsing or the
                // index below throws, and the catch block decides which error is shown.
                responseCode = Integer.parseInt(response.split(">")[0]);
                transNO = response.split(">")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // responseCode is still 404 or 500 here only if it was parsed before the failure.
                // Every other failure sets "999", which onPostExecute reports as a network alert.
                if (responseCode == 404 || responseCode == 500) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // The dialog may already have been dismissed in doInBackground, so it is only
            // dismissed here if it is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == 404 || responseCode == 500) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
            } else {
                try {
                    // If the text before the first ':' is one of the exception names below, the
                    // body is shown as an error and not parsed as JSON.
                    String part1 = transNO.split(":")[0];
                    if (Utility.showFlags == 1)
                        Log.i("part1==", "" + part1);
                    if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {

                        Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);

                    } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                        Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(transNO);
                            if (Utility.showFlags == 1) {
                                Log.i("jsonObject length==", "" + jsonObject.length());
                            }
                            // An empty JSON object leaves the dropdowns unchanged and shows no
                            // alert.
                            if (jsonObject.length() > 0) {
                                statusCode = jsonObject.getString("statusCode");
                                statusMessage = jsonObject.getString("statusMessage");
                                resultFromServer = jsonObject.getString("result");
                                // Both checks are case-insensitive, and both must pass before the
                                // lists are rebuilt.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {

                                    // The lists are recreated on each successful load, so entries
                                    // from an earlier load are dropped.
                                    list_address_id = new ArrayList<String>();
                                    list_address_name = new ArrayList<String>();

                                    // Position 0 is the "Select" placeholder with id "0", so a
                                    // dropdown position maps to the id at the same index. For
                                    // example, two server entries give three items in each list.
                                    list_address_id.add("0");
                                    list_address_name.add("Select");

                                    JSONArray jsonarray = new JSONArray(resultFromServer);

                                    for (int j = 0; j < jsonarray.length(); j++) {
                                        JSONObject jsonobject = jsonarray.getJSONObject(j);
                                        if (Utility.showFlags == 1) {
                                            Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                        }
                                        list_address_id.add(jsonobject.getString("key"));
                                        list_address_name.add(jsonobject.getString("value"));
                                    }

                                    // One adapter is shared by all five address proof fields, so
                                    // they always offer the same choices.
                                    ArrayAdapter<String> addressProofArrayAdapter = new ArrayAdapter<String>(Edit_HinduMarriageForm.this.getApplicationContext(), R.layout.spinner_text,
                                            list_address_name);

                                    spin_address_proof_groom.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_bride.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_wit1.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_wit2.setAdapter(addressProofArrayAdapter);
                                    spin_address_proof_wit3.setAdapter(addressProofArrayAdapter);

                                } else {
                                    // On a non-success status, the server's result text is shown
                                    // as the alert message.
                                    Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer, true);
                                }
                            }
                        } catch (JSONException jsone) {
                            // statusCode is still "" if parsing failed before it was read.
                            Toast.makeText(Edit_HinduMarriageForm.this.getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(Edit_HinduMarriageForm.this.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
