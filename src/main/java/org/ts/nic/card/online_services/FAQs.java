/*
 * Lets the user pick one FAQ category from a radio group and opens FAQ_Result with the chosen key
 * passed as the "faq_type" extra. onCreate inflates the layout and binds the views through
 * initFormViews. The radio listener then writes faq_type, which the submit handler reads later, so
 * the only state shared between the two handlers is that one string. The toolbar up arrow, the
 * hardware back key and a back press all go to OS_Dashboard and close this screen. The Quit menu
 * item opens the sign-out alert.
 */
package org.ts.nic.card.online_services;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class FAQs extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView toolbar_title;
    private RadioGroup rg_faqs;
    /**
     * These fields are bound in initFormViews, but the check listener matches on resource ids
     * rather than reading them.
     */
    private RadioButton rb_reg, rb_stamps, rb_society, rb_marriages, rb_non_reg, rb_trusts;
    private Button btn_submit;

    /**
     * Stays empty until a radio button is checked, so tapping submit with nothing selected sends
     * an empty faq_type to FAQ_Result.
     */
    private String faq_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.os_activity_faqs);

        initFormViews();

        rg_faqs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each radio id maps to a fixed key string; for example, checking rb_stamps sets
                // "stamps". An id not listed here leaves the previous value in place.
                if (checkedId == R.id.rb_reg) {
                    faq_type = "registration";
                }else if (checkedId == R.id.rb_stamps) {
                    faq_type = "stamps";
                }else if (checkedId == R.id.rb_society) {
                    faq_type = "society";
                }else if (checkedId == R.id.rb_marriages) {
                    faq_type = "marriages";
                }else if (checkedId == R.id.rb_non_reg) {
                    faq_type = "non_reg";
                }else if (checkedId == R.id.rb_trusts) {
                    faq_type = "trusts";
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra carries whatever faq_type holds at the moment of the tap, and finish()
                // removes this screen once the result screen has been started.
                startActivity(new Intent(FAQs.this, FAQ_Result.class).putExtra("faq_type", faq_type));
                finish();
            }
        });
    }

    private void initFormViews() {
        // Toolbar
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The built-in title is blanked, and the visible title goes into the custom toolbar_title
        // view instead.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(this.getResources().getString(R.string.info_faqs));

        rg_faqs = findViewById(R.id.rg_faqs);
        rb_reg = findViewById(R.id.rb_reg);
        rb_stamps = findViewById(R.id.rb_stamps);
        rb_society = findViewById(R.id.rb_society);
        rb_marriages = findViewById(R.id.rb_marriages);
        rb_non_reg = findViewById(R.id.rb_non_reg);
        rb_trusts = findViewById(R.id.rb_trusts);

        btn_submit = findViewById(R.id.btn_submit);
    }

    // This is for the action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
            finish();
            return true;
        } else if (itemId == R.id.Quit) {
            // Quit does not close the screen directly; it hands this activity and its class to the
            // shared sign-out alert.
            Utility.callSignOutCustomAlert(this, FAQs.class);
            return true;
        } else {
            // Returning false leaves any other menu item unhandled here.
            return false;
        }
    }

    // This is for the action bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    // this is for back button of the phone
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here and sent through onBackPressed, so both paths end
        // at the dashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The dashboard is started explicitly after the default back handling, so leaving always
        // lands there.
        startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        finish();
    }
}
