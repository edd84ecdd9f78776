/*
 * Fetches the signed-in user's property geo-tagging bookings from a web service, shows them in a
 * one-column list that can be filtered by typed text, and opens the PDF download screen for a
 * tapped booking. onCreate reads the "back" extra, binds the views and, if the device is online,
 * starts the background task. That task posts the stored mobile number and splits the reply into a
 * status code and a body, and onPostExecute turns these into either an alert or a new adapter. The
 * adapter field stays null until a load succeeds, so filtering does nothing before then. The
 * "back" extra decides where both back and the toolbar up arrow lead.
 */
package org.ts.nic.card.property_geo_tagging;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.adapters.PropertyHistory_RecyclerViewAdapter;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.model.PropertyHistoryBean;
import org.ts.nic.card.utilities.Utility;

public class PropertyGeoHistory extends AppCompatActivity implements PropertyHistory_RecyclerViewAdapter.ItemListener {

    Toolbar mToolbar;
    private RecyclerView recyclerView;
    private AppCompatTextView txt_no_bookings;
    private ArrayList<PropertyHistoryBean> arrayList;
    PropertyHistory_RecyclerViewAdapter adapter;
    TextView txt_exit, toolbar_title;
    AppCompatEditText ed_challan_no;
    /**
     * "home" sends back and up navigation to MainActivity; any other value, including this empty
     * default, sends them to PropertyGeoTagDSB.
     */
    private String back = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_geo_history);
        // The field is overwritten only when the extra exists, so back is never null for the
        // equalsIgnoreCase calls in the navigation handlers.
        if(getIntent().getStringExtra("back") != null){
            back = getIntent().getStringExtra("back");
        }
        initFormViews();

        // When offline no request is made, so the adapter stays null and the list stays empty
        // until the screen is opened again.
        if (Utility.isConnectingToInternet(PropertyGeoHistory.this)) {
            new AsyncTask_PropertyHistrory().execute();
        } else {
            Utility.getAlertNetNotConneccted(PropertyGeoHistory.this, "Internet Connection");
        }

        ed_challan_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is lowercased with the default locale before it reaches
                // adapter.filter; it is skipped while no load has succeeded yet and on API levels
                // below 23.
                String text = ed_challan_no.getText().toString().toLowerCase(Locale.getDefault());
                if (Utility.showFlags == 1) {
                    Log.i("searching...", "" + text);
                }
                if (adapter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    adapter.filter(text);
                }
            }
        });

        // Exit goes through Utility's sign-out confirmation, with Login as the target screen.
        txt_exit.setOnClickListener(v -> Utility.callSignOutCustomAlert(this, Login.class));
    }

    @Override
    public void onItemClick(PropertyHistoryBean propertyHistoryBean) {

        // The tapped booking's challan number and passcode are passed as extras; finish removes
        // this screen, so back from the download screen does not return here.
        Intent i=new Intent(getApplicationContext(),DownloadPropertyGeoPDF.class)
                .putExtra("challan_no",propertyHistoryBean.getChallan_no())
                .putExtra("passcode",propertyHistoryBean.getPasscode());
                startActivity(i);
        finish();
    }

    private class AsyncTask_PropertyHistrory extends AsyncTask<String, String, String> {

        /**
         * Holds the reply body after a parse, or a marker set in the catch: "" when the code was
         * 404 or 500, and "999" in every other failure.
         */
        private String transNO = "";
        private ProgressDialog progressDialog;
        private String resultFromServer = "";
        private String statusCode = "", statusMessage = "";
        /**
         * Stays 0 if the reply's code part is never parsed, which makes the catch choose the "999"
         * network marker.
         */
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(PropertyGeoHistory.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                JSONObject js1 = new JSONObject();
                SharedPreferences prefs = getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
                // An empty string is sent when no mobile number is stored.
                js1.put("mobile_no", prefs.getString("mobile", ""));

                String jsonString = js1.toString();
                if (Utility.showFlags == 1) {
                    Log.v("input====", jsonString);
                }
                String result = Utility.webServiceDoinBackground(Utility.url_SRO_PropLoc_PropTagBookingDetails, "", jsonString);
                if (Utility.showFlags == 1) {
                    Log.v("response====", result);
                }
                // result has the form "<http code>>>>><body>"
                responseCode = Integer.parseInt(result.split(">>>>")[0]);
                transNO = result.split(">>>>")[1];
                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // responseCode here is whatever was parsed before the exception. A 404 or 500
                // leaves transNO empty, and onPostExecute then shows the technical alert before
                // transNO is ever read.
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {

                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog may already have been dismissed inside doInBackground, so it is dismissed
            // here only if still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Order of checks: a 404 or 500 code gives the technical alert, the "999" marker gives
            // the network alert, and only after that is the body inspected.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(PropertyGeoHistory.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(PropertyGeoHistory.this);
                } else {
                    try {
                        // The text before the first colon is compared with exception class names.
                        // For example, "java.net.SocketTimeoutException: timeout" gives part1
                        // "java.net.SocketTimeoutException" and so the network alert; a JSON body
                        // matches none of them and falls through to parsing.
                        String part1 = transNO.split(":")[0];
                        if (Utility.showFlags == 1) {
                            Log.i("part1==", "" + part1);
                        }
                        if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(PropertyGeoHistory.this);
                        } else if ((part1.equalsIgnoreCase("java.net.ConnectException")) ||
                                (part1.equalsIgnoreCase("java.net.SocketTimeoutException")) || (part1.equalsIgnoreCase("java.net.SocketException"))) {
                            Utility.getAlertMsg_Network(PropertyGeoHistory.this);
                        } else {
                            try {
                                // An empty JSON object matches no branch and changes nothing on
                                // screen. A missing key throws JSONException, and the toast then
                                // shows resultFromServer, which is still "" if "result" was never
                                // read.
                                JSONObject jsonObject = new JSONObject(transNO);
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statuscode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");
                                    // Success needs both "statuscode" equal to "200" and
                                    // "statusMessage" equal to "SUCCESS", ignoring case. The
                                    // "result" text is then parsed a second time as a JSON array.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")){
                                        // The list is rebuilt on every load. An empty array still
                                        // produces an adapter with zero rows, and txt_no_bookings
                                        // is not touched on this path.
                                        arrayList = new ArrayList<>();
                                        JSONArray resultArray = new JSONArray(resultFromServer);
                                        if (resultArray.length() > 0) {
                                            for (int i = 0; i < resultArray.length(); i++) {
                                                JSONObject object = resultArray.getJSONObject(i);
                                                // Seven string fields are read from each item, and
                                                // Utility supplies a random colour. Any missing
                                                // field throws JSONException before the adapter is
                                                // set, which leads to the no-bookings view.
                                                PropertyHistoryBean bean = new PropertyHistoryBean(object.getString("challan_no"), object.getString("passcode"), object.getString("ex_name"), object.getString("cl_name"), object.getString("ex_addres"), object.getString("cl_addres"), object.getString("time_stamp"), Utility.getRandomColor());
                                                arrayList.add(bean);
                                            }
                                        }
                                        // Assigning the field here is what makes the search box
                                        // start filtering.
                                        adapter = new PropertyHistory_RecyclerViewAdapter(PropertyGeoHistory.this, arrayList, PropertyGeoHistory.this);
                                        recyclerView.setAdapter(adapter);
                                        // A span count of 1 lays the bookings out in a single
                                        // column.
                                        recyclerView.setLayoutManager(new GridLayoutManager(PropertyGeoHistory.this.getApplicationContext(), 1));
                                    }else {
                                        // On a non-success status the list and search box are
                                        // cleared and hidden, and the server's "result" text is
                                        // shown in an alert.
                                        recyclerView.setAdapter(null);
                                        ed_challan_no.setVisibility(View.GONE);
                                        txt_no_bookings.setVisibility(View.VISIBLE);
                                        Utility.get_AlertWithoutClass(PropertyGeoHistory.this, resultFromServer, false);
                                    }
                                }
                            } catch (JSONException e) {
                                recyclerView.setAdapter(null);
                                ed_challan_no.setVisibility(View.GONE);
                                txt_no_bookings.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), resultFromServer, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        // Any other exception while handling the body gives the same empty view,
                        // with a generic toast instead.
                        recyclerView.setAdapter(null);
                        ed_challan_no.setVisibility(View.GONE);
                        txt_no_bookings.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }

    /**
     * onCreate calls this before the task starts or any listener is attached, so every view field
     * is bound by the time it is used.
     */
    private void initFormViews() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        txt_exit = findViewById(R.id.txt_exit);
        toolbar_title = findViewById(R.id.toolbar_title);

        toolbar_title.setText(getResources().getString(R.string.bookings_prop_image_capture));
        recyclerView = findViewById(R.id.recyclerView);
        txt_no_bookings = findViewById(R.id.txt_no_bookings);
        ed_challan_no = findViewById(R.id.ed_challan_no);
        txt_exit.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed so the key and the system back path both reach the same
        // navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Only Back is handled here; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the screen chosen by back is started and this one
        // is finished.
        super.onBackPressed();
        if(back.equalsIgnoreCase("home")){
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }else {
            startActivity(new Intent(getApplicationContext(), PropertyGeoTagDSB.class));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow repeats the back destinations without calling super.onBackPressed.
            case android.R.id.home:
                if(back.equalsIgnoreCase("home")){
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }else {
                    startActivity(new Intent(getApplicationContext(), PropertyGeoTagDSB.class));
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
