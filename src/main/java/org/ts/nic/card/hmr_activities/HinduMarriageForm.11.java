package org.ts.nic.card.hmr_activities;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

// Background tasks that load the SRO, district, age-proof and address-proof lists
// from the server, store them locally and fill the spinners.
public class HinduMarriageForm extends AppCompatActivity {

    private AutoCompleteTextView spin_age_proof_bride,
            spin_address_proof_bride,
            spin_address_proof_wit1,
            spin_address_proof_wit2,
            spin_address_proof_wit3,
            spin_address_proof_groom,
            spin_age_proof_groom;

    AutoCompleteTextView spin_rgo_district, spin_rgo_sub_registrar;
    /**
     * Sent as it stands by the SRO task, so the request goes out with an empty code if nothing has
     * set it yet.
     */
    String selected_dist_code = "";

    ArrayList<String> list_dist_id;
    ArrayList<String> list_dist_name;

    ArrayList<String> list_sro_id;
    ArrayList<String> list_sro_name;

    ArrayList<String> list_age_id;
    ArrayList<String> list_age_name;

    ArrayList<String> list_address_id;
    ArrayList<String> list_address_name;

    DataBase db;


    /**
     * Fetches the SRO list for selected_dist_code, stores it and fills spin_rgo_sub_registrar. An
     * AsyncTask runs only once, so each load needs a new instance, and these fields hold only that
     * run's reply.
     */
    private class AsyncTask_SROList extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be cancelled, so it stays up until the reply has been handled.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Response has the form "<responseCode>>>>><body>"
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_SROListNew, selected_dist_code,"");
                // The code is parsed before the body is split out. A reply without ">>>>"
                // therefore still leaves responseCode set when indexing [1] throws, and the catch
                // below relies on that to tell a 404 or 500 apart from other failures. If the code
                // part is not a number, responseCode stays 0 and the task ends as a network error.
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    // "999" is a sentinel that onPostExecute reads as a network failure. Every
                    // exception here ends as that alert unless the code already parsed was 404 or
                    // 500.
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The 404 and 500 check runs first. Those codes show the technical alert whatever the
            // body holds, so the empty transNO set for them is never parsed.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        // A body whose text before the first colon is one of these exception class
                        // names is treated as a failure, not data. A JSON reply begins with "{",
                        // so its first part never matches.
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                // An empty object passes through silently, with no alert, no table
                                // change and no new adapter.
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    // Both checks are case-insensitive string comparisons.
                                    // getString coerces a numeric statusCode, so 200 sent as a
                                    // number also matches.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {

                                        list_sro_id = new ArrayList<>();
                                        list_sro_name = new ArrayList<>();

                                        // Index 0 of both lists is the "Select" placeholder with
                                        // id "0". Position n in the spinner therefore maps to
                                        // list_sro_id.get(n), and the two lists must always grow
                                        // together.
                                        list_sro_id.add("0");
                                        list_sro_name.add("Select");

                                        // The stored table is cleared before the array is parsed.
                                        // If parsing or a getString fails part way, the
                                        // JSONException leaves the table empty or partly filled,
                                        // and the spinner keeps its previous adapter.
                                        db.delete_SROMaster();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            list_sro_id.add(jsonobject.getString("sroCode"));
                                            list_sro_name.add(jsonobject.getString("sroName"));

                                            // Each row goes to the database in the same pass that
                                            // adds it to the lists, so a failure mid-array leaves
                                            // both in step up to that row.
                                            db.insertSROList(jsonobject.getString("sroCode"), jsonobject.getString("sroName"));


                                        }
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_sro_name);
                                        spin_rgo_sub_registrar.setAdapter(dataAdapter1);


                                        // Loads are chained. A successful SRO result starts the
                                        // age-proof load; with no connection the chain stops here
                                        // with an alert.
                                        if (Utility.isConnectingToInternet(getApplicationContext())) {
                                            new AsyncTask_AgeDocList().execute();
                                        } else {

                                            Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
                                        }


                                    } else {
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
                                    }

                                }
                            } catch (JSONException e) {
                                // If the reply fails before statusCode is read, the message is
                                // built from the initial empty statusCode.
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();

                            }
                        }
                    } catch (Exception e) {
                        // Any other runtime failure while handling the reply ends in this short
                        // generic toast, after the dialog is already gone.
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }

    /**
     * Same flow as the SRO task, against the district list. It fills spin_rgo_district only and
     * does not start another load.
     */
    private class AsyncTask_District extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_DistrictList, "", "");
                // As in the SRO task, the code is read first so the catch can still see a 404 or
                // 500 when the split fails.
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {


                                        list_dist_id = new ArrayList<>();
                                        list_dist_name = new ArrayList<>();

                                        // Placeholder at index 0 with id "0"; district ids and
                                        // names stay parallel.
                                        list_dist_id.add("0");
                                        list_dist_name.add("Select");

                                        // The table is emptied before parsing, so a malformed
                                        // array leaves it empty or partial.
                                        db.delete_Districts();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            list_dist_id.add(jsonobject.getString("distCode"));
                                            list_dist_name.add(jsonobject.getString("distName"));

                                            db.insertDistricts(jsonobject.getString("distCode"), jsonobject.getString("distName"));

                                        }
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_dist_name);
                                        spin_rgo_district.setAdapter(dataAdapter1);

                                    } else {
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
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


    /**
     * Same flow, against the age-proof list. It is started by a successful SRO load and does not
     * start another.
     */
    private class AsyncTask_AgeDocList extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_AgeDocList, "", "");
                // The code is parsed before the split, for the same catch logic as the SRO task.
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {


                                        list_age_id = new ArrayList<>();
                                        list_age_name = new ArrayList<>();

                                        // Placeholder at index 0 with id "0"; age ids and names
                                        // stay parallel.
                                        list_age_id.add("0");
                                        list_age_name.add("Select");

                                        // Cleared before parsing, with the same partial-table risk
                                        // on a bad array.
                                        db.delete_AgeDetails();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            // Entries use the generic "key" and "value" fields
                                            // rather than named code and name fields.
                                            list_age_id.add(jsonobject.getString("key"));
                                            list_age_name.add(jsonobject.getString("value"));

                                            db.insertAgeProof(jsonobject.getString("key"), jsonobject.getString("value"));

                                        }
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_age_name);
                                        // One adapter instance serves both age-proof fields, so
                                        // they show the same list and share its filter state.
                                        spin_age_proof_groom.setAdapter(dataAdapter1);
                                        spin_age_proof_bride.setAdapter(dataAdapter1);


                                    } else {
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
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


    /**
     * Same flow, against the address-proof list. On success it fills five fields and then starts
     * the district load.
     */
    private class AsyncTask_AddressDocList extends AsyncTask<String, String, String> {


        private ProgressDialog progressDialog;
        private String transNO = "";
        private String resultFromServer = "";
        private String statusCode = "";
        private String statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String paramsVal = Utility.webServiceDoinBackground(Utility.url_AddressDocList, "0", "");
                // The code is parsed before the split, for the same catch logic as the SRO task.
                responseCode = Integer.parseInt(paramsVal.split(">>>>")[0]);
                transNO = paramsVal.split(">>>>")[1];
                progressDialog.dismiss();
                return null;
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(HinduMarriageForm.this);
                } else {
                    try {
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(HinduMarriageForm.this);
                        } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(HinduMarriageForm.this);
                        } else {
                            try {

                                JSONObject jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {


                                        list_address_id = new ArrayList<>();
                                        list_address_name = new ArrayList<>();

                                        // Placeholder at index 0 with id "0"; address ids and
                                        // names stay parallel.
                                        list_address_id.add("0");
                                        list_address_name.add("Select");

                                        // Cleared before parsing, with the same partial-table risk
                                        // on a bad array.
                                        db.delete_AddressDetails();

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.length()====", "" + jsonarray.length());
                                            }

                                            list_address_id.add(jsonobject.getString("key"));
                                            list_address_name.add(jsonobject.getString("value"));

                                            db.insertAddressProof(jsonobject.getString("key"), jsonobject.getString("value"));

                                        }
                                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_text, list_address_name);
                                        // A single adapter backs all five address-proof fields, so
                                        // they share one list and one filter state.
                                        spin_address_proof_groom.setAdapter(dataAdapter1);
                                        spin_address_proof_bride.setAdapter(dataAdapter1);
                                        spin_address_proof_wit1.setAdapter(dataAdapter1);
                                        spin_address_proof_wit2.setAdapter(dataAdapter1);
                                        spin_address_proof_wit3.setAdapter(dataAdapter1);


                                        // The district load starts only after a successful
                                        // address-proof result; with no connection the chain stops
                                        // with an alert.
                                        if (Utility.isConnectingToInternet(getApplicationContext())) {
                                            new AsyncTask_District().execute();
                                        } else {

                                            Utility.getAlertNetNotConneccted(HinduMarriageForm.this, "Internet Connection");
                                        }

                                    } else {
                                        // A non-success status shows the server's result text as
                                        // the alert message, and no table or list is changed.
                                        Utility.get_AlertWithoutClass(HinduMarriageForm.this, resultFromServer, true);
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


}
