/*
 * Runs a market value search form: the user picks a rate type, then a district, and then a mandal
 * and village, or for Hyderabad under non-agriculture rates a locality found by name or by ward
 * and block. Each lookup runs as an AsyncTask that sends an HTTPS GET, sorts the reply into
 * network failure, technical failure, HTML page or data, and on data fills a spinner whose index 0
 * is a "Select" placeholder. The spinner listener copies each pick into shared fields, which
 * validateSearch checks and submitSearch saves to the "MVS-Details" preferences before opening
 * MVS_UnitRates. The rate type must be chosen before districts load, a district before mandals,
 * and a mandal before villages.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * One onItemSelected handles all four spinners, telling them apart by comparing the parent view
 * with each spinner field.
 */
public class MarketValueSearch extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Toolbar mToolbar;
    private RadioGroup rg_agriculture, rg_choose_hyd_locality;
    private RadioButton rb_non_agri, rb_agri, rb_ward_block, rb_locality;
    private Spinner spin_district, spin_mandal, spin_village, spin_locality;
    private LinearLayout linear_district, linear_mandal, linear_village, linear_locality, linear_hyd_layout;
    private Button btn_submit, btn_getLocality;
    private EditText ed_locality, ed_blockno, ed_wardno;
    private TextView toolbar_title;
    /**
     * Empty until a rate-type radio is checked, then "Non" or "Agri"; while empty, district picks
     * only raise an alert and validateSearch refuses to submit.
     */
    private String isAgriculture = "";
    /**
     * Each code list runs in parallel with its name list, so a spinner position indexes both;
     * index 0 always holds "0" and "Select" once a task has filled the lists.
     */
    private List<String> list_dist_code, list_dist_name, list_mand_code, list_mand_name, list_vill_code, list_vill_name, list_locality_code, list_locality_name;
    /**
     * Spinner positions, where 0 means the placeholder is showing; validateSearch decides on
     * these, not on the code strings.
     */
    private int spin_dist_pstn = 0, spin_mand_pstn = 0, spin_vill_pstn = 0, spin_locality_pstn = 0;
    /**
     * Last real selection at each level. The clear helpers reset positions and spinners but not
     * these strings, so they keep earlier values until a new real pick replaces them.
     */
    private String dist_code = "", dist_name = "",
            mand_code = "", mand_name = "",
            vill_code = "", vill_name = "";
    private LinearLayout linear_byWard, linear_byLocality;
    /**
     * Hyderabad search mode: "" when neither radio is checked, otherwise "locality" or
     * "wardblock"; the Get Locality button branches on it.
     */
    private String choose_hyd_locality = "";
    /**
     * Set only from the locality spinner; submitSearch writes them for every district, so outside
     * Hyderabad they hold whatever that spinner last set, or "".
     */
    private String localityCode = "";
    private String localityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initFormViews, because every findViewById there looks
        // inside it.
        setContentView(R.layout.os_activity_market_value_search);
        // Views are looked up before any listener is attached; the listener calls below would fail
        // on unset fields otherwise.
        initFormViews();

        rg_agriculture.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Non-agriculture leaves the mandal and village rows as they are; the district
                // pick later decides whether they show.
                if (checkedId == R.id.rb_non_agri) {
                    isAgriculture = "Non";
                    clearViews_onRadioClick();
                    // Checked on the UI thread before starting the task; with no connection only
                    // an alert is shown and the spinners stay empty.
                    if (Utility.isConnectingToInternet(MarketValueSearch.this))
                        new Asynk_GetDistricts().execute();
                    else
                        Utility.getAlertNetNotConneccted(MarketValueSearch.this, "Internet Connection");
                } else if (checkedId == R.id.rb_agri) {
                    // Agriculture always needs mandal and village, so their rows are shown again
                    // in case an earlier Hyderabad pick hid them.
                    isAgriculture = "Agri";
                    clearViews_onRadioClick();
                    linear_mandal.setVisibility(View.VISIBLE);
                    linear_village.setVisibility(View.VISIBLE);
                    if (Utility.isConnectingToInternet(MarketValueSearch.this))
                        new Asynk_GetDistricts().execute();
                    else
                        Utility.getAlertNetNotConneccted(MarketValueSearch.this, "Internet Connection");
                }
            }
        });

        // Switching between search by locality and by ward and block empties all three text
        // fields, so text typed for one mode is never sent by the other. Submit stays hidden until
        // a locality list has loaded.
        rg_choose_hyd_locality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_locality) {
                    choose_hyd_locality = "locality";
                    btn_submit.setVisibility(View.GONE);
                    linear_byWard.setVisibility(View.GONE);
                    ed_blockno.setText("");
                    ed_wardno.setText("");
                    ed_locality.setText("");
                    linear_byLocality.setVisibility(View.VISIBLE);
                    btn_getLocality.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rb_ward_block) {
                    choose_hyd_locality = "wardblock";
                    btn_submit.setVisibility(View.GONE);
                    linear_byLocality.setVisibility(View.GONE);
                    ed_blockno.setText("");
                    ed_wardno.setText("");
                    ed_locality.setText("");
                    linear_byWard.setVisibility(View.VISIBLE);
                    btn_getLocality.setVisibility(View.VISIBLE);
                }
            }
        });

        // The constructor picked here decides the request path: one argument searches by locality
        // name, two search by ward and block.
        btn_getLocality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No mode radio checked yet, so there is nothing to validate or fetch.
                if (choose_hyd_locality.length() == 0)
                    Utility.getAlertMsgSelect(MarketValueSearch.this, "Locality or Ward-Block");
                else {
                    if (choose_hyd_locality.equals("locality")) {
                        // length() counts the raw text, so a field of only spaces passes this
                        // check and the trimmed search term sent is empty.
                        if (ed_locality.length() == 0)
                            Utility.getAlertMsgEnter(MarketValueSearch.this, "Locality");
                        else {
                            String locality = ed_locality.getText().toString().trim();
                            if (Utility.isConnectingToInternet(MarketValueSearch.this))
                                new Get_Localities(locality).execute();
                            else
                                Utility.getAlertNetNotConneccted(MarketValueSearch.this, "Internet Connection");
                        }
                    } else if (choose_hyd_locality.equals("wardblock")) {
                        // Ward is checked before block, so with both empty only the ward prompt
                        // appears.
                        if (ed_wardno.length() == 0)
                            Utility.getAlertMsgEnter(MarketValueSearch.this, "Ward No.");
                        else if (ed_blockno.length() == 0)
                            Utility.getAlertMsgEnter(MarketValueSearch.this, "Block No.");
                        else {
                            String wardNo = ed_wardno.getText().toString().trim();
                            String blockNo = ed_blockno.getText().toString().trim();
                            if (Utility.isConnectingToInternet(MarketValueSearch.this))
                                new Get_Localities(wardNo, blockNo).execute();
                            else
                                Utility.getAlertNetNotConneccted(MarketValueSearch.this, "Internet Connection");
                        }
                    }
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });
    }

    /**
     * Resets everything under the rate-type choice, including the district spinner and the whole
     * Hyderabad panel, because the district list is about to be reloaded. Setting a null adapter
     * empties a spinner.
     */
    private void clearViews_onRadioClick() {
        //Choose Radio
        rb_locality.setChecked(false);
        rb_ward_block.setChecked(false);
        choose_hyd_locality = "";
        ed_blockno.setText("");
        ed_wardno.setText("");
        ed_locality.setText("");
        linear_byWard.setVisibility(View.GONE);
        linear_byLocality.setVisibility(View.GONE);
        linear_hyd_layout.setVisibility(View.GONE);
        btn_getLocality.setVisibility(View.GONE);
        //clear all spinners
        spin_district.setAdapter(null);
        spin_mandal.setAdapter(null);
        spin_village.setAdapter(null);
        spin_locality.setAdapter(null);
    }

    /**
     * Used when a district is picked: the district spinner keeps its list, while the Hyderabad
     * inputs and the dependent spinners are emptied and their positions set to 0 so validateSearch
     * sees them as unselected.
     */
    private void clearViews_onDistSelection() {
        //Choose Radio
        rb_locality.setChecked(false);
        rb_ward_block.setChecked(false);
        choose_hyd_locality = "";
        ed_blockno.setText("");
        ed_wardno.setText("");
        ed_locality.setText("");
        linear_byWard.setVisibility(View.GONE);
        linear_byLocality.setVisibility(View.GONE);
        btn_getLocality.setVisibility(View.GONE);
        //clear dependent spinners
        spin_mand_pstn = 0;
        spin_vill_pstn = 0;
        spin_locality_pstn = 0;
        spin_mandal.setAdapter(null);
        spin_village.setAdapter(null);
        spin_locality.setAdapter(null);
    }

    /**
     * Nothing is saved and no screen opens unless every check in validateSearch passes.
     */
    private void submitSearch() {
        if (!validateSearch())
            return;

        // These preferences pass the search to MVS_UnitRates; commit writes synchronously, so the
        // values are stored before the next activity starts.
        SharedPreferences sp_MVS_details = getSharedPreferences("MVS-Details", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_MVS_details.edit();
        // An exact match on the Hyderabad district code; any other code, including the empty
        // default, saves "No".
        if (dist_code.equals("16|16_1|HYDERABAD"))
            editor.putString("isHYD", "Yes");
        else
            editor.putString("isHYD", "No");
        // Every key is written on each submit, overwriting values saved by an earlier search.
        editor.putString("isAgri", isAgriculture);
        editor.putString("dcode", dist_code);
        editor.putString("dname", dist_name);
        editor.putString("mcode", mand_code);
        editor.putString("mname", mand_name);
        editor.putString("vcode", vill_code);
        editor.putString("vname", vill_name);
        editor.putString("locality_code", localityCode);
        editor.putString("locality_name", localityName);
        editor.commit();

        Intent i = new Intent(MarketValueSearch.this, MVS_UnitRates.class);
        startActivity(i);
        // Finishing removes this form from the back stack, so returning from the unit rates screen
        // does not land here.
        finish();
    }

    /**
     * Checks run in order and stop at the first failure, so only one alert shows. For a
     * non-Hyderabad district with mandal position 3 and village position 0, the mandal check
     * passes and the Village prompt appears. For Hyderabad the mandal and village checks are
     * skipped and only the locality position counts.
     */
    private boolean validateSearch() {
        if (isAgriculture.length() == 0) {
            Utility.getAlert_Info(MarketValueSearch.this, "Please select either Locality Wise Rates or Village Wise Rates");
            return false;
        } else if (spin_dist_pstn == 0) {
            Utility.getAlertMsgSelect(MarketValueSearch.this, "District");
            return false;
        } else if (!dist_code.equals("16|16_1|HYDERABAD") && spin_mand_pstn == 0) {
            Utility.getAlertMsgSelect(MarketValueSearch.this, "Mandal");
            return false;
        } else if (!dist_code.equals("16|16_1|HYDERABAD") && spin_vill_pstn == 0) {
            Utility.getAlertMsgSelect(MarketValueSearch.this, "Village");
            return false;
        } else if (dist_code.equals("16|16_1|HYDERABAD") && spin_locality_pstn == 0) {
            Utility.getAlertMsgSelect(MarketValueSearch.this, "Locality & Ward-Block");
            return false;
        } else {
            return true;
        }
    }

    private void initFormViews() {
        // The toolbar keeps its own title empty and shows the text through the custom
        // toolbar_title view, with the home button used as the up action.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_mvs));

        rg_agriculture = (RadioGroup) findViewById(R.id.rg_agriculture);
        rb_non_agri = (RadioButton) findViewById(R.id.rb_non_agri);
        rb_agri = (RadioButton) findViewById(R.id.rb_agri);

        spin_district = (Spinner) findViewById(R.id.spin_district);
        spin_mandal = (Spinner) findViewById(R.id.spin_mandal);
        spin_village = (Spinner) findViewById(R.id.spin_village);
        spin_locality = (Spinner) findViewById(R.id.spin_locality);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_getLocality = (Button) findViewById(R.id.btn_getLocality);

        // The same listener is attached to every spinner; onItemSelected separates the cases by
        // parent.
        spin_district.setOnItemSelectedListener(this);
        spin_mandal.setOnItemSelectedListener(this);
        spin_village.setOnItemSelectedListener(this);
        spin_locality.setOnItemSelectedListener(this);

        ed_locality = (EditText) findViewById(R.id.ed_locality);
        ed_blockno = (EditText) findViewById(R.id.ed_blockno);
        ed_wardno = (EditText) findViewById(R.id.ed_wardno);

        linear_district = (LinearLayout) findViewById(R.id.linear_district);
        linear_mandal = (LinearLayout) findViewById(R.id.linear_mandal);
        linear_village = (LinearLayout) findViewById(R.id.linear_village);
        linear_locality = (LinearLayout) findViewById(R.id.linear_locality);
        linear_hyd_layout = (LinearLayout) findViewById(R.id.linear_hyd_layout);
        linear_byWard = (LinearLayout) findViewById(R.id.linear_byWard);
        linear_byLocality = (LinearLayout) findViewById(R.id.linear_byLocality);

        rg_choose_hyd_locality = (RadioGroup) findViewById(R.id.rg_choose_hyd_locality);
        rb_locality = (RadioButton) findViewById(R.id.rb_locality);
        rb_ward_block = (RadioButton) findViewById(R.id.rb_ward_block);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == spin_district) {
            // Stored before the position check so a later placeholder pick leaves position 0 and
            // fails validation.
            spin_dist_pstn = position;
            // Position 0 is the placeholder; a spinner reports it when a new adapter is set, so
            // nothing is fetched or cleared for it.
            if (position > 0) {
                dist_code = list_dist_code.get(position).trim();
                dist_name = list_dist_name.get(spin_dist_pstn).trim();
                // Here and throughout, logging runs only when Utility.showFlags is 1.
                if (Utility.showFlags == 1)
                    Log.i("dist_name===", "" + dist_name);

                // Districts only load after a rate type is chosen, so this alert covers a pick
                // made while isAgriculture is still empty.
                if (isAgriculture.length() == 0)
                    Utility.get_New_Alert_Info(MarketValueSearch.this, "Click either Non-Agriculture Rates or Agriculture Rates before proceeding !", false, MarketValueSearch.class);
                else if (isAgriculture.equalsIgnoreCase("Non")
                        && dist_code.equalsIgnoreCase("16|16_1|HYDERABAD")) {
                    // Hyderabad with non-agriculture rates skips mandals and villages and shows
                    // the locality search panel instead; submit appears only after Get_Localities
                    // succeeds.
                    clearViews_onDistSelection();
                    linear_mandal.setVisibility(View.GONE);
                    linear_village.setVisibility(View.GONE);
                    linear_hyd_layout.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.GONE);
                } else if (isAgriculture.equalsIgnoreCase("agri")
                        && dist_code.equalsIgnoreCase("16|16_1|HYDERABAD"))
                    Utility.get_New_Alert_Info
                            (MarketValueSearch.this, "Agriculture rates are not applicable for Hyderabad District", false, MarketValueSearch.class);
                else {
                    // dist_code is assigned above before the mandal task starts, because that task
                    // reads the field when it builds its request.
                    clearViews_onDistSelection();
                    linear_hyd_layout.setVisibility(View.GONE);
                    linear_mandal.setVisibility(View.VISIBLE);
                    linear_village.setVisibility(View.VISIBLE);
                    btn_submit.setVisibility(View.VISIBLE);
                    if (Utility.isConnectingToInternet(MarketValueSearch.this))
                        new Asynk_GetMandals().execute();
                    else
                        Utility.getAlertNetNotConneccted(MarketValueSearch.this, "Internet Connection");
                }
            }
        }

        if (parent == spin_mandal) {
            spin_mand_pstn = position;
            if (position > 0) {
                // Mandal codes and names both come from the reply's "name" field, so the code used
                // in the village request equals the shown name.
                mand_code = list_mand_code.get(position).trim();
                mand_name = list_mand_name.get(spin_mand_pstn).trim();
                if (Utility.showFlags == 1)
                    Log.i("mand_name===", "" + mand_name);

                // Each mandal pick reloads the village list. The village spinner is cleared first
                // and refilled only when the response yields a list.
                spin_village.setAdapter(null);
                spin_vill_pstn = 0;
                if (Utility.isConnectingToInternet(MarketValueSearch.this))
                    new Asynk_GetVillages().execute();
                else
                    Utility.getAlertNetNotConneccted(MarketValueSearch.this, "Internet Connection");
            }
        }

        if (parent == spin_village) {
            spin_vill_pstn = position;
            if (position > 0) {
                // A village pick only records the choice; nothing is fetched.
                vill_code = list_vill_code.get(position).trim();
                vill_name = list_vill_name.get(spin_vill_pstn).trim();
                if (Utility.showFlags == 1)
                    Log.i("vill_name===", "" + vill_name);
            }
        }

        if (parent == spin_locality) {
            spin_locality_pstn = position;
            if (position > 0) {
                // The locality spinner is filled by Get_Localities, so this branch runs only after
                // a successful locality search.
                localityCode = list_locality_code.get(position).trim();
                localityName = list_locality_name.get(spin_locality_pstn).trim();
                if (Utility.showFlags == 1)
                    Log.i("localityCode===", "" + localityCode);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns to the dashboard and finishes this form; Quit hands over to the shared
        // sign-out dialog.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
            finish();
            return true;
        } else if (itemId == R.id.Quit) {
            Utility.callSignOutCustomAlert(MarketValueSearch.this, MarketValueSearch.class);
            return true;
        }
        // Returning false leaves any other menu items to default handling.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is acted on here; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity, and the dashboard is then started
        // explicitly so back always leads there.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        finish();
    }

    /**
     * Loads the district list. The request is sent, but the list shown is built from fixed
     * entries; the reply only decides whether the list appears or an alert shows.
     */
    public class Asynk_GetDistricts extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_districts;

        @Override
        protected void onPreExecute() {
            // The dialog is not cancelable, so the form stays blocked until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(MarketValueSearch.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // GET with an empty body; the reply text is kept in a field for onPostExecute,
                // since doInBackground returns null.
                response_districts = WsUtility.executePostHttps(Utility.url_DistrictList, "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response after url", response_districts + "");

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1)
                    Log.i("ERRRORRYUUI", e.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            String part1 = "", part2 = "";
            try {
                // Takes the text before the first colon; a reply of "java.net.ConnectException:
                // failed to connect" gives "java.net.ConnectException", which selects the network
                // alert. A reply with no colon is kept whole.
                part1 = response_districts.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", part1 + "");
                // Unknown host, missing resource or failed TLS handshake count as a technical
                // issue, while connect, timeout and socket errors count as weak network.
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                } else {
                    try {
                        // An HTML 4 page reply such as <!DOCTYPE HTML PUBLIC "-//... is cut at its
                        // first colon and then at "-//", leaving exactly the prefix compared
                        // below, so such a page shows nothing.
                        part2 = part1.split("-//")[0];
                        if (Utility.showFlags == 1)
                            Log.i("part3==", part2 + "");
                        if (part2.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                            // HTML error page returned: nothing to show
                        } else {
                            try {
                                // Codes and names are added in separate runs but stay aligned by
                                // index: index 3 pairs the Hyderabad code, which onItemSelected
                                // and validateSearch compare against, with its name.
                                list_dist_code = new ArrayList<String>();
                                list_dist_name = new ArrayList<String>();
                                list_dist_code.add("0");
                                list_dist_name.add("Select");
                                list_dist_code.add("1");
                                list_dist_code.add("2");
                                list_dist_code.add("16|16_1|HYDERABAD");
                                list_dist_name.add("Nalgonda");
                                list_dist_name.add("Karimnagar");
                                list_dist_name.add("Hydearbad");
                                ArrayAdapter<String> adapter_dist = new ArrayAdapter<String>(MarketValueSearch.this.getApplicationContext(), R.layout.spinner_text, list_dist_name);
                                // Setting the adapter selects position 0, so onItemSelected
                                // records position 0 and the user must pick again.
                                spin_district.setAdapter(adapter_dist);
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the mandals for the current dist_code and refills the mandal spinner.
     */
    public class Asynk_GetMandals extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_mandals;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MarketValueSearch.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Uri.encode escapes reserved characters, so the "|" in the Hyderabad code is sent
                // as %7C, while a code such as "1" is appended unchanged.
                response_mandals = WsUtility.executePostHttps(Utility.url_MandalList + Uri.encode(dist_code), "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response after url", response_mandals + "");

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1)
                    Log.i("ERRRORRYUUI", e.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            String part1 = "", part2 = "";
            try {
                part1 = response_mandals.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", part1 + "");
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                } else {
                    try {
                        part2 = part1.split("-//")[0];
                        if (Utility.showFlags == 1)
                            Log.i("part3==", part2 + "");
                        if (part2.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                            // HTML error page returned: nothing to show
                        } else {
                            try {
                                list_mand_code = new ArrayList<String>();
                                list_mand_name = new ArrayList<String>();
                                list_mand_code.add("0");
                                list_mand_name.add("Select");
                                // The whole reply must parse as a JSON array of objects with a
                                // "name" string; otherwise a JSONException reaches the inner catch
                                // and its toast, and the spinner keeps no new adapter.
                                JSONArray jsonarray = new JSONArray(response_mandals);
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    if (Utility.showFlags == 1)
                                        Log.i("jsonarray.length()", jsonarray.length() + "");
                                    // Both lists take the same "name" value for each element, so
                                    // the list grows by one entry per array element after the
                                    // placeholder.
                                    if (jsonarray.length() > 0) {
                                        list_mand_code.add(jsonobject.getString("name"));
                                        list_mand_name.add(jsonobject.getString("name"));
                                    }
                                }
                                ArrayAdapter<String> adapter_mand = new ArrayAdapter<String>(MarketValueSearch.this.getApplicationContext(), R.layout.spinner_text, list_mand_name);
                                // A new adapter resets the mandal selection to position 0, so a
                                // fresh mandal pick is needed before villages load.
                                spin_mandal.setAdapter(adapter_mand);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the villages for the current district and mandal, using the same reply handling as the
     * mandal task.
     */
    public class Asynk_GetVillages extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_villages;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MarketValueSearch.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Both parts are escaped separately and joined with "/", so district "1" with
                // mandal "Old Town" requests 1/Old%20Town after the base address.
                response_villages = WsUtility.executePostHttps(Utility.url_VillageList + Uri.encode(dist_code) + "/" + Uri.encode(mand_code), "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response after url", response_villages + "");

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1)
                    Log.i("ERRRORRYUUI", e.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            String part1 = "", part2 = "";
            try {
                part1 = response_villages.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", part1 + "");
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                } else {
                    try {
                        part2 = part1.split("-//")[0];
                        if (Utility.showFlags == 1)
                            Log.i("part3==", part2 + "");
                        if (part2.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                            // HTML error page returned: nothing to show
                        } else {
                            try {
                                list_vill_code = new ArrayList<String>();
                                list_vill_name = new ArrayList<String>();
                                list_vill_code.add("0");
                                list_vill_name.add("Select");
                                // Village codes equal village names, as both come from each
                                // element's "name" field.
                                JSONArray jsonarray = new JSONArray(response_villages);
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    if (Utility.showFlags == 1)
                                        Log.i("jsonarray.length()", jsonarray.length() + "");
                                    if (jsonarray.length() > 0) {
                                        list_vill_code.add(jsonobject.getString("name"));
                                        list_vill_name.add(jsonobject.getString("name"));
                                    }
                                }
                                ArrayAdapter<String> adapter_vill = new ArrayAdapter<String>(MarketValueSearch.this.getApplicationContext(), R.layout.spinner_text, list_vill_name);
                                spin_village.setAdapter(adapter_vill);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up localities by name or by ward and block; each constructor sets only its own fields,
     * so the unused ones stay null.
     */
    public class Get_Localities extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String response_localities;
        private String locality;
        private String wardno;
        private String blockno;

        /**
         * Name search: locality is non-null, which doInBackground uses to pick the one-segment
         * path.
         */
        public Get_Localities(String locality) {
            this.locality = locality;
        }

        /**
         * Ward and block search: locality stays null, so the request path is ward/block.
         */
        public Get_Localities(String wardno, String blockno) {
            this.wardno = wardno;
            this.blockno = blockno;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(MarketValueSearch.this);
            progressDialog.setMessage("Loading..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // A non-null locality selects the name path: "Old Town" becomes Old%20Town, while
                // ward "5" with block "12" becomes 5/12.
                response_localities = WsUtility.executePostHttps(Utility.url_LocalityList + (locality != null ? Uri.encode(locality) : Uri.encode(wardno) + "/" + Uri.encode(blockno)), "", "GET");
                if (Utility.showFlags == 1)
                    Log.i("response after url", response_localities + "");

            } catch (Exception e) {
                progressDialog.dismiss();
                if (Utility.showFlags == 1)
                    Log.i("ERRRORRYUUI", e.toString());
            }
            progressDialog.dismiss();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            String part1 = "", part2 = "";
            try {
                part1 = response_localities.split(":")[0];
                if (Utility.showFlags == 1)
                    Log.i("part1==", part1 + "");
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(getApplicationContext(), "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(getApplicationContext(), "Your network strength is weak, Please check it..");
                } else {
                    try {
                        part2 = part1.split("-//")[0];
                        if (Utility.showFlags == 1)
                            Log.i("part3==", part2 + "");
                        if (part2.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
                            // HTML error page returned: nothing to show
                        } else {
                            try {
                                list_locality_code = new ArrayList<String>();
                                list_locality_name = new ArrayList<String>();
                                list_locality_code.add("0");
                                list_locality_name.add("Select");
                                // A reply that is not a JSON array of objects with "name" ends in
                                // the inner catch, leaving the search panel and its inputs as they
                                // were.
                                JSONArray jsonarray = new JSONArray(response_localities);
                                if (Utility.showFlags == 1)
                                    Log.i("jsonarray.length()", jsonarray.length() + "");

                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    if (Utility.showFlags == 1)
                                        Log.i("jsonarray.length()", jsonarray.length() + "");
                                    if (jsonarray.length() > 0) {
                                        list_locality_code.add(jsonobject.getString("name"));
                                        list_locality_name.add(jsonobject.getString("name"));
                                    }
                                }

                                // On success the search inputs are collapsed and the mode reset,
                                // and the locality row and submit button are shown, so the user
                                // moves from searching to choosing a result.
                                linear_hyd_layout.setVisibility(View.GONE);
                                rb_ward_block.setChecked(false);
                                rb_locality.setChecked(false);
                                linear_byLocality.setVisibility(View.GONE);
                                linear_byWard.setVisibility(View.GONE);
                                choose_hyd_locality = "";
                                ed_wardno.setText("");
                                ed_blockno.setText("");
                                ed_locality.setText("");
                                linear_locality.setVisibility(View.VISIBLE);
                                btn_submit.setVisibility(View.VISIBLE);
                                // Setting the adapter selects the placeholder, so
                                // spin_locality_pstn stays 0 and validateSearch blocks submit
                                // until a real locality is picked.
                                ArrayAdapter<String> adapter_locality = new ArrayAdapter<String>(MarketValueSearch.this.getApplicationContext(), R.layout.spinner_text, list_locality_name);
                                spin_locality.setAdapter(adapter_locality);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
