/*
 * Reads designation and office pairs from a CSV asset once, in onCreate and in file order, and
 * binds them to a two-line list. Each row becomes a map whose keys match the adapter's from-array,
 * so the designation fills the first text line and the office the second. Up and the Back key
 * return to the dashboard and close this screen, and the menu's Quit item opens the shared
 * sign-out alert.
 */
package org.ts.nic.card.online_services;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

/**
 * Organisation structure of the department, top down: each row a designation and its office, read
 * from the asset os_organization.csv. Up and Back lead to OS_Dashboard.
 */
public class Organization extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title;
    private ListView listView_org;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_organization);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.cls_org_structure));

        listView_org = (ListView) findViewById(R.id.listView_org);

        // Filled only here; if the asset cannot be opened it stays empty and the list shows no
        // rows.
        ArrayList<HashMap<String, String>> list_org = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("os_organization.csv")));
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                // With limit -1, trailing empty columns are kept, so a row with an empty office
                // still has two columns. Lines with fewer columns, such as blank lines, are
                // skipped.
                String[] cols = line.split(",", -1);
                if (cols.length >= 2) {
                    HashMap<String, String> row = new HashMap<>();
                    // These keys must match the from-array given to the adapter below, or the two
                    // text views stay empty.
                    row.put("designation", cols[0]);
                    row.put("office", cols[1]);
                    list_org.add(row);
                }
            }
            reader.close();
        } catch (Exception e) {
            // Errors are logged only when Utility.showFlags is 1, and the adapter is set in any
            // case with the rows read so far.
            if (Utility.showFlags == 1) {
                Log.i("os_organization", e.toString());
            }
        }
        listView_org.setAdapter(new SimpleAdapter(this, list_org, android.R.layout.simple_list_item_2,
                new String[]{"designation", "office"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up starts the dashboard and closes this screen, Quit opens the sign-out alert, and other
        // items return false so the framework handles them.
        if (itemId == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
            finish();
            return true;
        } else if (itemId == R.id.Quit) {
            Utility.callSignOutCustomAlert(this, Organization.class);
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
        // Back is sent through onBackPressed so that it reaches the dashboard, as Up does.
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
