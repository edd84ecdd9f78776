package org.ts.nic.card.hmr_activities;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.utilities.Utility;

/**
 * Edit screen for the form. It loads the district, sub-registrar, age-proof and available-date
 * lists from the web service into AutoCompleteTextViews that act as dropdowns.
 */
public class Edit_HinduMarriageForm extends AppCompatActivity  {

        //Spinners
    AutoCompleteTextView spin_rgo_district;
    AutoCompleteTextView spin_rgo_sub_registrar;
    AutoCompleteTextView spin_date_of_reg;

        private AutoCompleteTextView spin_age_proof_groom, spin_age_proof_bride;

    String selected_dist_code="";
    private List<String> list_avail_date;

    private Boolean exit = false;
    /**
     * These lists stay null until their loads succeed. Each successful load replaces them with new
     * lists that start with a placeholder entry.
     */
    ArrayList<String> list_sro_id, list_dist_id;
    ArrayList<String> list_sro_name, list_dist_name;
    ArrayList<String> list_age_id, list_age_name;

    private PopupMenu showPopupMenu(final View v, boolean showIcons, int menuStyle) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, menuStyle);
        PopupMenu popup = new PopupMenu(wrapper, v);

        if (showIcons) {
            try {
                // Force the popup helper to show icons via reflection
                Field[] fields = popup.getClass().getDeclaredFields();
                for (Field field : fields) {
                    // Icons are forced by reaching the popup's private helper field by name. If no
                    // field has that name, the loop ends and the popup is returned without forced
                    // icons.
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any reflection failure only shows this toast, and the popup is still returned
                // and usable without icons.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

        return popup;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }

        // This returns true for every key code, so no key event reaches the default handling. Back
        // is routed through onBackPressed for the double-press rule.
        return true;
    }

    @Override
    public void onBackPressed() {

        if (exit) {
            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish(); // finish activity
        } else {
            Toast.makeText(this, "By clicking this your entered data may lost.", Toast.LENGTH_SHORT).show();
            exit = true;
            // The first back press only warns and arms exit. A second press within 3000 ms leaves
            // the form; after that the flag resets and the warning shows again. Handler() binds to
            // the calling thread's looper, so the reset runs on the UI thread.
            new Handler().postDelayed(() -> exit = false, 3000);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button leaves at once, without the double-press warning used
                // for back.
                startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /****************************************************************************************************/
    /*Availability of slots*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_call_AvailDates extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                String response = Utility.webServiceDoinBackground(Utility.url_AvailableSlots, "", "");
                // The service reply is expected as "<code>>>>><body>". For "200>>>>{...}"
                // responseCode becomes 200 and transNO gets the JSON text after the separator.
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // A reply like "500" with no separator still sets responseCode to 500 before the
                // index lookup throws, so transNO is cleared. A reply whose code part is not a
                // number leaves responseCode at 0, so transNO becomes the "999" marker.
                if (responseCode == 404 || responseCode == 500) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            // The dialog may already have been dismissed in doInBackground. The isShowing check
            // makes this second dismiss run only when it is still visible.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            // The 404 and 500 codes take precedence over the body, so the technical alert is shown
            // even when a body was received.
            if (responseCode == 404 || responseCode == 500) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                // "999" is the marker set in doInBackground for a failed call. A body that is
                // exactly "999" is treated the same way and also shows the network alert.
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        // An exception text sent back as the body is detected by the text before
                        // the first colon. For "java.net.SocketTimeoutException: timeout" part1 is
                        // "java.net.SocketTimeoutException". A JSON body gives a part1 such as
                        // "{\"statusCode\"", which matches none of the names and goes on to
                        // parsing.
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                // An empty JSON object shows nothing and raises no alert, so the
                                // dropdown keeps its previous adapter.
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    // Both checks must pass, case-insensitively. Any other status
                                    // shows the server's result text as an alert instead.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_avail_date = new ArrayList<String>();
                                        list_avail_date.add("Select");

                                        // The result field is read as text and parsed again as an
                                        // array. A non-array value raises JSONException, which is
                                        // handled below.
                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            if (Utility.showFlags == 1) {
                                                Log.i(" jsonarray.len=", "" + jsonarray.get(i).toString());
                                            }
                                            // Each date is stored as the element's plain string
                                            // form, with the "Select" placeholder kept at position
                                            // 0.
                                            list_avail_date.add(jsonarray.get(i).toString());
                                        }
                                        if (Utility.showFlags == 1) {
                                            Log.i("list_avail_date====", "" + list_avail_date);
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_avail_date);
                                        spin_date_of_reg.setAdapter(arrayAdapter_1);

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);
                                    }
                                }
                            } catch (JSONException e) {
                                // statusCode is still empty if parsing failed before the status
                                // fields were read.
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }

                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /*****************************************************************************************************/
    /*SRO list Bind*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_SROList extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // The chosen district code is sent with the request and is empty until a district
                // has been picked.
                String response =Utility.webServiceDoinBackground(Utility.url_SROListNew, selected_dist_code, "");
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == 404 || responseCode == 500) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            if (responseCode == 404 || responseCode == 500) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        if (Utility.showFlags == 1) {Log.i("response_register", transNO);}
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_sro_id=new ArrayList<>();
                                        list_sro_name=new ArrayList<>();

                                        // Index 0 of both lists holds the placeholder, so array
                                        // item i is stored at i+1 in each. Ids and names stay
                                        // aligned by position: with two offices both lists have
                                        // size 3, and name position 2 maps to list_sro_id.get(2).
                                        list_sro_id.add("0");
                                        list_sro_name.add("Select");

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {Log.i(" jsonarray.length()====", "" + jsonarray.length());}

                                            list_sro_id.add(jsonobject1.getString("sroCode"));
                                            list_sro_name.add(jsonobject1.getString("sroName"));
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_sro_name);
                                        spin_rgo_sub_registrar.setAdapter(arrayAdapter_1);

                                        if(Utility.isConnectingToInternet(getApplicationContext())) {
                                            // The age-proof list is requested only after the
                                            // sub-registrar list has loaded, so the calls run one
                                            // after another. A failed sub-registrar load never
                                            // starts it.
                                            new AsyncTask_AgeDocList().execute();
                                        }else{
                                            Utility. getAlertNetNotConneccted(Edit_HinduMarriageForm.this,"Internet Connection");
                                        }

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);

                                    }
                                }
                            } catch (JSONException e) {
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }
                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /*****************************************************************************************************/
    /*Dist list Bind*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_District extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                String response = Utility.webServiceDoinBackground(Utility.url_DistrictList, "", "");
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == 404 || responseCode == 500) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            if (responseCode == 404 || responseCode == 500) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        if (Utility.showFlags == 1) {Log.i("response_register", transNO);}
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_dist_id=new ArrayList<>();
                                        list_dist_name=new ArrayList<>();

                                        list_dist_id.add("0");
                                        list_dist_name.add("Select");

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {Log.i(" jsonarray.length()====", "" + jsonarray.length());}

                                            // distCode and distName are added together so that
                                            // list_dist_id and list_dist_name stay aligned with
                                            // the adapter's positions.
                                            list_dist_id.add(jsonobject1.getString("distCode"));
                                            list_dist_name.add(jsonobject1.getString("distName"));
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_dist_name);
                                        spin_rgo_district.setAdapter(arrayAdapter_1);

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);
                                    }
                                }
                            } catch (JSONException e) {
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }
                        }

                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /*****************************************************************************************************/
    /*Proof Bind*/
    /*****************************************************************************************************/
    //webServiceDoinBackground
    private class AsyncTask_AgeDocList extends AsyncTask<String, String, String> {
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;
        private ProgressDialog progressDialog ;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Edit_HinduMarriageForm.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                String response = Utility.webServiceDoinBackground(Utility.url_AgeDocList, "", "");
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                if (responseCode == 404 || responseCode == 500) {
                    transNO="";
                } else {
                    transNO="999";
                }
            }
            return null;
        }
        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject jsonObject;
            if (responseCode == 404 || responseCode == 500) {
                Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                } else {
                    try {
                        String part1=transNO.split(":")[0];
                        if(Utility.showFlags==1){Log.i("part1==",""+part1);}
                        if(part1.equalsIgnoreCase("java.io.FileNotFoundException")){
                            Utility.getAlertMsg_Technical(Edit_HinduMarriageForm.this);
                        }else if (part1.equalsIgnoreCase("java.net.ConnectException")||
                                part1.equalsIgnoreCase("java.net.SocketTimeoutException")||
                                part1.equalsIgnoreCase("java.net.SocketException")){
                            Utility.getAlertMsg_Network(Edit_HinduMarriageForm.this);
                        }else{
                            try {
                                jsonObject = new JSONObject(transNO);
                                if (Utility.showFlags == 1) {
                                    Log.i("jsonObject length==", "" + jsonObject.length());
                                }
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_age_id=new ArrayList<>();
                                        list_age_name=new ArrayList<>();

                                        list_age_id.add("0");
                                        list_age_name.add("Select");

                                        JSONArray jsonarray = new JSONArray(resultFromServer);
                                        for (int i = 0; i < jsonarray.length(); i++) {
                                            JSONObject jsonobject1 = jsonarray.getJSONObject(i);
                                            if (Utility.showFlags == 1) {Log.i(" jsonarray.length()====", "" + jsonarray.length());}

                                            // "key" goes to the id list and "value" goes to the
                                            // display list. A missing field throws partway
                                            // through, and no adapter is set.
                                            list_age_id.add(jsonobject1.getString("key"));
                                            list_age_name.add(jsonobject1.getString("value"));
                                        }

                                        ArrayAdapter arrayAdapter_1 = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_age_name);
                                        spin_age_proof_groom.setAdapter(arrayAdapter_1);
                                        // Groom and bride share one adapter over the same list, so
                                        // they always offer the same choices.
                                        spin_age_proof_bride.setAdapter(arrayAdapter_1);

                                        // This runs only after both age-proof adapters hold the
                                        // loaded list, so it can rely on those items being
                                        // present.
                                        setSpinPositions2();

                                    } else {
                                        Utility.get_AlertWithoutClass(Edit_HinduMarriageForm.this, resultFromServer,true);
                                    }
                                }
                            } catch (JSONException e) {
                                Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                            }

                        }

                    }catch (Exception e){
                        Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }


}
