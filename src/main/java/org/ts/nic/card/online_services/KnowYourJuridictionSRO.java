/*
 * Lets the user find the sub-registrar jurisdiction by district and then by mandal and village,
 * or, for one district, by locality or by ward and block. onCreate binds the views, starts
 * AsyncTask_District when a connection is present, and wires the district and radio-group
 * listeners. AsyncTask_District fills the parallel lists list_dist_id and list_dist_name, which
 * the district listener reads by position, so the district drop-down only works after that task
 * succeeds. The selection state (selectedDistrict, selectedDistrictCode,
 * by_locality_or_ward_block) is kept in instance fields. Back navigation returns to KnowYourSRO.
 */
package org.ts.nic.card.online_services;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class KnowYourJuridictionSRO extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title, txt_exit;

    private LinearLayoutCompat linear_hyderabad, linear_by_ward_block;
    private RadioGroup rg_hyd_dist;
    private RadioButton rb_by_locality, rb_by_ward_block;

    private TextInputLayout txtLay_district, txtLay_mandal, txtLay_village, txtLay_locality, txtLay_ward_no, txtLay_block_no;
    AutoCompleteTextView spin_district, spin_mandal, spin_village;

    DataBase db;

    /**
     * These are parallel lists: index i in list_dist_id is the code for the name at index i in
     * list_dist_name. Index 0 holds the "Select" placeholder.
     */
    ArrayList<String> list_dist_id, list_dist_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.os_activity_know_your_juridiction_sro);
        // Pads the root view by the system bar insets, so content is not drawn under the status
        // and navigation bars when edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        db = new DataBase(getApplicationContext());
        db.openDB();
        // Toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(this.getResources().getString(R.string.sub_reg_ofc));

        txt_exit = findViewById(R.id.txt_exit);

        linear_hyderabad = findViewById(R.id.linear_hyderabad);
        linear_by_ward_block = findViewById(R.id.linear_by_ward_block);
        rg_hyd_dist = findViewById(R.id.rg_hyd_dist);
        rb_by_locality = findViewById(R.id.rb_by_locality);
        rb_by_ward_block = findViewById(R.id.rb_by_ward_block);

        txtLay_locality = findViewById(R.id.txtLay_locality);
        txtLay_ward_no = findViewById(R.id.txtLay_ward_no);
        txtLay_block_no = findViewById(R.id.txtLay_block_no);

        txtLay_village = findViewById(R.id.txtLay_village);
        txtLay_mandal = findViewById(R.id.txtLay_mandal);
        txtLay_district = findViewById(R.id.txtLay_district);

        txt_exit.setOnClickListener(v -> {
            Utility.callSignOutCustomAlert(KnowYourJuridictionSRO.this, Login.class);
        });

        spin_district = findViewById(R.id.spin_district);
        // With TYPE_NULL as the input type, the field takes no typed text and is used only as a
        // pick list fed by its adapter.
        spin_district.setInputType(InputType.TYPE_NULL);

        spin_mandal = findViewById(R.id.spin_mandal);
        spin_mandal.setInputType(InputType.TYPE_NULL);

        spin_village = findViewById(R.id.spin_village);
        spin_village.setInputType(InputType.TYPE_NULL);

        // Call the District list Async Task
        if (Utility.isConnectingToInternet(getApplicationContext())) {
            // The district list is requested once per onCreate. Without a connection, only an
            // alert is shown and the drop-down gets no adapter.
            new AsyncTask_District().execute();
        } else {
            Utility.getAlertNetNotConneccted(KnowYourJuridictionSRO.this, "Internet Connection");
        }

        // Position 0 is the "Select" placeholder in the District drop down
        spin_district.setOnItemClickListener((parent, view, position, id) -> {
            if (position > 0) {
                // The position indexes both parallel lists, so the name and code stay matched.
                // Each value is trimmed before use.
                selectedDistrictCode = list_dist_id.get(position).trim();
                selectedDistrict = list_dist_name.get(position).trim();

                Log.i("selectedDistrictCode===", "" + selectedDistrictCode);

                // Code "16_1" swaps the mandal and village fields for the linear_hyderabad panel,
                // and every other code restores them. For example, picking a district with code
                // "05" hides linear_hyderabad and shows the mandal and village layouts.
                if (selectedDistrictCode.equalsIgnoreCase("16_1")) {
                    linear_hyderabad.setVisibility(View.VISIBLE);
                    txtLay_mandal.setVisibility(View.GONE);
                    txtLay_village.setVisibility(View.GONE);
                } else {
                    linear_hyderabad.setVisibility(View.GONE);
                    txtLay_mandal.setVisibility(View.VISIBLE);
                    txtLay_village.setVisibility(View.VISIBLE);
                }
            }
        });

        // Choosing locality shows only the locality field, and choosing ward/block shows only the
        // ward and block fields. by_locality_or_ward_block records which one, as "locality" or
        // "ward_block".
        rg_hyd_dist.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_by_locality) {
                by_locality_or_ward_block = "locality";
                txtLay_locality.setVisibility(View.VISIBLE);
                linear_by_ward_block.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_by_ward_block) {
                by_locality_or_ward_block = "ward_block";
                txtLay_locality.setVisibility(View.GONE);
                linear_by_ward_block.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Instance fields are initialized when the object is constructed, before onCreate runs, so the
     * listeners above see these empty defaults even though the declarations come after them.
     */
    String selectedDistrict = "", selectedDistrictCode = "", by_locality_or_ward_block = "";

    // Async Task Class for Get District List
    private class AsyncTask_District extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        /**
         * transNO holds the response body after the split, or "999" as a marker that onPostExecute
         * reads as a network failure.
         */
        private String transNO = "", resultFromServer = "", statusCode = "", statusMessage = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(KnowYourJuridictionSRO.this);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be cancelled, which blocks the screen until onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The returned string holds the HTTP code and the body joined by ">>>>". For
                // example, "200>>>>{...}" gives responseCode 200 and sets transNO to the JSON
                // text.
                String result = Utility.webServiceDoinBackground(Utility.url_DistrictList, "", "");
                responseCode = Integer.parseInt(result.split(">>>>")[0]);
                transNO = result.split(">>>>")[1];

                progressDialog.dismiss();
            } catch (Exception e) {
                progressDialog.dismiss();
                // If parsing fails before responseCode is set, it stays 0, so transNO becomes
                // "999" and a network alert follows. A parsed 404 or 500 with no body part clears
                // transNO instead.
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Checks run in this order: HTTP 404/500, then the "999" marker, then an exception
            // class name, then JSON. Each later check assumes the earlier ones did not match.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(KnowYourJuridictionSRO.this);
            } else {
                if (transNO.equals("999")) {
                    Utility.getAlertMsg_Network(KnowYourJuridictionSRO.this);
                } else {
                    try {
                        Log.i("response_register", transNO);
                        // The text before the first colon is compared against exception class
                        // names. For example, "java.net.SocketTimeoutException: timeout" yields
                        // "java.net.SocketTimeoutException" and shows the network alert.
                        String exception_message = transNO.split(":")[0];
                        Log.i("part1==", "" + exception_message);

                        if (exception_message.equalsIgnoreCase("java.io.FileNotFoundException")) {
                            Utility.getAlertMsg_Technical(KnowYourJuridictionSRO.this);
                        } else if (exception_message.equalsIgnoreCase("java.net.ConnectException") || exception_message.equalsIgnoreCase("java.net.SocketTimeoutException") || exception_message.equalsIgnoreCase("java.net.SocketException")) {
                            Utility.getAlertMsg_Network(KnowYourJuridictionSRO.this);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(transNO);
                                Log.i("jsonObject length==", "" + jsonObject.length());
                                // An empty JSON object skips all handling, so no adapter is set
                                // and no message is shown.
                                if (jsonObject.length() > 0) {
                                    statusCode = jsonObject.getString("statusCode");
                                    statusMessage = jsonObject.getString("statusMessage");
                                    resultFromServer = jsonObject.getString("result");

                                    // Both statusCode "200" and statusMessage "SUCCESS" must match
                                    // (case-insensitive). Otherwise the server's result text is
                                    // shown as an alert.
                                    if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {
                                        list_dist_id = new ArrayList<String>();
                                        list_dist_name = new ArrayList<String>();

                                        // The placeholder at index 0 keeps server entries at
                                        // positions 1 and up. With two districts returned, both
                                        // lists hold three items, and position 1 is the first
                                        // district.
                                        list_dist_id.add("0");
                                        list_dist_name.add("Select");

                                        // The "result" field is itself a JSON array string of
                                        // objects, each of which must have distCode and distName.
                                        JSONArray array = new JSONArray(resultFromServer);

                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject obj = array.getJSONObject(i);

                                            list_dist_id.add(obj.getString("distCode"));
                                            list_dist_name.add(obj.getString("distName"));
                                        }

                                        ArrayAdapter adap = new ArrayAdapter(getApplicationContext(), R.layout.spinner_text, list_dist_name);

                                        spin_district.setAdapter(adap);
                                    } else {
                                        Utility.get_AlertWithoutClass(KnowYourJuridictionSRO.this, resultFromServer, true);
                                    }
                                }
                            } catch (JSONException e) {
                                // A missing key or malformed array lands here. The toast text
                                // comes from the status code parsed so far, which may still be
                                // empty.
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

    // This is for the action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes to KnowYourSRO, matching the back-key path. Other items fall
                // through to the default handling.
                startActivity(new Intent(getApplicationContext(), KnowYourSRO.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // this is for back button of the phone
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then KnowYourSRO is started and this screen
        // finished.
        onBackButtonClick();
    }

    private void onBackButtonClick() {
        startActivity(new Intent(getApplicationContext(), KnowYourSRO.class));
        finish();
    }
}
