/*
 * Loads document natures and three per-cent rates from a CSV asset into two parallel lists once,
 * in onCreate, and shows the natures in a spinner. On each Calculate tap, the entered market value
 * is multiplied by the rates of the selected row. After onCreate the lists are only read, and the
 * spinner position indexes both of them. Up, the Back key and the framework back action all lead
 * to the dashboard activity, while the menu's Quit item hands over to the shared sign-out alert.
 */
package org.ts.nic.card.online_services;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

/**
 * Stamp duty calculator: pick the nature of the document and enter the market value; the stamp
 * duty, transfer duty and registration fee are that value times the rates (per cent) of the nature
 * in the asset os_stamp_duty.csv. Up and Back lead to OS_Dashboard.
 */
public class KnowYourStampDuty extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title, txt_stamp_duty, txt_transfer_duty, txt_reg_fee, txt_total;
    private Spinner spin_doc_nature;
    private EditText ed_market_value;
    private Button btn_calculate;

    /**
     * Parallel lists; index 0 is the "Select" placeholder.
     */
    private ArrayList<String> list_nature = new ArrayList<>();
    /**
     * Each entry holds the stamp duty, transfer duty and registration fee rates, in that order,
     * taken from columns 1 to 3 of the CSV. The placeholder gets zeros so that spinner positions
     * stay aligned with indexes in both lists.
     */
    private ArrayList<double[]> list_rates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_know_your_stamp_duty);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.cls_know_stamp_duty));

        spin_doc_nature = (Spinner) findViewById(R.id.spin_doc_nature);
        ed_market_value = (EditText) findViewById(R.id.ed_market_value);
        btn_calculate = (Button) findViewById(R.id.btn_calculate);
        txt_stamp_duty = (TextView) findViewById(R.id.txt_stamp_duty);
        txt_transfer_duty = (TextView) findViewById(R.id.txt_transfer_duty);
        txt_reg_fee = (TextView) findViewById(R.id.txt_reg_fee);
        txt_total = (TextView) findViewById(R.id.txt_total);

        // The placeholder must be added before the CSV rows so that the first data row sits at
        // position 1 in both lists.
        list_nature.add("Select");
        list_rates.add(new double[]{0, 0, 0});
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("os_stamp_duty.csv")));
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                // The limit -1 keeps trailing empty columns, so a line ending in a comma still
                // counts them. Lines with fewer than four columns, such as a blank line that
                // splits into one, are skipped.
                String[] cols = line.split(",", -1);
                if (cols.length >= 4) {
                    list_nature.add(cols[0]);
                    list_rates.add(new double[]{Double.parseDouble(cols[1]), Double.parseDouble(cols[2]), Double.parseDouble(cols[3])});
                }
            }
            reader.close();
        } catch (Exception e) {
            // Errors are logged only when Utility.showFlags is 1, and the screen still opens with
            // the adapter built from the lists as they stand.
            if (Utility.showFlags == 1) {
                Log.i("os_stamp_duty", e.toString());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_nature);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_doc_nature.setAdapter(adapter);

        btn_calculate.setOnClickListener(v -> {
            int pstn = spin_doc_nature.getSelectedItemPosition();
            String value = ed_market_value.getText().toString().trim();
            // Position 0 is the placeholder, and a negative position means nothing is selected;
            // either one raises the alert and stops.
            if (pstn <= 0) {
                Utility.getAlertMsgSelect(KnowYourStampDuty.this, "Nature of Document");
                return;
            }
            double marketValue;
            try {
                // An empty or non-numeric entry throws here and raises the Market Value alert
                // instead of showing a result.
                marketValue = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                Utility.getAlertMsgEnter(KnowYourStampDuty.this, "Market Value");
                return;
            }
            double[] rates = list_rates.get(pstn);
            // Worked example: a market value of 1000000 with rates 5.5, 1.5 and 0.5 gives
            // 55000.00, 15000.00 and 5000.00, for a total of 75000.00.
            double stampDuty = marketValue * rates[0] / 100;
            double transferDuty = marketValue * rates[1] / 100;
            double regFee = marketValue * rates[2] / 100;
            txt_stamp_duty.setText(String.format("Rs. %.2f", stampDuty));
            txt_transfer_duty.setText(String.format("Rs. %.2f", transferDuty));
            txt_reg_fee.setText(String.format("Rs. %.2f", regFee));
            txt_total.setText(String.format("Rs. %.2f", stampDuty + transferDuty + regFee));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up starts the dashboard and closes this screen, Quit opens the sign-out alert, and any
        // other item returns false so the framework handles it.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
            finish();
            return true;
        } else if (itemId == R.id.Quit) {
            Utility.callSignOutCustomAlert(this, KnowYourStampDuty.class);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is routed through onBackPressed so that it lands on the dashboard, as the
        // Up button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is started and this activity
        // finished.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        finish();
    }
}
