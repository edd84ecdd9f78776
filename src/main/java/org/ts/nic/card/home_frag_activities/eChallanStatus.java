/*
 * Shows a form for checking an eChallan's status. The user picks a challan type from a drop-down
 * and enters the challan number and passcode. The search button validates these and then starts a
 * background HTTP POST that sends the three values as JSON with a Base64 basic-auth header. The
 * response body is kept as text and then shown in an alert that leads back to MainActivity. The
 * fields challan_no, passcode and selected_challan_code are shared between the click handlers that
 * fill them and the task that reads them. Back, Up and most popup menu entries start another
 * screen and finish this one.
 */
package org.ts.nic.card.home_frag_activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;

import static org.ts.nic.card.utilities.Utility.callSignOutCustomAlert;
import static org.ts.nic.card.utilities.Utility.closeQuietly;
import static org.ts.nic.card.utilities.Utility.getAlertMsgSelect;
import static org.ts.nic.card.utilities.Utility.getAlertNetNotConneccted;
import static org.ts.nic.card.utilities.Utility.get_New_Alert_Info;
import static org.ts.nic.card.utilities.Utility.isConnectingToInternet;
import static org.ts.nic.card.utilities.Utility.showFlags;
import static org.ts.nic.card.utilities.Utility.url_eChallann_Status;

public class eChallanStatus extends AppCompatActivity {
    TextInputLayout ed_challan_no, ed_passcode;

    private TextView toolbar_title, txt_menu;
    Toolbar mToolbar;

