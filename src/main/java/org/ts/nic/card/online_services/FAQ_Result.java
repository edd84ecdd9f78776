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
import android.widget.Toast;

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
 * Questions and answers of the FAQ category picked on FAQs (extra "faq_type": registration,
 * stamps, society, marriages, non_reg or trusts), read from the asset os_faqs.csv. Up and Back
 * lead to FAQs.
 */
public class FAQ_Result extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title;
    private ListView listView_faqs;
    private String faq_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_faq_result);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_faqs));

        listView_faqs = (ListView) findViewById(R.id.listView_faqs);

        if (getIntent().getStringExtra("faq_type") != null) {
            faq_type = getIntent().getStringExtra("faq_type");
        }

        ArrayList<HashMap<String, String>> list_faqs = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("os_faqs.csv")));
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                String[] cols = line.split(",", -1);
                if (cols.length >= 3 && cols[0].equals(faq_type)) {
                    HashMap<String, String> row = new HashMap<>();
                    row.put("question", cols[1]);
                    row.put("answer", cols[2]);
                    list_faqs.add(row);
                }
            }
            reader.close();
        } catch (Exception e) {
            if (Utility.showFlags == 1) {
                Log.i("os_faqs", e.toString());
            }
        }
        // No category picked, or one without entries, shows an empty list.
        if (list_faqs.size() == 0) {
            Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
        }
        listView_faqs.setAdapter(new SimpleAdapter(this, list_faqs, android.R.layout.simple_list_item_2,
                new String[]{"question", "answer"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), FAQs.class));
            finish();
            return true;
        } else if (itemId == R.id.Quit) {
            Utility.callSignOutCustomAlert(this, FAQ_Result.class);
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), FAQs.class));
        finish();
    }
}