    Button btn_search;
    /**
     * Filled by the search click handler just before the task starts and read later by
     * doInBackground, so a second search overwrites them.
     */
    String challan_no = "", passcode = "";
    /**
     * Built once by setPopUpWindow during onCreate; onDestroy calls it without a null check, so it
     * must exist by then.
     */
    PopupWindow mypopupWindow;
    /**
     * Parallel lists: the label at an index in list_challan_type is shown for the code at the same
     * index in list_challan_id, so both must be edited together.
     */
    List<String> list_challan_id, list_challan_type;
    AutoCompleteTextView spin_challan_type;
    /**
     * Stays empty until a non-placeholder type is clicked; it is sent to the server as
     * challanmode.
     */
    String selected_challan_code = "";
    int spin_challan_pstn = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_echallan_status);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.eStamps_status1));
        txt_menu = findViewById(R.id.txt_menu);

        // initViews must run before the listeners below are attached, because it assigns
        // spin_challan_type and btn_search; setPopUpWindow must run before txt_menu can be
        // clicked.
        initViews();
        setPopUpWindow();
        txt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the menu below the clicked view, shifted 153 pixels to the left, then
                // reapplies wrap-content width and full height.
                mypopupWindow.showAsDropDown(v, -153, 0);
                mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            }
        });

        spin_challan_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int spin_pstn, long id) {
                spin_challan_pstn = spin_pstn;
                // Position 0 is the "eChallan Type" placeholder, so it leaves
                // selected_challan_code as it was.
                if (spin_challan_pstn > 0) {
                    // The grey tint marks that a real type has been chosen.
                    int color = ContextCompat.getColor(getApplicationContext(), R.color.new_grey);
                    spin_challan_type.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

                    // For example, clicking position 2 stores "FR", the code paired with "Franking
                    // Service".
                    selected_challan_code = list_challan_id.get(spin_challan_pstn).trim();
                    if (showFlags == 1) {
                        Log.i("selected_challan_code==", "" + selected_challan_code);
                    }
                }
            }
        });

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed and upper-cased, so "ab12 " is sent as "AB12"; the
                // passcode is only trimmed and keeps its case.
                challan_no = ed_challan_no.getEditText().getText().toString().trim().toUpperCase();
                passcode = ed_passcode.getEditText().getText().toString().trim();

                // The checks run in order and only the first failing one is reported. The type
                // check compares the shown text with the placeholder label, ignoring case.
                if (spin_challan_type.getText().toString().equalsIgnoreCase("eChallan Type")) {
                    getAlertMsgSelect(eChallanStatus.this, "eChallan Type");
                } else if (challan_no.length() == 0) {
                    ed_challan_no.getEditText().setError("Enter eChallan Number");
                    ed_challan_no.requestFocus();
                } else if (passcode.length() == 0) {
                    ed_passcode.getEditText().setError("Enter eChallan Passcode");
                    ed_passcode.requestFocus();
                } else {
                    boolean isConnected = isConnectingToInternet(eChallanStatus.this);
                    if (isConnected) {
                        // A fresh task is created per click because an AsyncTask instance can
                        // execute only once.
                        new AsyncTask_eChallanStatus().execute();
                    } else {
                        getAlertNetNotConneccted(eChallanStatus.this, "Internet Connection");
                    }
                }
            }
        });
    }

    private void initViews() {
        ed_challan_no = findViewById(R.id.ed_challan_no);
        ed_passcode = findViewById(R.id.ed_passcode);
        btn_search = findViewById(R.id.btn_search);
        spin_challan_type = findViewById(R.id.spin_challan_type);

        list_challan_id = new ArrayList<>();
        list_challan_type = new ArrayList<>();

        list_challan_id.add("0");
        list_challan_id.add("NR");
        list_challan_id.add("FR");
        list_challan_id.add("CSD");
        list_challan_id.add("SV");
        list_challan_id.add("FM");

        list_challan_type.add("eChallan Type");
        list_challan_type.add("Non Registration");
        list_challan_type.add("Franking Service");
        list_challan_type.add("Consolidated eChallan");
        list_challan_type.add("Stamp Vendor");
        list_challan_type.add("Franking Machine");

        // The drop-down shows list_challan_type, so click positions map directly into
        // list_challan_id.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getApplicationContext(), R.layout.spinner_text, list_challan_type);
        spin_challan_type.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up arrow opens MainActivity and closes this screen rather than
                // relying on the back stack.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return true;

            default:
        }
        // Returning false leaves any other menu item to other handlers.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Back is routed to onBackPressed so it always returns to MainActivity; other keys go to
        // the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; MainActivity is then started explicitly so
        // Back always lands there.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The popup is tied to this activity's window, so it is dismissed before destruction if
        // still visible.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }

    private void setPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's size comes from the PopupWindow constructor
        // rather than a parent layout.
        View customView = inflater.inflate(R.layout.custom_menu, null);

        LinearLayoutCompat linear_Close = customView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home = customView.findViewById(R.id.linear_home);

        TextView txt_logout = customView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = customView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = customView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = customView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = customView.findViewById(R.id.txt_menu_dashboard);

        // Close only hides the popup; the current screen stays open.
        linear_Close.setOnClickListener(view -> {
            mypopupWindow.dismiss();
        });
        linear_home.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });
        txt_logout.setOnClickListener(view -> {
            // The label is recoloured before the sign-out confirmation opens; the screen is not
            // finished here.
            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            callSignOutCustomAlert(eChallanStatus.this, Login.class);
        });
        txt_menu_hmr.setOnClickListener(view -> {
            // The highlight gives feedback on the chosen item before the new screen replaces this
            // one.
            txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));

            startActivity(new Intent(getApplicationContext(), HinduMarriage.class));
            finish();
        });
        txt_menu_dashboard.setOnClickListener(view -> {
            txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));

            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        });
        txt_menu_estamps.setOnClickListener(view -> {
            txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));

            startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
            finish();
        });
        txt_menu_estampsDetails.setOnClickListener(view -> {
            txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));

            // Restarts this same screen, so the form comes back empty and the old instance is
            // finished.
            startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
            finish();
        });
        // Created as focusable, so the popup takes input focus while it is shown.
        mypopupWindow = new PopupWindow(customView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT, true);
    }

    private class AsyncTask_eChallanStatus extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        /**
         * Holds the raw response body for onPostExecute; it stays empty if the request fails
         * before the body is read.
         */
        private String transNO = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(eChallanStatus.this);
            progressDialog.setMessage("Please wait while Fetching Details..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot dismiss the spinner while the request is running.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            BufferedReader br = null;
            try {
                String username = "USERNAME_PLACEHOLDER";
                String password = "PASSWORD_PLACEHOLDER";
                String authString = username + ":" + password;
                byte[] authEncBytes = authString.getBytes();
                // NO_WRAP keeps the encoded credentials on a single line, because a line break
                // inside a header value would corrupt the header.
                String authStringEnc = Base64.encodeToString(authEncBytes, Base64.NO_WRAP);
                URL url = new URL(url_eChallann_Status);

                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                // The credentials go in a header named "autho" with the value "Basic " plus the
                // encoded user:password pair.
                conn.setRequestProperty("autho", "Basic " + authStringEnc);

                JSONObject postDataParams = new JSONObject();

                // The body is a JSON object with three strings: challanno, referanceno holding the
                // passcode, and challanmode holding the type code.
                postDataParams.put("challanno", challan_no);
                System.out.println("challanno  :" + challan_no);
                postDataParams.put("referanceno", passcode);
                postDataParams.put("challanmode", selected_challan_code);

                String input = postDataParams.toString();
                System.out.println("input  :" + input);

                // setDoOutput must be set before getOutputStream is called, otherwise the
                // connection refuses to provide a request body stream.
                conn.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(input);
                wr.flush();
                wr.close();

                responseCode = conn.getResponseCode();
                // Only HTTP 201 counts as success. Any other code throws, the catch below runs,
                // and transNO stays empty.
                if (responseCode != HttpURLConnection.HTTP_CREATED) {
                    throw new RuntimeException("Failed : HTTP error code:"
                            + responseCode);
                }
                System.out.println("responseCode Status:" + responseCode);
                br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                String output;
                StringBuffer mbuffer = new StringBuffer();
                // readLine strips line breaks, so a body of "A" and "B" on two lines becomes "AB".
                while ((output = br.readLine()) != null) {
                    mbuffer.append(output);
                }
                transNO = mbuffer.toString();
                System.out.println("responseCode==1:" + transNO);
                br.close();
                conn.disconnect();
                progressDialog.dismiss();

            } catch (Exception e) {
                // The exception is swallowed, so onPostExecute still runs and decides what to show
                // from transNO.
                progressDialog.dismiss();
            } finally {
                // Runs on both the success and the failure path, so the reader and connection are
                // released either way.
                closeQuietly(br);
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // The result always travels through the transNO field, so the returned value is always
            // null.
            return null;
        }

        @Override
        protected void onPostExecute(String res) {
            try {
                System.out.println("responseCode==2:" + transNO);
                // Pattern.quote makes the "<br/>" separator match literally. For example,
                // "Paid<br/>Ref 12" splits into "Paid" and "Ref 12", which are shown joined as
                // "PaidRef 12". A body without the separator gives one part, so parts[1] throws
                // and the catch branch handles it.
                String[] parts = transNO.split(Pattern.quote("<br/>"));
                get_New_Alert_Info(eChallanStatus.this, parts[0] + parts[1], true, MainActivity.class);
            } catch (Exception ex) {
                // Known server messages are matched ignoring case. An empty transNO from a failed
                // request matches neither message and falls through to the toast.
                if (transNO.equalsIgnoreCase("No Data Found.")) {
                    get_New_Alert_Info(eChallanStatus.this, "Data Not Found", false, MainActivity.class);
                } else if (transNO.equalsIgnoreCase("Server busy. Please try again")) {
                    get_New_Alert_Info(eChallanStatus.this, "Server busy. Please try again", false, MainActivity.class);
                } else {
                    Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
